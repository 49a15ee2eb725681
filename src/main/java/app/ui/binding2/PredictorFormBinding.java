package app.ui.binding2;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.views.ItemBetCardBinding;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * The predictor sign-up form, as PredictorFormFragment.onCreateView binds it: the sign-up link
 * (d), the submit label (e), submit button (f) and its progress (g), the age checkbox (h), the
 * toolbar (i), first name (j), last name (k) and phone (l) fields, the highlighted body text (m)
 * and the checkbox text with the terms and privacy links (n).
 */
public final class PredictorFormBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout d;
    public final TextView e;
    public final LinearLayout f;
    public final SpinKitView g;
    public final CheckBox h;
    public final PlayerControlsBinding i;
    public final ItemBetCardBinding j;
    public final ItemBetCardBinding k;
    public final ItemBetCardBinding l;
    public final TextView m;
    public final TextView n;

    public PredictorFormBinding(LinearLayout root, LinearLayout d, TextView e, LinearLayout f,
            SpinKitView g, CheckBox h, PlayerControlsBinding i, ItemBetCardBinding j,
            ItemBetCardBinding k, ItemBetCardBinding l, TextView m, TextView n) {
        this.root = root;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
