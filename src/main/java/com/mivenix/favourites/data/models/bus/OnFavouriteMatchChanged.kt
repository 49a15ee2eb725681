/*
 * Plain event holder with one mutable Class reference; equality is identity-based.
 */
package com.mivenix.favourites.data.models.bus

class OnFavouriteMatchChanged(var clazz: Class<*>)
