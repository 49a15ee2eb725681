package common

/** Rethrows errors no observer should be handed: virtual machine errors and linkage errors. */
object FatalErrors {
    @JvmStatic
    fun throwIfFatal(t: Throwable) {
        when (t) {
            is VirtualMachineError -> throw t
            is LinkageError -> throw t
        }
    }
}
