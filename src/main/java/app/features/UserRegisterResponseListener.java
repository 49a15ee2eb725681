/*
 * A callback that receives a UserRegisterResponse; ValidateUserContinuation calls it from its
 * coroutine body.
 */
package app.features;

import com.taltanix.bw.data.models.predictor.UserRegisterResponse;

public interface UserRegisterResponseListener {
    void loaded(UserRegisterResponse response);
}
