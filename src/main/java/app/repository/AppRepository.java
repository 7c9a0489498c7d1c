package app.repository;

/**
 * The SDK's initialised state as one singleton: ServiceDefinitions kind 1 sets up the data store
 * (context, device preferences, device info) when it builds it, and DualModeStatus takes it so that
 * the store is ready before any activation query.
 */
public final class AppRepository {
}
