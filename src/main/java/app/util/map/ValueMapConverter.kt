/*
 * Copies string-keyed maps into an insertion-ordered map, keeping only values of a fixed set of
 * scalar and array types. Primitive arrays are converted to boxed arrays, and any other type is
 * rejected with an exception.
 */
package app.util.map

import kotlin.reflect.KClass

/**
 * The argument only chooses how the backing map is sized; 1 uses the default capacity.
 */
class ValueMapConverter(i: Int) {
    val values: java.util.LinkedHashMap<String, Any?>

    init {
        when (i) {
            1 -> {
                values = java.util.LinkedHashMap()
            }

            else -> {
                // (8 / 0.75 + 1) gives 11.67, which truncates to 11. That is enough room for 8
                // entries at the default 0.75 load factor without a resize.
                values =
                    java.util.LinkedHashMap((8 / 0.75f + 1).toInt())
            }
        }
    }

    fun putAllBoxed(inValues: HashMap<String, Any?>) {
        // A repeated key overwrites its value but keeps its original place in the order. A
        // rejected value throws partway through, leaving the keys copied before it in place.
        for ((key, originalValue) in inValues) {
            values[key] = toValidType(key, originalValue)
        }
    }

    companion object {
        private val TYPES = setOf(
            Boolean::class,
            Byte::class,
            Int::class,
            Long::class,
            Float::class,
            Double::class,
            String::class,
            Array<Boolean>::class,
            Array<Byte>::class,
            Array<Int>::class,
            Array<Long>::class,
            Array<Float>::class,
            Array<Double>::class,
            Array<String>::class,
        )

        /**
         * Null passes through as null. Short, Char, collections and any other class reach the
         * exception, whose message gives the key and the type.
         */
        private fun toValidType(key: String, originalValue: Any?): Any? {
            if (originalValue == null) {
                return null
            }

            val type: KClass<*> = originalValue.javaClass.kotlin
            if (type in TYPES) {
                return originalValue
            }

            // Check if passed value is an array of primitives and if so convert to boxed version
            if (type == BooleanArray::class) {
                return (originalValue as BooleanArray?)!!.toTypedArray()
            }
            if (type == ByteArray::class) {
                return (originalValue as ByteArray?)!!.toTypedArray()
            }
            if (type == IntArray::class) {
                return (originalValue as IntArray?)!!.toTypedArray()
            }
            if (type == LongArray::class) {
                return (originalValue as LongArray?)!!.toTypedArray()
            }
            if (type == FloatArray::class) {
                return (originalValue as FloatArray?)!!.toTypedArray()
            }
            if (type == DoubleArray::class) {
                return (originalValue as DoubleArray?)!!.toTypedArray()
            }

            throw IllegalArgumentException("Key $key has invalid type $type")
        }
    }
}
