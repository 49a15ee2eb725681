package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The profile photo crop dialog: close and save, the photo, and the icon and message shown
 * while there is no photo. The root is the container.
 */
public final class UserCropPhotoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView message;

    @NonNull
    public final RelativeLayout container;

    public UserCropPhotoBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeButton, @NonNull TextView saveButton, @NonNull ImageView photo, @NonNull ImageView icon, @NonNull TextView message) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.photo = photo;
        this.icon = icon;
        this.message = message;
        this.container = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
