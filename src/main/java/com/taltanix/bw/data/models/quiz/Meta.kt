/*
 * Wraps a required Pagination, so paging details sit one level below this object.
 */
package com.taltanix.bw.data.models.quiz

data class Meta(
    val pagination: Pagination
)
