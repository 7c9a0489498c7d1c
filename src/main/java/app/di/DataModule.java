package app.di;

import org.koin.core.module.Module;

/**
 * Module with the Gson, HTTP client, web service client and push API singletons.
 */
public abstract class DataModule {
    public static final Module dataModule;
    static {
        // Built once at class initialization from the singletons registered by AppModules id 3.
        AppModules applyFn = AppModules.singletonRegistration;
        Module moduleDsl = new Module();
        applyFn.invoke(moduleDsl);
        dataModule = moduleDsl;
    }
}
