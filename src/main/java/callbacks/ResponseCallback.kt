package callbacks

import app.network.api.ResponseListener

/**
 * A success listener chosen by kind. The logout request (kind 23, UserLocationChangedDialog) needs
 * nothing from the server's answer: the session is cleared locally whatever comes back.
 */
class ResponseCallback(val kind: Int) : ResponseListener {
    override fun onSuccess(any: Any?) {
    }
}
