package annotations

/**
 * Marker on API models and members; nothing reads it at run time.
 */
annotation class ApiStatusMarker
