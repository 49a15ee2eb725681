/*
 * Wraps one mutable Class reference; two instances are never equal unless identical.
 */
package com.mivenix.favourites.data.models.bus

class OnFavouriteTeamChanged(var clazz: Class<*>)
