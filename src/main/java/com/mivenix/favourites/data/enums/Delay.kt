/*
 * Three named delays in seconds: five minutes, one minute and five seconds.
 */
package com.mivenix.favourites.data.enums

enum class Delay(@JvmField val seconds: Int) {
    LONG(300),
    REPEAT(60),
    SHORT(5),
}
