/*
 * Reads a Timestamp's seconds through the shared INSTANCE; get throws ClassCastException for
 * non-Timestamp receivers.
 */
package app.support

import com.google.firebase.Timestamp

import kotlin.jvm.internal.t_2

class SecondsProperty : t_2 {
  companion object {
    @JvmField
    val INSTANCE = SecondsProperty("seconds", "getSeconds()J")
  }

  constructor(name: String, signature: String) : super(name, signature)

  override fun get(receiver: Any?): Any? {
    return (receiver as Timestamp).seconds
  }
}
