/*
 * Pairs a mutable Class reference with a mutable boolean flag; compared by identity.
 */
package com.mivenix.favourites.data.models.bus

class OnSetTokenValid(var clazz: Class<*>, var valid: Boolean)
