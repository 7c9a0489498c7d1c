/*
 * Builds the storage Koin module once, at class initialization, by filling a new Module through
 * KoinModuleLambda.INSTANCE_0.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class StorageModule {

    public static final Module module;

    static {

        KoinModuleLambda koinModuleLambda0 = KoinModuleLambda.INSTANCE_0;

        Module moduleDsl = new Module();

        koinModuleLambda0.invoke(moduleDsl);

        module = moduleDsl;

    }

}
