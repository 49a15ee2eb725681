package function

/** A function taking its arguments as one array. */
fun interface VarargFunction {
    fun apply(args: Array<Any?>): Any?
}
