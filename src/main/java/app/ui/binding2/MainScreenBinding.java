/*
 * Stores the views of one screen as final fields named only by type and number: thirteen
 * TextViews, seventeen ImageViews, four RelativeLayouts, six LinearLayouts and one WebView. The
 * constructor copies each argument into the field of the same name, and getRoot hands back the
 * root View kept in a private field. No lookup, inflation or validation happens here, so whatever
 * builds the binding decides which view lands in which field.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one screen layout as final fields, so each reference is fixed once the
 * binding is built. The layout's root is kept apart from them and returned by getRoot.
 */
public final class MainScreenBinding implements ViewBinding {
    /**
     * Private, unlike every other field, so callers reach the root only through getRoot. It is
     * typed as a plain View, so a layout of any root type can serve.
     */
    @NonNull
    private final View rootView;

    /**
     * The numeric suffixes count within each view type, so textView2 sits between imageView4 and
     * relativeLayout2 in the argument list. The number alone does not tell where a view falls
     * among the arguments.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ImageView imageView14;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final ImageView imageView17;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final TextView textView13;

    /**
     * This is the only WebView in the binding. Like the other views it is stored as given, and
     * nothing here configures it.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final LinearLayout linearLayout6;

    /**
     * Takes all 42 arguments by position, in the same order as the field declarations. Many
     * neighbours share a type, such as imageView5, imageView6 and imageView7, so swapping two of
     * them still compiles but binds the wrong views. Any edit to this list must be matched by the
     * code that calls it.
     */
    public MainScreenBinding(@NonNull View rootView,
            @NonNull TextView textView1, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull RelativeLayout relativeLayout1, @NonNull ImageView imageView4,
            @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout2,
            @NonNull ImageView imageView5, @NonNull ImageView imageView6,
            @NonNull ImageView imageView7, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull LinearLayout linearLayout1,
            @NonNull ImageView imageView8, @NonNull ImageView imageView9,
            @NonNull ImageView imageView10, @NonNull RelativeLayout relativeLayout3,
            @NonNull ImageView imageView11, @NonNull TextView textView5,
            @NonNull RelativeLayout relativeLayout4, @NonNull ImageView imageView12,
            @NonNull ImageView imageView13, @NonNull ImageView imageView14,
            @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
            @NonNull TextView textView9, @NonNull LinearLayout linearLayout2,
            @NonNull ImageView imageView15, @NonNull TextView textView10,
            @NonNull ImageView imageView16, @NonNull TextView textView11,
            @NonNull ImageView imageView17, @NonNull TextView textView12,
            @NonNull LinearLayout linearLayout3, @NonNull TextView textView13,
            @NonNull WebView webView, @NonNull LinearLayout linearLayout4,
            @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6) {
        // @NonNull on these parameters is an androidx.annotation lint hint and is not checked at
        // run time, so each argument is stored as it arrives.
        this.rootView = rootView;
        this.textView1 = textView1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.relativeLayout1 = relativeLayout1;
        this.imageView4 = imageView4;
        this.textView2 = textView2;
        this.relativeLayout2 = relativeLayout2;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.linearLayout1 = linearLayout1;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.relativeLayout3 = relativeLayout3;
        this.imageView11 = imageView11;
        this.textView5 = textView5;
        this.relativeLayout4 = relativeLayout4;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.linearLayout2 = linearLayout2;
        this.imageView15 = imageView15;
        this.textView10 = textView10;
        this.imageView16 = imageView16;
        this.textView11 = textView11;
        this.imageView17 = imageView17;
        this.textView12 = textView12;
        this.linearLayout3 = linearLayout3;
        this.textView13 = textView13;
        this.webView = webView;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        // The assignments are independent of one another, so their order has no effect. Because
        // every field is final, none can be pointed at another view once the constructor returns.
        this.linearLayout6 = linearLayout6;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root object on every call, as the ViewBinding contract expects getRoot
        // to give the layout's outermost view.
        return rootView;
    }
}
