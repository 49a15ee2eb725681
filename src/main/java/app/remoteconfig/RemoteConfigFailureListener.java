/*
 * Handles a failed remote config backend request by passing the exception to the listener held in
 * its RemoteConfigFetchCallback. A server exception with code 1 is first rewrapped as an
 * AGCConfigException that carries the fetcher's throttle end time. Every other failure reaches the
 * listener unchanged.
 */
package app.remoteconfig;

import com.huawei.agconnect.exception.AGCException;
import com.huawei.agconnect.exception.AGCServerException;
import com.huawei.agconnect.remoteconfig.AGCConfigException;

public final class RemoteConfigFailureListener implements R7.b {
    public final RemoteConfigFetchCallback callback;

    public RemoteConfigFailureListener(RemoteConfigFetchCallback instance) {
        this.callback = instance;
    }

    @Override
    public final void onFailure(Exception exception) {
        RemoteConfigFetchCallback parentInstance = this.callback;

        boolean isServer = exception instanceof AGCServerException;
        RemoteConfigFetcher options = parentInstance.options;
        R7.e_2 listener = parentInstance.listener;
        if (isServer) {
            AGCException server = (AGCServerException) exception;
            // Server code 1 is reported as a config exception carrying the fetcher's end time.
            if (1 == server.getCode()) {
                AGCConfigException configException = new AGCConfigException(server.getErrMsg(), 1, options.throttle.getEndTime());
                listener.a(configException);
                return;
            }
        }
        // Non-server exceptions and server codes other than 1 reach the listener here exactly as
        // they were raised.
        listener.a(exception);
    }
}
