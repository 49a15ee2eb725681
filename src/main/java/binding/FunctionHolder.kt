package binding

/** Holds the function a vararg adapter calls. */
class FunctionHolder(@JvmField val function: Any?)
