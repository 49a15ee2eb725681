/*
 * Binds a layout rooted in a CardView that holds two ImageViews and a LinearLayout, either from
 * views the caller passes in or through inflate. Each child is stored under two names.
 * regulatorImage is imageView1, jugarBienImage is imageView2 and footer is linearLayout, and each
 * pair holds the same reference, not a copy.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView imageView2;

    /** The same views under the names FooterCountrySpainAdapter reads. */
    @NonNull
    public final ImageView regulatorImage;

    @NonNull
    public final ImageView jugarBienImage;

    @NonNull
    public final LinearLayout footer;

    public CardImageBinding(@NonNull CardView cardView, @NonNull ImageView imageView1,
            @NonNull LinearLayout linearLayout1, @NonNull ImageView imageView2) {
        this.rootView = cardView;
        this.imageView1 = imageView1;
        this.linearLayout = linearLayout1;
        this.imageView2 = imageView2;
        this.regulatorImage = imageView1;
        this.jugarBienImage = imageView2;
        this.footer = linearLayout1;
    }

    /** Inflates the Spanish regulator footer (FooterCountrySpainAdapter). */
    @NonNull
    public static CardImageBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets a non-null parent supply layout
        // parameters, while attaching stays a separate step controlled by the flag below.
        android.view.View view = inflater.inflate(com.taltanix.bw.R.layout.footer_country_spain, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The root must be a CardView for the cast to succeed. The three children are looked up
        // with findViewById and passed on exactly as that call returns them.
        return new CardImageBinding((CardView) view,
                (ImageView) view.findViewById(com.taltanix.bw.R.id.regulatorImage),
                (LinearLayout) view.findViewById(com.taltanix.bw.R.id.footer),
                (ImageView) view.findViewById(com.taltanix.bw.R.id.jugarBienImage));
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
