/*
 * Check box that can tint its button with a ColorStateList built from three theme colors. The list
 * is built lazily and cached; setUseMaterialThemeColors passes it, or null, to b.c, and
 * onAttachedToWindow applies it again when the flag is set and b.a returns null.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.D_2;
import androidx.core.widget.b;

import color.ThemeColors;

public final class MaterialCheckBox extends D_2 {
    /**
     * Order matters: a ColorStateList uses the first spec that matches, and a negated attribute
     * matches only when that state is absent.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Theme colors are resolved once; a later theme change does not rebuild the cached list.
        if (this.materialThemeColorsTintList == null) {
            int[] iArr = new int[4];
            int resolveThemeColor = ThemeColors.resolveThemeColor(this, 2130968844);
            int resolveThemeColor2 = ThemeColors.resolveThemeColor(this, 2130968863);
            int resolveThemeColor3 = ThemeColors.resolveThemeColor(this, 2130968886);
            // Each slot pairs with the same index in ENABLED_CHECKED_STATES: enabled and checked
            // use the first theme color at 1.0, enabled and unchecked the second at 0.54, and both
            // disabled states the second at 0.38, each composited with the third.
            iArr[0] = ThemeColors.compositeColors(resolveThemeColor3, 1.0f, resolveThemeColor);
            iArr[1] = ThemeColors.compositeColors(resolveThemeColor3, 0.54f, resolveThemeColor2);
            iArr[2] = ThemeColors.compositeColors(resolveThemeColor3, 0.38f, resolveThemeColor2);
            iArr[3] = ThemeColors.compositeColors(resolveThemeColor3, 0.38f, resolveThemeColor2);
            this.materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, iArr);
        }
        return this.materialThemeColorsTintList;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && b.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            b.c(this, getMaterialThemeColorsTintList());
        } else {
            b.c(this, null);
        }
    }
}
