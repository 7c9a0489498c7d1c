/*
 * Builds the network Koin module once, at class initialization, by filling a new Module through
 * KoinModuleLambda.INSTANCE_9.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class NetworkModule {

    public static final Module module;

    static {

        KoinModuleLambda koinModuleLambda0 = KoinModuleLambda.INSTANCE_9;

        Module moduleDsl = new Module();

        koinModuleLambda0.invoke(moduleDsl);

        module = moduleDsl;

    }

}
