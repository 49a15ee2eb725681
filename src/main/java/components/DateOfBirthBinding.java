package components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The follow button of a team row under the name the onboarding team list uses; the same views
 * as {@link databinding.DateOfBirthBinding}, so the shared follow button code takes it.
 */
public final class DateOfBirthBinding extends databinding.DateOfBirthBinding {

    public DateOfBirthBinding(@NonNull LinearLayout rootView, @NonNull ImageView followButtonImageView,
            @NonNull LinearLayout followButtonLayout, @NonNull TextView followButtonTextView) {
        super(rootView, followButtonImageView, followButtonLayout, followButtonTextView);
    }

    @NonNull
    public static DateOfBirthBinding bind(@NonNull View rootView) {
        databinding.DateOfBirthBinding views = databinding.DateOfBirthBinding.bind(rootView);
        return new DateOfBirthBinding(views.rootView, views.followButtonImageView, views.followButtonLayout,
                views.followButtonTextView);
    }
}
