package app.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltanix.bw.R;

import androidx.viewbinding.ViewBinding;

/**
 * The row list adapters give an item type they do not show (VIEW_TYPE_NULL and the like): an empty
 * view of no height, never bound, reached through payload.
 */
public final class DispatchHolder implements ViewBinding {
    @NonNull
    public final View payload;

    public DispatchHolder(@NonNull View payload) {
        this.payload = payload;
    }

    /** attachToRoot is false: the RecyclerView attaches the row itself. */
    @NonNull
    public static DispatchHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return new DispatchHolder(inflater.inflate(R.layout.i_placeholder, parent, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return payload;
    }
}
