package app.network.http

import okhttp3.Cache
import java.io.File

/** 50 MiB. */
private const val MAX_SIZE = 50L * 1024 * 1024

/**
 * OkHttp's response cache (a final class) in an "http" folder under the given directory.
 */
fun DiskCache(directory: File): Cache = Cache(File(directory, "http"), MAX_SIZE)
