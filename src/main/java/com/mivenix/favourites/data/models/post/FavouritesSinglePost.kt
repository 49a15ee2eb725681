package com.mivenix.favourites.data.models.post

/**
 * This class is responsible for POSTing single data to favourites server.
 *
 *
 * [.ids]
 *
 * It represent list of ids of type string
 */
class FavouritesSinglePost(private val ids: List<String>)
