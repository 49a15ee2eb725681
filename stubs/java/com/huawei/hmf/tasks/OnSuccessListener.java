// Stand-in for Huawei HMF tasks (not served by the Maven registry); used by the AGConnect
// remote config stand-in.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
