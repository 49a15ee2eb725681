package com.taltanix.bw.data.models.child

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * Every field is nullable with a null default, so callers must handle absent values.
 */
data class Author(
    @b("name") var name: String? = null,
    @b("username") var username: String? = null,
    @b("userid") var userid: String? = null,
    @b("url") var url: String? = null
) : Serializable
