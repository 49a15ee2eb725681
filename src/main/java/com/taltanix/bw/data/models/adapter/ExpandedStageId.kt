/*
 * Pairs a stage id with an expanded flag; both default to null.
 */
package com.taltanix.bw.data.models.adapter

data class ExpandedStageId(var stageId: String? = null,
                           var expanded: Boolean? = null)
