/*
 * Inflates and binds a layout rooted in a LinearLayout that contains two
 * ComponentButtonMenuBinding sub-layouts, two LinearLayouts, a TextView wrapped in an X1_2, a
 * ChildStatsTabsBinding sub-layout and a Spinner. inflateSpinnerMenu looks up the seven children
 * in a fixed order and builds each nested binding as soon as its view is found. It throws a
 * NullPointerException naming the first absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.measurement.X1_2;
import com.taltanix.bw.root.databinding.ComponentButtonMenuBinding;

import androidx.viewbinding.ViewBindings;

import stats.ChildStatsTabsBinding;

public final class SpinnerMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ComponentButtonMenuBinding menuButton1;

    @NonNull
    public final ComponentButtonMenuBinding menuButton2;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final X1_2 textBinding;

    @NonNull
    public final ChildStatsTabsBinding tabsBinding;

    @NonNull
    public final Spinner spinner;

    /**
     * Parameter names do not line up with field names. linearLayout3 is the root, linearLayout4
     * and linearLayout5 become linearLayout1 and linearLayout2, and spinner2 becomes spinner.
     */
    public SpinnerMenuBinding(@NonNull LinearLayout linearLayout3,
            @NonNull ComponentButtonMenuBinding componentButtonMenuBinding,
            @NonNull ComponentButtonMenuBinding componentButtonMenuBinding2,
            @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
            @NonNull X1_2 textBinding1, @NonNull ChildStatsTabsBinding childStatsTabsBinding,
            @NonNull Spinner spinner2) {
        this.rootView = linearLayout3;
        this.menuButton1 = componentButtonMenuBinding;
        this.menuButton2 = componentButtonMenuBinding2;
        this.linearLayout1 = linearLayout4;
        this.linearLayout2 = linearLayout5;
        this.textBinding = textBinding1;
        this.tabsBinding = childStatsTabsBinding;
        this.spinner = spinner2;
    }

    @NonNull
    public static SpinnerMenuBinding inflateSpinnerMenu(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        String resourceName;
        // Inflated without attaching. viewGroup may be null, and when it is given it only supplies
        // layout parameters.
        View view = layoutInflater.inflate(2131558665, viewGroup, false);
        int i = 2131362070;
        View v = ViewBindings.findChildViewById(view, 2131362070);
        if (v != null) {
            // ComponentButtonMenuBinding.bind runs before the next ID is checked, so any failure
            // it raises for its own children comes out before later views of this layout are
            // looked for.
            final ComponentButtonMenuBinding menuBinding1 = ComponentButtonMenuBinding.bind(v);
            View v2 = ViewBindings.findChildViewById(view, 2131362071);
            if (v2 != null) {
                final ComponentButtonMenuBinding menuBinding2 = ComponentButtonMenuBinding.bind(v2);
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362074);
                if (linearLayout != null) {
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362075);
                    if (linearLayout2 != null) {
                        final View v3 = ViewBindings.findChildViewById(view, 2131362171);
                        if (v3 != null) {
                            TextView textView = (TextView) v3;
                            // The TextView is given to X1_2 twice, along with 26 and false. The
                            // cast above requires the view at 2131362171 to be a TextView.
                            final X1_2 textBinding = new X1_2(26, textView, textView, false);
                            View v4 = ViewBindings.findChildViewById(view, 2131362192);
                            if (v4 != null) {
                                // As with the menu buttons, the nested ChildStatsTabsBinding is
                                // built from its view right away, before the Spinner is looked up.
                                final ChildStatsTabsBinding tabsBinding = ChildStatsTabsBinding.bind(v4);
                                Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, 2131363366);
                                if (spinner != null) {
                                    return new SpinnerMenuBinding((LinearLayout) view, menuBinding1, menuBinding2, linearLayout, linearLayout2, textBinding, tabsBinding, spinner);
                                }
                                i = 2131363366;
                            } else {
                                i = 2131362192;
                            }
                        } else {
                            i = 2131362171;
                        }
                    } else {
                        i = 2131362075;
                    }
                } else {
                    i = 2131362074;
                }
            } else {
                i = 2131362071;
            }
        }
        // i names the ID that failed. It keeps 2131362070 when the first lookup fails, and each
        // else branch above replaces it, so a missing second LinearLayout reports 2131362075.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
