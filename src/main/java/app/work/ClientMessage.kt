package app.work

/** A message handed to an ActionHolder's delegate (DispatchTask kind 7). */
class ClientMessage(val payload: Any?)
