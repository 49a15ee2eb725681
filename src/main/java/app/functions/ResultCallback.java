/*
 * Another empty ButtonClickListener subtype with no members of its own.
 */
package app.functions;

import app.callbacks.ButtonClickListener;

public interface ResultCallback extends ButtonClickListener {
}
