/*
 * Bundles a paragraph, its style, its constraints and a font resolver with a layout that is
 * resolved once in the constructor from the style and the paragraph. The cached width and height
 * start as NaN until something measures and stores them.
 */
package app.text;

import app.flags.FlagNormalizer;

import fonts.Prefs;

import metrics.IndianContestClickListener;
import metrics.TeamClickListener;

import typography.TextStyleSpec;

public final class ParagraphCache {

    public final TextStyleSpec layout;
    public final TeamClickListener paragraph;
    public final TextStyleSpec style;
    public final IndianContestClickListener constraints;
    public final Prefs fontFamilyResolver;
    public static ParagraphCache cachedInstance;

    // Cached metrics
    public float cachedWidth = Float.NaN;
    /**
     * NaN marks an unmeasured value; test it with Float.isNaN, since NaN compares unequal even to
     * itself.
     */
    public float cachedHeight = Float.NaN;

    public ParagraphCache(TeamClickListener paragraph, TextStyleSpec style, IndianContestClickListener constraints, Prefs fontFamilyResolver) {
        this.paragraph = paragraph;
        this.style = style;
        this.constraints = constraints;
        this.fontFamilyResolver = fontFamilyResolver;
        this.layout = FlagNormalizer.resolveStyle(style, paragraph);
    }
}
