package app.ui

/**
 * Gives a service provider's priority, as gRPC's ServiceProviders.PriorityAccessor does: providers
 * are ordered by it (ChainedComparator kind 8), ties by class name.
 */
interface PriorityAccessor {
    fun getPriority(provider: Any): Int
}
