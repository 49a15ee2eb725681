/*
 * Keeps the inputs of one text layout together with cached paragraph and layout results, and
 * discards those caches when screen density or font scale changes. updateLayout packs the incoming
 * ScreenDensity's density and font scale into one long and compares it with lastDensity. When no
 * density is held yet, it only records the new one. Later, a different packed value or a null
 * value clears every cached result and resets constraints and size to packed zeros. toString
 * reports the stored density by unpacking that long.
 */
package app.text;

import app.flags.FlagNormalizer;

import app.ui3.FunctionObserver;

import fonts.Prefs;

import metrics.ScreenDensity;
import metrics.TeamClickListener;

import typography.AuthTokens;
import typography.TextParagraph;
import typography.TextStyleSpec;

public final class TextLayoutState {
    // Base inputs for currently-cached layout
    public String text;
    public TextStyleSpec style;
    public Prefs fontFamilyResolver;
    public int overflow;
    public boolean softWrap;
    public int minLines;
    public int maxLines;

    // Cached paragraph & last layout result
    public TeamClickListener layoutInput;
    public AuthTokens intrinsics;
    public ScreenDensity textLayout;
    public TextParagraph paragraphIntrinsics;
    public boolean needsLayout = false;
    public ParagraphCache layoutCache;

    // Last layout signature info
    public long lastDensity;
    public long lastConstraints;
    public long lastSize;

    public final void updateLayout(ScreenDensity value) {
        ScreenDensity field = this.textLayout;
        long inlineDensity;
        if (value != null) {
            int marker = InlineDensity.MARKER;
            inlineDensity = InlineDensity.pack(value.getDensity(), value.getFontScale());
        } else {
            inlineDensity = InlineDensity.UNSPECIFIED;
        }
        // Nothing is held yet, so the density is recorded without touching the caches; a repeat of
        // the same packed value falls through both branches and changes nothing.
        if (field == null) {
            this.textLayout = value;
            this.lastDensity = inlineDensity;
        }
        // a changed density drops every cached result
        else if (value == null || this.lastDensity != inlineDensity) {
            this.textLayout = value;
            this.lastDensity = inlineDensity;
            this.paragraphIntrinsics = null;
            this.intrinsics = null;
            this.layoutInput = null;
            this.layoutCache = null;
            // These are the same packed zero values the constructor sets, so the next layout sees
            // no earlier constraints or size.
            this.lastConstraints = FlagNormalizer.packConstraints(0, 0, 0, 0);
            this.lastSize = FunctionObserver.pack(0, 0);
            this.needsLayout = false;
        }
    }

    @Override
    public final String toString() {
        long density = this.lastDensity;
        int marker = InlineDensity.MARKER;
        // density is stored in the high 32 bits, font scale in the low 32 bits
        return "ParagraphLayoutCache(paragraph=" + (this.paragraphIntrinsics == null ? null : "<paragraph>") + ", lastDensity="
                + ("InlineDensity(density=" + Float.intBitsToFloat((int) (density >> 32))
                + ", fontScale=" + Float.intBitsToFloat((int) (density & 0xffffffffL)) + ")") + ')';
    }

    public TextLayoutState(String text, TextStyleSpec style, Prefs fontFamilyResolver, int overflow, boolean softWrap, int minLines, int maxLines) {
        this.text = text;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.maxLines = maxLines;

        // These starting values match what updateLayout writes when it resets, so a fresh state
        // and a reset state look the same.
        this.lastDensity = InlineDensity.UNSPECIFIED;
        this.lastSize = FunctionObserver.pack(0, 0);
        this.lastConstraints = FlagNormalizer.packConstraints(0, 0, 0, 0);
    }
}
