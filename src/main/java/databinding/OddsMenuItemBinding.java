/*
 * Inflates and binds one odds menu entry, whose single required child is the title text. Both
 * inflate overloads end in bind, which looks up menuItem and casts the root to a LinearLayout,
 * failing with the missing id's name if the text is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * One entry of the odds menus: the market group title.
 */
public final class OddsMenuItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView menuItem;

    public OddsMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView menuItem) {
        this.rootView = rootView;
        this.menuItem = menuItem;
    }

    @NonNull
    public static OddsMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passes false, so the new row is not added to parent; a list adapter usually wants this,
        // since it adds the row itself.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static OddsMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params suited to it; attaching is left to
        // the next lines.
        View root = inflater.inflate(R.layout.odds_menu_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OddsMenuItemBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            id = R.id.menuItem;
            TextView menuItem = ViewBindings.findChildViewById(rootView, id);
            if (menuItem == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws.
            return new OddsMenuItemBinding((LinearLayout) rootView, menuItem);
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
