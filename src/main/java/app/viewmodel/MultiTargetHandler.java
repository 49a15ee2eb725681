/*
 * Holds two untyped fields, target and value, whose types depend on which method is used. As an
 * ApiCallback, target must be a TwoLiveDataViewModel and value a Sport. addHeader casts value to
 * K.i0_2, while a and b cast target to z1.u_2, which b creates lazily. A mismatched object makes
 * the cast throw ClassCastException, so an instance works only in the role its fields were built
 * for.
 */
package app.viewmodel;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.mivenix.favourites.data.enums.Sport;

import java.util.Locale;

import androidx.lifecycle.ViewModelKt;

import app.network.api.ApiCallback;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class MultiTargetHandler implements ApiCallback<Object>, z1.l_2 {
    public Object target;
    public Object value;

    public MultiTargetHandler(Object target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public Object a() {
        return (z1.u_2) target;
    }

    @Override
    public boolean b(CharSequence chars, int begin, int end, z1.r_2 span) {
        // With flag bit 4 set no span is attached
        if((span.c & 0x4) > 0) {
            return true;
        }

        // The first call builds target from chars, reusing chars when it is already Spannable and
        // wrapping it in a SpannableString otherwise; later calls add spans to that same target.
        if((z1.u_2)target == null) {
            Spannable base = chars instanceof Spannable ? (Spannable)chars : new SpannableString(chars);
            target = new z1.u_2(base);
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at begin or end outside the span.
        z1.s_2 adapter = new z1.s_2(span);
        ((z1.u_2)target).setSpan(adapter, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    /**
     * Replaces all values of the named header with the given value.
     */
    public void addHeader(String name, String value) {
        K.i0_2 builder = (K.i0_2)this.value;
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        } else {
            int i = 0;

            // Rejects codes 0 to 31, 127 and anything above, but allows space; for example,
            // "X-Id\n" fails with 0x0a at index 4.
            for (int length = name.length(); i < length; ++i) {
                char c = name.charAt(i);
                if (c <= 31 || c >= 127) {
                    throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", (int)c, i, name));
                }
            }

            if (value == null) {
                throw new IllegalArgumentException("value == null");
            } else {
                i = 0;

                // The value is checked before trimming, so a trailing tab is rejected even though
                // trim would remove it.
                for (int length = value.length(); i < length; ++i) {
                    char c = value.charAt(i);
                    if (c <= 31 || c >= 127) {
                        throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", (int)c, i, value));
                    }
                }

                // Names sit at even indexes of builder.d with their values right after. Each
                // case-insensitive match is removed as a pair, and idx steps back by two so the
                // element that slid into that slot is checked too.
                for(int idx = 0; idx < builder.d.size(); idx += 2) {
                    if (name.equalsIgnoreCase((String) builder.d.get(idx))) {
                        builder.d.remove(idx);
                        builder.d.remove(idx);
                        idx -= 2;
                    }
                }

                builder.d.add(name);
                builder.d.add(value.trim());
            }
        }
    }

    @Override
    public void onResult(Object data) {
        // A null reply posts 0 to the error state. Otherwise UpcomingGamesJob runs on the default
        // dispatcher in the view model's scope, so it is cancelled when the view model is cleared.
        TwoLiveDataViewModel viewModel = (TwoLiveDataViewModel)target;
        if (data != null) {
            UpcomingGamesJob job = new UpcomingGamesJob((Sport)value, data, viewModel);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                job.run();
                return Unit.INSTANCE;
            });
        } else {
            viewModel.getErrorState().postValue(0);
        }
    }

    public MultiTargetHandler() {}

}
