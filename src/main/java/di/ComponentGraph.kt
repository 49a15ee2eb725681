package di

/**
 * A component's providers, as TaggedBinding.buildComponent assigns them: d, e and f give the
 * module's base values, g to j the combined ones.
 */
class ComponentGraph {
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
}
