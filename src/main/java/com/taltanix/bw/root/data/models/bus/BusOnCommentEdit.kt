/*
 * Immutable message with a Class reference, non-null comment text and a nullable commentId.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnCommentEdit(@field:NotNull
                       val clazz: Class<*>,
                       val comment: String,
                       val commentId: String?)
