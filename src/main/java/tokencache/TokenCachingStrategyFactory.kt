package tokencache

/**
 * Makes the strategy by which access tokens are cached; [kind] picks which one.
 */
class TokenCachingStrategyFactory(@JvmField val kind: Int)
