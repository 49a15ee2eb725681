/*
 * Three-argument callback on ButtonClickListener whose invoke takes and returns untyped values.
 */
package app.functions;

import app.callbacks.ButtonClickListener;

public interface TripleCallback extends ButtonClickListener {
   Object invoke(Object first, Object second, Object third);
}
