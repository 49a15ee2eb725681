/*
 * Routes a finished asynchronous result to one of two static HaBridge handlers. The constructor
 * fixes a selector, a target and an extra value, and onComplete casts target and extra to the
 * types the chosen handler expects before forwarding them with the result.
 */
package com.huawei.agconnect.common.api;

import tasks.AsyncResult;
import tasks.CompletionListener;

import taskimpl.AsyncResultImpl;

import android.os.Bundle;

/**
 * Completion listener that forwards the result to one of the HaBridge handlers, chosen by {@code kind}.
 */
public final class CompleteCallbackAdapter implements CompletionListener {
    public final Object extra;
    public final int kind;
    public final Object target;

    public CompleteCallbackAdapter(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onComplete(AsyncResult result) {
        int kind = this.kind;
        Object extraValue = this.extra;
        Object targetValue = this.target;
        // Kind 0 goes to the sync handler, and every other value goes to the event handler.
        switch (kind) {
            case 0:
                HaBridge.handleSyncComplete((HaBridge) targetValue, (HaSyncCallBack) extraValue, (AsyncResultImpl) result);
                return;
            default:
                HaBridge.handleEventComplete((String) targetValue, (Bundle) extraValue, (AsyncResultImpl) result);
                return;
        }
    }
}
