/*
 * On success, receives a built RemoteConfigRequest and sends it through BackendService with the
 * fetcher's backend options. The returned task gets a success listener and a
 * RemoteConfigFailureListener that points back to this callback, so failures reach the listener
 * stored here.
 */
package app.remoteconfig;

import R7.f_2;

import app.tasks.TaskSuccessListener;

import com.huawei.agconnect.common.api.BackendService;

public final class RemoteConfigFetchCallback implements R7.c_2 {
    public final R7.e_2 listener;
    public final RemoteConfigFetcher options;

    public RemoteConfigFetchCallback(RemoteConfigFetcher instance, R7.e_2 callback) {
        this.options = instance;
        this.listener = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        RemoteConfigRequest remoteConfigRequest = (RemoteConfigRequest) result;
        RemoteConfigFetcher options = this.options;
        R7.d_2 task = BackendService.sendRequest(remoteConfigRequest, 1, FunctionObserver.class, options.backendOptions);
        task.b(f_2.d.a, new TaskSuccessListener(2));

        task.a(f_2.d.a, new RemoteConfigFailureListener(this));
    }
}
