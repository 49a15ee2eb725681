/*
 * Holds a score plus YouTube score, comment and view counts that Gson reads from JSON.
 */
package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All four counts are nullable Longs that default to null.
 */
data class Kudos (

	@SerializedName("score") val score : Long? = null,
	@SerializedName("youtube_score") val youtubeScore : Long? = null,
	@SerializedName("youtube_comments") val youtubeComments : Long? = null,
	@SerializedName("youtube_views") val youtubeViews : Long? = null
) : Serializable
