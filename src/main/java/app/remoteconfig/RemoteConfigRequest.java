package app.remoteconfig;

import com.huawei.agconnect.common.api.BaseRequest;

/**
 * RemoteConfigFetchCallback casts fetch results to this type.
 */
public final class RemoteConfigRequest extends BaseRequest {
    // The class body is empty, meaning no fields or methods are overridden from BaseRequest here.
}
