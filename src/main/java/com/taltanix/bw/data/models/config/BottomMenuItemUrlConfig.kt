/*
 * Describes a bottom-menu link entry, where isInternalWebView selects an in-app web view for
 * linkUrl.
 */
package com.taltanix.bw.data.models.config

data class BottomMenuItemUrlConfig(

    var isInternalWebView   : Boolean,
    var imageUrl            : String,
    var linkUrl             : String,
    var title               : String

)
