package app.matches.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * A quiz card (item_quiz), under the field names QuizzesAdapter reads: d the card, e the ad
 * layout, f the ad text, g the description, h the cover, i the "new" label, j the title.
 */
public final class ItemQuizBinding implements ViewBinding {
    @NonNull
    public final CardView d;
    @NonNull
    public final LinearLayout e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final ImageView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;

    public ItemQuizBinding(@NonNull CardView d, @NonNull LinearLayout e, @NonNull TextView f,
            @NonNull TextView g, @NonNull ImageView h, @NonNull TextView i, @NonNull TextView j) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return d;
    }
}
