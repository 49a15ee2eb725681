/*
 * Holds a log tag built from the object's simple class name plus a fixed suffix.
 */
package app.mireren

internal object MirerenTag {
    @JvmField
    val TAG: String = MirerenTag::class.java.simpleName + "Mireren: "
}
