/*
 * Binds a layout rooted in a LinearLayout. bind looks up the required child IDs one by one in a
 * fixed order and stops at the first that is missing, throwing a NullPointerException that names
 * it. When all are present, bind hands the root and the nine kept children to the constructor. The
 * constructor stores each child under a positional name, and most of them again under a role name,
 * then finds three more views on the root itself. Several other bindings in this package hold one
 * of these objects as their header or toolbar.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView1;

    /**
     * Unlike the other eight positional fields, imageView2 has no role-named twin among the fields
     * below.
     */
    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View view;

    /*
     * The toolbar views under the names the fragments read (ExtendedCoreFragment.initToolbar). The
     * toolbar ids are consecutive and so in name order: back, drawer, highlight, logo, search,
     * title; the favourite star is the first of the two images bound before them.
     */
    @NonNull
    public final ImageView favouriteButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView drawerButton;

    @NonNull
    public final RelativeLayout highlightLayout;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final TextView titleText;

    /** The line under the toolbar (LanguageSettingsFragment hides it). */
    @NonNull
    public final View divider;

    /** The two image views bind only checks for (FeatureVideoDialogFragment hides them). */
    public final ImageView startControl;
    public final ImageView endControl;

    /** The ad banner slot, when the toolbar layout has one (the settings screens hide it). */
    public final View adsBanner;

    /**
     * Accepts the root plus nine children in the order bind collects them. A direct caller must
     * keep that order, because several neighbours are ImageViews and a swap would still compile.
     */
    public PlayerControlsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView imageView4,
            @NonNull RelativeLayout relativeLayout1, @NonNull ImageView imageView5,
            @NonNull ImageView imageView6, @NonNull TextView textView1, @NonNull View view) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.relativeLayout = relativeLayout1;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.textView = textView1;
        this.view = view;
        this.favouriteButton = imageView1;
        this.backButton = imageView3;
        this.drawerButton = imageView4;
        this.highlightLayout = relativeLayout1;
        this.logoView = imageView5;
        this.searchButton = imageView6;
        this.titleText = textView1;
        this.divider = view;
        // These are the same two IDs that bind only checks for presence, so the views are found
        // again here by searching the root's whole subtree.
        this.startControl = rootView.findViewById(2131362038);
        this.endControl = rootView.findViewById(2131362039);
        // Unlike the two lookups above, this one uses a named resource constant, and whatever
        // findViewById returns, null included, is stored.
        this.adsBanner = rootView.findViewById(com.taltanix.bw.R.id.adsBanner);
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View view) {
        String resourceName;
        // i always holds the ID currently being looked up, so a null result drops out of the
        // nested ifs with that ID still in i.
        int i = 2131362038;
        // Some required views are only checked for presence and not kept
        if ((ImageView) ViewBindings.findChildViewById(view, 2131362038) != null) {
            // Each level sets i before its lookup and nests the rest inside the success branch.
            // For example, if 2131362544 is found but 2131362545 is not, i ends as 2131362545 and
            // the message names that resource.
            i = 2131362039;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362039) != null) {
                i = 2131362544;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362544);
                if (imageView != null) {
                    i = 2131362545;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362545);
                    if (imageView2 != null) {
                        i = 2131363540;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131363540);
                        if (imageView3 != null) {
                            i = 2131363541;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131363541);
                            if (imageView4 != null) {
                                i = 2131363542;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363542);
                                if (relativeLayout != null) {
                                    i = 2131363543;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363543) != null) {
                                        i = 2131363544;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, 2131363544);
                                        if (imageView5 != null) {
                                            i = 2131363545;
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363545) != null) {
                                                i = 2131363546;
                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, 2131363546);
                                                if (imageView6 != null) {
                                                    i = 2131363547;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363547);
                                                    if (textView != null) {
                                                        i = 2131363553;
                                                        // divider is the last required view. It is fetched
                                                        // as a plain View, so a view of any type with this
                                                        // ID passes.
                                                        View divider = ViewBindings.findChildViewById(view, 2131363553);
                                                        if (divider != null) {
                                                            // The root view must be a LinearLayout
                                                            LinearLayout root = (LinearLayout) view;
                                                            return new PlayerControlsBinding(root, imageView, imageView2, imageView3, imageView4, relativeLayout, imageView5, imageView6, textView, divider);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the saved ID into its
        // package:type/name string, and it throws Resources.NotFoundException if the ID is unknown
        // to the view's resources.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
