package app.credentials

/**
 * The push tokens of a token revalidation: the stored internal token id and the new push token.
 * SubscriptionRepository.notifySubscriptionListener reloads the subscriptions and DispatchTask
 * sends them to the push server with these two (TokenRevalidatePost).
 */
class SubscriptionCredentials(val oldToken: String, val newToken: String)
