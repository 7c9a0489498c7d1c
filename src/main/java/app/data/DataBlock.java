package app.data;

/**
 * A fresh data block that the dependency graph hands out on every lookup (AppModules' factory).
 */
public final class DataBlock {
}
