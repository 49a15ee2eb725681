package stage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * The password field ({@link app.rows.StageRowBinding}) under the name the change password
 * form holds it by.
 */
public class StageRowBinding extends app.rows.StageRowBinding {

    public StageRowBinding(@NonNull LinearLayout rootView, @NonNull TextView helperLabel, @NonNull TextView hintView, @NonNull EditText input, @NonNull ImageView invalidIcon, @NonNull ImageView validIcon, @NonNull ImageView visibilityToggle) {
        super(rootView, helperLabel, hintView, input, invalidIcon, validIcon, visibilityToggle);
    }

    @NonNull
    public static StageRowBinding bind(@NonNull View rootView) {
        app.rows.StageRowBinding views = app.rows.StageRowBinding.bind(rootView);
        return new StageRowBinding(views.rootView, views.helperLabel, views.hintView, views.input, views.invalidIcon, views.validIcon, views.visibilityToggle);
    }
}
