package app.checkbox;

import android.content.Context;
import android.widget.CheckBox;

import app.input.ValidityListener;

import com.taltanix.bw.ui.fragment.user.profile.ActionClickListener;

/**
 * The age confirmation box of the sign-up, profile, quiz and predictor forms. A click reports
 * the box's new state to the form: ticked is valid, unticked is not (ActionClickListener action 3
 * calls onChecked or onUnchecked).
 */
public final class CheckBoxAgeComponent {
    public final Context context;
    public final CheckBox checkBox;
    private final ValidityListener listener;

    public CheckBoxAgeComponent(Context context, CheckBox checkBox, ValidityListener listener) {
        this.context = context;
        this.checkBox = checkBox;
        this.listener = listener;
        if (checkBox != null) {
            checkBox.setOnClickListener(new ActionClickListener(3, this));
        }
    }

    public void onChecked() {
        listener.setValid(true);
    }

    public void onUnchecked() {
        listener.setValid(false);
    }
}
