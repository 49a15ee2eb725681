package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.ui3.IncludedLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.login.q;

/**
 * Holds references only. Nothing is inflated or looked up here, so a null argument stays null in
 * its field.
 */
public final class SpinnerListBinding implements ViewBinding {
    private final RelativeLayout relativeLayout;
    public final IncludedLayout includedLayout;
    public final q includedBinding;
    public final SpinKitView spinKitView;
    public final NestedScrollView scrollView;
    public final LinearLayout layout;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;

    public SpinnerListBinding(RelativeLayout relativeLayout, IncludedLayout includedLayout, q includedBinding, SpinKitView spinKitView, NestedScrollView scrollView, LinearLayout layout, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView) {
        this.relativeLayout = relativeLayout;
        this.includedLayout = includedLayout;
        this.includedBinding = includedBinding;
        this.spinKitView = spinKitView;
        this.scrollView = scrollView;
        this.layout = layout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return relativeLayout;
    }
}
