package apilisteners

import app.network.api.ApiCallback

/** The result listener the merged Retrofit callbacks hand a 200 body to, untyped. */
typealias ApiResponseListener = ApiCallback<Any?>
