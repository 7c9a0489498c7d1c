package app.di;

import af.a_2;

public abstract class StorageModule {

    /**
     * Set once at class initialization from KoinModuleLambda INSTANCE_0, never reassigned.
     */
    public static final a_2 module;

    static {

        KoinModuleLambda koinModuleLambda0 = KoinModuleLambda.INSTANCE_0;

        a_2 moduleDsl = new a_2();

        koinModuleLambda0.invoke(moduleDsl);

        module = moduleDsl;

    }

}
