package app.dispatch;

/**
 * The SDK's dispatcher; kind selects its variant (ServiceDefinitions kind 1 builds kind 4).
 * AppRepository.createDispatcher() hands it to the push registration.
 */
public final class Dispatcher implements auth.SessionKey {
    public Dispatcher(int kind) {
    }
}
