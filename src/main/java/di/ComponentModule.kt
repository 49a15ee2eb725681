package di

/**
 * The module a component is built from: [provide] gives its base values by index (0 to 2), and
 * [combine] makes each combined value (kinds 0 to 3) from the base values.
 */
interface ComponentModule {
    fun provide(index: Int): Any?

    fun combine(kind: Int, first: Any?, second: Any?, third: Any?): Any?
}
