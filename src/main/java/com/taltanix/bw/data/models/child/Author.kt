/*
 * Holds four mutable, nullable author strings that Gson maps from the JSON keys name, username,
 * userid and url.
 */
package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Author(
    @SerializedName("name") var name: String? = null,
    @SerializedName("username") var username: String? = null,
    @SerializedName("userid") var userid: String? = null,
    @SerializedName("url") var url: String? = null
) : Serializable
