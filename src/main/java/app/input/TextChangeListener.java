/*
 * Callback that receives the changed text as a String.
 */
package app.input;

public interface TextChangeListener {
   void textChanged(String text);
}
