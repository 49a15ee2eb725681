/*
 * Holds a LinearLayout root, a nested PlayerControlsBinding as header, a
 * CustomTooltipUpRightBinding as tooltip and a RecyclerView as list, all built by the caller and
 * stored unchanged.
 */
package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltanix.bw.root.databinding.CustomTooltipUpRightBinding;

import androidx.viewbinding.ViewBinding;

public final class TooltipListBinding implements ViewBinding {
    /**
     * The root is private and comes only from getRoot, while the three children are public final
     * fields.
     */
    private final LinearLayout linearLayout1;
    @NonNull
    public final PlayerControlsBinding header;

    @NonNull
    public final CustomTooltipUpRightBinding tooltip;

    @NonNull
    public final RecyclerView list;

    public TooltipListBinding(@NonNull LinearLayout linearLayout1,
            @NonNull PlayerControlsBinding playerControlsBinding,
            @NonNull CustomTooltipUpRightBinding customTooltipUpRightBinding,
            @NonNull RecyclerView recyclerView1) {
        this.linearLayout1 = linearLayout1;
        this.header = playerControlsBinding;
        this.tooltip = customTooltipUpRightBinding;
        this.list = recyclerView1;
    }

    @Override
    public LinearLayout getRoot() {
        return linearLayout1;
    }
}
