package app.scheduling

import app.work.ClientMessage

/** Holds the handler that DispatchTask kind 7 gives a ClientMessage to. */
class ActionHolder(@JvmField val delegate: MessageHandler)

/** Takes a message with the code it is sent under (DispatchTask kind 7 sends code 3). */
interface MessageHandler {
    fun x(message: ClientMessage, code: Int)
}
