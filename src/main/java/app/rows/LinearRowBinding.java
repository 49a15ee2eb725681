/*
 * Binds a market row view to typed fields. inflate loads the row layout and hands its root to
 * bind, which looks up the text child and builds the binding with no odds part. The three-argument
 * constructor lets a caller supply an odds part it has already bound. getRoot returns the root
 * view the list holds.
 */
package app.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

import app.ui3.HeaderBinding;

/**
 * A LanteTix market row (item_lantetix_market): a LinearLayout root with the market's text.
 */
public final class LinearRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textOdds;

    /**
     * Rows built through this constructor have a null oddsLayout, so any code that reads it must
     * check for null first.
     */
    public LinearRowBinding(@NonNull LinearLayout rootView, @NonNull TextView textOdds) {
        this.rootView = rootView;
        this.textOdds = textOdds;
        this.oddsLayout = null;
    }

    /** The market's odds part (probability, price, pie and claim button), when the row has one. */
    public final HeaderBinding oddsLayout;

    /** A trends market row (LanteTixMarketsAdapter): the odds part above the market's text. */
    public LinearRowBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding oddsLayout, @NonNull TextView textOdds) {
        this.rootView = rootView;
        this.oddsLayout = oddsLayout;
        this.textOdds = textOdds;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the root afterwards gives the root the
        // parent's layout params, and still returns the row itself rather than the parent.
        View root = inflater.inflate(R.layout.item_lantetix_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRowBinding bind(@NonNull View view) {
        int id = R.id.text_odds;
        TextView textOdds = ViewBindings.findChildViewById(view, id);
        if (textOdds != null) {
            // The cast assumes the layout's root is a LinearLayout.
            return new LinearRowBinding((LinearLayout) view, textOdds);
        }
        // A missing text child ends here, with the resource name of its id in the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
