/*
 * Holds one promotion entry's display settings; the only logic picks a title for a language,
 * preferring the localized one.
 */
package com.taltanix.bw.data.models.config

data class PromotionConfig(
    val forceShowNewBadge: Boolean = false,
    val icon: String?,
    val localizedTitle: Map<String, String>? = null,
    val position: Int?,
    val showNewBadge: Boolean = false,
    val title: String?,
    val useInternalBrowser: Boolean = false,
    val url: String?
) {
    fun getLocalizedTitle(languageCode: String): String? {
        // Falls back to title when the map is null or lacks the code, so the result can still be
        // null if title is null.
        return localizedTitle?.get(languageCode) ?: title
    }
}
