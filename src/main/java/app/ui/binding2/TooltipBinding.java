/*
 * Holds a LinearLayout root carrying two nested tooltip bindings from the databinding package, one
 * down-right and one up-left. The constructor stores all three unchecked, and nothing here shows,
 * hides or chooses between the two variants.
 */
package app.ui.binding2;

import android.widget.LinearLayout;

import com.taltanix.bw.root.databinding.CustomTooltipDownRightBinding;
import com.taltanix.bw.root.databinding.CustomTooltipUpLeftBinding;

import androidx.viewbinding.ViewBinding;

public final class TooltipBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomTooltipDownRightBinding downRightTooltip;
    public final CustomTooltipUpLeftBinding upLeftTooltip;
    
    public TooltipBinding(LinearLayout root, CustomTooltipDownRightBinding downRightTooltip, CustomTooltipUpLeftBinding upLeftTooltip) {
        this.root = root;
        this.downRightTooltip = downRightTooltip;
        this.upLeftTooltip = upLeftTooltip;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
