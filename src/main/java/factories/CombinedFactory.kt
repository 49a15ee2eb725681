package factories

import di.ModuleProvider
import providers.ValueProvider

/** Gives the module's combined value [kind], made from the three base values, on each call. */
class CombinedFactory(
    private val first: ValueProvider,
    private val second: ValueProvider,
    private val third: ModuleProvider,
    private val kind: Int
) : ValueProvider {
    override fun get(): Any? = third.module.combine(kind, first.get(), second.get(), third.get())
}
