package di

import providers.ValueProvider

/** Gives the module's base value [index] on each call. */
class ModuleProvider(val module: ComponentModule, private val index: Int) : ValueProvider {
    override fun get(): Any? = module.provide(index)
}
