/*
 * Holds references to the children of one of two view trees that share this class. bind looks up
 * the children of a LinearLayout-rooted form by id and always calls the first constructor. The
 * second constructor takes nested row bindings, an included binding, a RecyclerView and two
 * TextViews. Fields that differ between the two trees are typed as Object or View, so their
 * runtime type depends on which constructor built the instance, and readers must cast to match it.
 * iconView, titleView and subtitleView have the same type in both cases, and getRoot returns
 * whatever root the chosen constructor received.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import includes.IncludedLayoutBinding;

/**
 * Binding class shared by two layouts; the {@code Object} fields hold different
 * views or nested bindings depending on the constructor used.
 */
public final class FormLayoutBinding implements ViewBinding {

    /** The view the binding was made from: the form's LinearLayout, or the drawer's NavigationView. */
    @NonNull
    private final View rootView;

    /**
     * This is a LinearLayout when the instance was built by bind or the first constructor, and an
     * ItemRowBinding when built by the second. Casting to the other type throws
     * ClassCastException.
     */
    @NonNull
    public final Object headerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    /**
     * iconLeft through checkIcon follow the same split. The first constructor fills them with an
     * ImageView or a TextView (labelView and statusView are TextViews); the second fills every one
     * with an ItemRowBinding.
     */
    @NonNull
    public final Object iconLeft;

    @NonNull
    public final Object iconRight;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Object counterView;

    @NonNull
    public final Object badgeView;

    @NonNull
    public final Object labelView;

    @NonNull
    public final Object arrowView;

    @NonNull
    public final Object actionView;

    @NonNull
    public final Object statusView;

    @NonNull
    public final Object closeIcon;

    @NonNull
    public final Object checkIcon;

    /**
     * A LinearLayout from the first constructor, an ItemRowBinding from the second.
     */
    @NonNull
    public final Object footerLayout;

    /**
     * An EditText from the first constructor, an IncludedLayoutBinding from the second.
     */
    @NonNull
    public final Object inputField;

    /**
     * Typed as View so it can hold the TextView given to the first constructor or the RecyclerView
     * given to the second.
     */
    @NonNull
    public final View dividerView;

    /**
     * Used by bind. It stores the arguments without null checks, and its parameter order matches
     * the lookup order in bind.
     */
    public FormLayoutBinding(
            @NonNull View rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull ImageView iconView,
            @NonNull TextView titleView,
            @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight,
            @NonNull TextView subtitleView,
            @NonNull ImageView counterView,
            @NonNull ImageView badgeView,
            @NonNull TextView labelView,
            @NonNull ImageView arrowView,
            @NonNull ImageView actionView,
            @NonNull TextView statusView,
            @NonNull ImageView closeIcon,
            @NonNull ImageView checkIcon,
            @NonNull LinearLayout footerLayout,
            @NonNull EditText inputField,
            @NonNull TextView dividerView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.subtitleView = subtitleView;
        this.counterView = counterView;
        this.badgeView = badgeView;
        this.labelView = labelView;
        this.arrowView = arrowView;
        this.actionView = actionView;
        this.statusView = statusView;
        this.closeIcon = closeIcon;
        this.checkIcon = checkIcon;
        this.footerLayout = footerLayout;
        this.inputField = inputField;
        this.dividerView = dividerView;
    }

    /**
     * Binds the given {@code View} to a new instance of {@code FormLayoutBinding}.
     *
     * @param view The view to which binding is to be made.
     * @return A new {@code FormLayoutBinding} instance.
     * @throws NullPointerException if the {@code View} corresponding field is not found.
     */
    @NonNull
    @SuppressWarnings("ResourceType")
    public static FormLayoutBinding bind(@NonNull View view) {
        // Holds the id being looked up, so that after a break it names the first view that was not
        // found.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw below. A successful pass always returns from inside the block.
        missingRequiredView:
        {
            id = 2131362030;
            // Lookups run in ascending id order and stop at the first absent view. For example, if
            // both the header and the icon are missing, only the header's id is reported. A view
            // of the wrong type fails its cast with ClassCastException, not with the missing-view
            // error.
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingRequiredView;
            }
            ImageView iconView;
            id = 2131362111;
            iconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconView == null) {
                break missingRequiredView;
            }
            TextView titleView;
            id = 2131362223;
            titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingRequiredView;
            }
            ImageView iconLeft;
            id = 2131362224;
            iconLeft = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconLeft == null) {
                break missingRequiredView;
            }
            ImageView iconRight;
            id = 2131362225;
            iconRight = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconRight == null) {
                break missingRequiredView;
            }
            TextView subtitleView;
            id = 2131362226;
            subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) {
                break missingRequiredView;
            }
            ImageView counterView;
            id = 2131362227;
            counterView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (counterView == null) {
                break missingRequiredView;
            }
            ImageView badgeView;
            id = 2131362228;
            badgeView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badgeView == null) {
                break missingRequiredView;
            }
            TextView labelView;
            id = 2131362229;
            labelView = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelView == null) {
                break missingRequiredView;
            }
            ImageView arrowView;
            id = 2131362230;
            arrowView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (arrowView == null) {
                break missingRequiredView;
            }
            ImageView actionView;
            id = 2131362231;
            actionView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (actionView == null) {
                break missingRequiredView;
            }
            TextView statusView;
            id = 2131362232;
            statusView = (TextView) ViewBindings.findChildViewById(view, id);
            if (statusView == null) {
                break missingRequiredView;
            }
            ImageView closeIcon;
            id = 2131362233;
            closeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeIcon == null) {
                break missingRequiredView;
            }
            ImageView checkIcon;
            id = 2131362234;
            checkIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (checkIcon == null) {
                break missingRequiredView;
            }
            TextView textView;
            id = 2131362238;
            textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingRequiredView;
            }
            id = 2131362242;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingRequiredView;
            }
            EditText inputField;
            id = 2131362339;
            inputField = (EditText) ViewBindings.findChildViewById(view, id);
            if (inputField == null) {
                break missingRequiredView;
            }
            TextView dividerView;
            id = 2131362353;
            dividerView = (TextView) ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missingRequiredView;
            }
            // Fails with ClassCastException if the root is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) view;
            // The LinearLayout root is passed as the View root. Because bind calls only this
            // constructor, instances from bind always hold the first tree's field types.
            return new FormLayoutBinding(rootLayout, headerLayout, iconView, titleView, iconLeft, iconRight, subtitleView, counterView, badgeView, labelView, arrowView, actionView, statusView, closeIcon, checkIcon, footerLayout, inputField, dividerView);
        }
        // Converts the numeric id into its resource name for the message. This throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The parameter order differs from the first constructor. iconView comes before headerLayout,
     * and titleView, dividerView and subtitleView come last, so positional arguments must follow
     * this signature. Each nested binding has to be built before this constructor is called.
     */
    public FormLayoutBinding(
            @NonNull View rootView,
            @NonNull ImageView iconView,
            @NonNull ItemRowBinding headerLayout,
            @NonNull ItemRowBinding iconLeft,
            @NonNull ItemRowBinding iconRight,
            @NonNull ItemRowBinding counterView,
            @NonNull ItemRowBinding badgeView,
            @NonNull ItemRowBinding labelView,
            @NonNull ItemRowBinding arrowView,
            @NonNull ItemRowBinding actionView,
            @NonNull ItemRowBinding statusView,
            @NonNull ItemRowBinding closeIcon,
            @NonNull ItemRowBinding checkIcon,
            @NonNull ItemRowBinding footerLayout,
            @NonNull IncludedLayoutBinding inputField,
            @NonNull TextView titleView,
            @NonNull RecyclerView dividerView,
            @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.counterView = counterView;
        this.badgeView = badgeView;
        this.labelView = labelView;
        this.arrowView = arrowView;
        this.actionView = actionView;
        this.statusView = statusView;
        this.closeIcon = closeIcon;
        this.checkIcon = checkIcon;
        this.footerLayout = footerLayout;
        this.inputField = inputField;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the root passed to whichever constructor built this instance.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
