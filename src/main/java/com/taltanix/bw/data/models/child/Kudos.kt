package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable

/**
 * Counts are nullable Long values. Null, not zero, means no value was given.
 */
data class Kudos (

	@b("score") val score : Long? = null,
	@b("youtube_score") val youtubeScore : Long? = null,
	@b("youtube_comments") val youtubeComments : Long? = null,
	@b("youtube_views") val youtubeViews : Long? = null
) : Serializable
