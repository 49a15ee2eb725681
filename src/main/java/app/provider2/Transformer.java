/*
 * Single-method interface turning a FeedbackClickListener into an untyped result.
 */
package app.provider2;

import app.feedback.FeedbackClickListener;

public interface Transformer {
   Object transform(FeedbackClickListener listener);
}
