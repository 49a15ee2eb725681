/*
 * A plain wrapper for one text string, with no Gson names.
 */
package com.taltanix.bw.data.models.child

data class Note(val text: String)
