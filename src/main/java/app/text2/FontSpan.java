/*
 * Applies a font setting to text as a MetricAffectingSpan. Type 0 treats value as a font feature
 * settings string, and any other type treats it as a Typeface. Drawing and measuring apply the
 * same change, so measured widths match the drawn glyphs. A value of the wrong class fails its
 * cast with ClassCastException.
 */
package app.text2;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final Object value;
    public final int type;

    public FontSpan(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        switch (type) {
            case 0:
                tp.setFontFeatureSettings((String) this.value);
                break;
            default:
                tp.setTypeface((Typeface)this.value);
                break;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        switch (type) {
            case 0:
                tp.setFontFeatureSettings((String) this.value);
                break;
            default:
                tp.setTypeface((Typeface)this.value);
                break;
        }
    }
}
