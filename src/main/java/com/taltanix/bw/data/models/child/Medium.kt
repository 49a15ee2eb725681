package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b

import java.io.Serializable

/**
 * Properties are var, so equals and hashCode follow the current, changeable values.
 */
data class Medium (
	@b("type") var type : String? = null,
	@b("duration") var duration : Int? = null,
	@b("url") var url : String? = null,
	@b("width") var width : Int? = null,
	@b("height") var height : Int? = null
) : Serializable
