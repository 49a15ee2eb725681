package util

object StringUtils {

    /** The base and the path joined by one "/", whether or not the base ends in one. */
    @JvmStatic
    fun joinPath(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
}
