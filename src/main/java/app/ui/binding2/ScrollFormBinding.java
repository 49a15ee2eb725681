package app.ui.binding2;

import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import app.views.ItemBetCardBinding;
import app.ui.binding.DateOfBirthBinding;
import app.rows.PasswordFieldBinding;

/** Scrollable form with text views, a checkbox and included layouts. */
public final class ScrollFormBinding implements ViewBinding {
  private final ScrollView form;
  public final TextView firstText, secondText, footerText;
  public final CheckBox checkbox;
  public final DateOfBirthBinding switchRow; public final ItemBetCardBinding pickerA, pickerD;
  public final PasswordFieldBinding pickerB, pickerC;

  /**
   * Arguments do not follow field order. The two PasswordFieldBinding pickers B and C sit between the
   * ItemBetCardBinding pickers A and D; the scroll view is the root.
   */
  public ScrollFormBinding(ScrollView form, TextView firstText, TextView secondText,
      CheckBox checkbox, DateOfBirthBinding switchRow, ItemBetCardBinding pickerA,
      PasswordFieldBinding pickerB, PasswordFieldBinding pickerC, ItemBetCardBinding pickerD,
      TextView footerText) {
    this.form = form;
    this.firstText=firstText; this.secondText=secondText; this.checkbox=checkbox; this.switchRow=switchRow;
    this.pickerA=pickerA; this.pickerB=pickerB; this.pickerC=pickerC; this.pickerD=pickerD; this.footerText=footerText;
  }

  @Override
  public ScrollView getRoot() {
    return form;
  }

  /**
   * Binds user_sign_up_dialog: register (firstText) and login (secondText), the age checkbox and
   * its text (footerText), birth date (switchRow), language (pickerA), password and confirmation
   * (pickerB, pickerC) and phone number (pickerD).
   */
  public static ScrollFormBinding bind(android.view.View root) {
    return new ScrollFormBinding((ScrollView) root,
        root.findViewById(com.taltanix.bw.R.id.signup_register),
        root.findViewById(com.taltanix.bw.R.id.signup_login),
        root.findViewById(com.taltanix.bw.R.id.signup_checkbox),
        DateOfBirthBinding.bind(root.findViewById(com.taltanix.bw.R.id.signup_birthdate)),
        ItemBetCardBinding.bind(root.findViewById(com.taltanix.bw.R.id.signup_language)),
        PasswordFieldBinding.bind(root.findViewById(com.taltanix.bw.R.id.signup_password)),
        PasswordFieldBinding.bind(root.findViewById(com.taltanix.bw.R.id.signup_password_confirm)),
        ItemBetCardBinding.bind(root.findViewById(com.taltanix.bw.R.id.signup_phone)),
        root.findViewById(com.taltanix.bw.R.id.signup_footer));
  }
}
