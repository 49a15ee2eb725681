package connection

import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.IAccountAccessor

/**
 * A client of a Google Play service: once bound it requests the service with its scopes; a
 * failed binding goes to its failure listener, when it has one.
 */
interface FunctionObserver {
    val failureListener: BaseGmsClient.BaseOnConnectionFailedListener?

    fun requestService(accountAccessor: IAccountAccessor?, scopes: Set<Scope>)

    fun scopes(): Set<Scope>
}
