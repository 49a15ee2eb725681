/*
 * Four-argument callback extending ButtonClickListener, taking and returning untyped values.
 */
package app.functions;

import app.callbacks.ButtonClickListener;

public interface QuadCallback extends ButtonClickListener {
   Object invoke(Object first, Object second, Object third, Object fourth);
}
