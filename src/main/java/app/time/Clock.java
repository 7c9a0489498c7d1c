package app.time;

/**
 * The app-wide clock singleton that the dependency graph registers (ServiceDefinitions kind 3).
 */
public final class Clock {
}
