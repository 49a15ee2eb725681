/*
 * Immutable message with a Class reference, non-null comment text and a nullable parentCommentId.
 */
package com.taltanix.bw.root.data.models.bus

import org.jetbrains.annotations.NotNull

class BusOnCommentCreate(@field:NotNull
                         val clazz: Class<*>,
                         val comment: String,
                         val parentCommentId: String?)
