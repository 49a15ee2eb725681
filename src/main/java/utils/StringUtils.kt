package utils

/**
 * A backend key such as a period type ("quarter", "EXTRA_TIME") as a title: underscores become
 * spaces, the rest lower case with a capital first letter ("Quarter", "Extra time"); null gives "".
 */
fun String?.normalize(): String =
    this?.replace('_', ' ')?.lowercase()?.replaceFirstChar { it.titlecase() } ?: ""
