package reflection

import com.google.gson.internal.ObjectConstructor

/** Gson's object constructor, untyped. */
typealias InstanceFactory = ObjectConstructor<Any?>
