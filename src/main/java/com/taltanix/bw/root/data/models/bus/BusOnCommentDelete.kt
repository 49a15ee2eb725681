/*
 * Immutable message carrying a Class reference and two nullable ids, commentId and
 * parentCommentId.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnCommentDelete(@field:NotNull
                         val clazz: Class<*>,
                         val commentId: String?,
                         val parentCommentId: String?)
