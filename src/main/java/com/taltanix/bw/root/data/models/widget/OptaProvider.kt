/*
 * Gson-mapped, serializable holder whose JSON key "6" yields an OptaWidget.
 */
package com.taltanix.bw.root.data.models.widget

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptaProvider(
    @SerializedName("6") var provider6 : OptaWidget? = null,
) : Serializable
