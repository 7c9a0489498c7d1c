package app.config;

/**
 * The error-mapping mode of app.utils.CommonUtils.errorForCode (only STANDARD exists).
 */
public enum Mode {
    STANDARD
}
