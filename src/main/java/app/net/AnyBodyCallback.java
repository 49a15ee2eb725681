package app.net;

import retrofit2.Callback;

/**
 * Retrofit's callback for a call of any body type: TaggedHolder kind 26 is handed to
 * Call.enqueue whatever the call returns.
 */
@SuppressWarnings("rawtypes")
public interface AnyBodyCallback extends Callback {
}
