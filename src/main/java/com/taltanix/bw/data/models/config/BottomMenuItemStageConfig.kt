/*
 * Describes a bottom-menu entry that opens a sport stage, with mutable nullable fields that are
 * filled in from outside.
 */
package com.taltanix.bw.data.models.config

data class BottomMenuItemStageConfig(

    var imageUrl    : String?,
    var title       : String?,
    var sportId     : Int?,
    var countryId   : String?,
    var countryName : String?,
    var stageId     : String?,
    var stageName   : String?

) {
    /**
     * True only when all seven fields are set, so a null stageName alone returns false.
     */
    fun isValid(): Boolean {
        return imageUrl != null && title != null && sportId != null && countryId != null && countryName != null
                && stageId != null && stageName != null
    }
}
