package app.di;

import org.koin.core.module.Module;

/**
 * Module with the activity and fragment scopes and the splash presenter factories.
 */
public abstract class PresentationModule {
    public static final Module presentationModule;
    static {
        // Built once at class initialization by applying case 2 of AppModules.
        AppModules applyFn = AppModules.activityModuleRegistration;
        Module moduleDsl = new Module();
        applyFn.invoke(moduleDsl);
        presentationModule = moduleDsl;
    }
}
