/*
 * A callback that receives a UserRegisterPost, which RegisterPostContinuation may pass as null.
 */
package app.features;

import com.taltanix.bw.data.models.predictor.UserRegisterPost;

public interface UserRegisterPostListener {
    void loaded(UserRegisterPost post);
}
