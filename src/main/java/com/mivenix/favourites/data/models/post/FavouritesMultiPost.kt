package com.mivenix.favourites.data.models.post

/**
 * This class is responsible for POSTing multiple data to favourites server.
 *
 *
 * [.matchIds]
 *
 * It represent list of match ids of type string
 *
 *
 * [.teamIds]
 *
 * It represent list of team ids of type string
 */
class FavouritesMultiPost(
    private val matchIds: List<String>,
    private val teamIds: List<String>
)
