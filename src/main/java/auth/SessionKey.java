package auth;

/**
 * The SDK dispatcher as the push registration holds it (PushRegistrationContext.sessionKey);
 * app.dispatch.Dispatcher, which AppRepository.createDispatcher() returns, is it.
 */
public interface SessionKey {
}
