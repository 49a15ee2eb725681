/*
 * Carries a single mutable Class reference; not a data class, so instances compare by identity.
 */
package com.mivenix.favourites.data.models.bus

class OnFavouriteStageChanged(var clazz: Class<*>)
