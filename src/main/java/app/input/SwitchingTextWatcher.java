/*
 * A single TextWatcher class serves several input kinds: the kind number picks which validator or
 * listener the untyped target is cast to, and all the work happens in afterTextChanged. The before
 * and on callbacks do nothing. Kinds 0 to 3 handle date, plain text, phone and change-listener
 * input, and any other value is treated as a code field. The target must therefore match the kind,
 * or the cast throws ClassCastException.
 */
package app.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;


public final class SwitchingTextWatcher implements TextWatcher {
   public final int kind;
   public final Object target;

   public SwitchingTextWatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   private final void beforeDateChanged(int start,int before,int count,CharSequence text) {}
       private final void beforeTextFieldChanged(int start,int before,int count,CharSequence text) {}
             private final void beforePhoneChanged(int start,int before,int count,CharSequence text) {}
             private final void beforeListenerChanged(int start,int before,int count,CharSequence text) {}
             private final void beforeCodeChanged(int start,int before,int count,CharSequence text) {}
             private final void onDateChanged(int start,int before,int count,CharSequence text) {}
             private final void onTextFieldChanged(int start,int before,int count,CharSequence text) {}
             private final void onPhoneChanged(int start,int before,int count,CharSequence text) {}
             private final void onListenerChanged(int start,int before,int count,CharSequence text) {}
             private final void onCodeChanged(int start,int before,int count,CharSequence text) {}

   @Override
   public final void afterTextChanged(Editable editable) {
      int idx = this.kind;
      switch (idx) {
         case 0: {
            DateFieldValidator validator = (DateFieldValidator)this.target;
            String text = ((EditText)validator.getViews().editText).getText().toString();
            // Only react once no placeholder letters of the date mask are left.
            if (!text.contains("D") && !text.contains("M") && !text.contains("Y")) {
               // Text "12/MM/YYYY" still contains M and Y, so it is skipped; "12/05/1990" triggers
               // the call.
               validator.onFocusChanged(false);
            }
            break;
         }
         case 1: {
            TextFieldValidator validator = (TextFieldValidator)this.target;
            // Plain text fields are checked again on every change, so the valid or invalid mark
            // switches right away.
            if (validator.isInputValid()) {
               validator.markValid();
            } else {
               validator.markInvalid();
            }
            break;
         }
         case 2: {
            PhoneFieldValidator validator = (PhoneFieldValidator)this.target;
            // Phone input is passed to onFocusChanged(false) only once it is already valid;
            // invalid text is left alone while the user types.
            if (validator.getValid()) {
               validator.onFocusChanged(false);
            }
            break;
         }
         case 3: {
            TextChangeListener listener = (TextChangeListener)this.target;
            // A null listener is allowed and is simply ignored.
            if (listener != null) {
               listener.textChanged(String.valueOf(editable));
            }
            break;
         }
         default: {
            // Code fields get onFocusChanged(false) after every change, with no check first.
            CodeFieldValidator validator = (CodeFieldValidator)this.target;
            validator.onFocusChanged(false);
         }
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      int idx = this.kind;
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      int idx = this.kind;
   }
}
