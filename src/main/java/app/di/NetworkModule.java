package app.di;

import af.a_2;

public abstract class NetworkModule {

    /**
     * Set once at class initialization from KoinModuleLambda INSTANCE_9, never reassigned.
     */
    public static final a_2 module;

    static {

        KoinModuleLambda koinModuleLambda0 = KoinModuleLambda.INSTANCE_9;

        a_2 moduleDsl = new a_2();

        koinModuleLambda0.invoke(moduleDsl);

        module = moduleDsl;

    }

}
