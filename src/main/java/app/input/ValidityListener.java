/*
 * Callback that receives a single boolean validity flag.
 */
package app.input;

public interface ValidityListener {
   void setValid(boolean valid);
}
