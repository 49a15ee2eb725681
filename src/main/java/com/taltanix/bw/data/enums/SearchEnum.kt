package com.taltanix.bw.data.enums

/**
 * State of the search screen: preloaded (popular) results, loading, or results of a search.
 */
enum class SearchEnum {
    Preloaded,
    Loading,
    Search
}
