package permission;

/**
 * What a runtime permission request is for.
 */
public enum PermissionRequestType {
    CAMERA,
    NOTIFICATIONS
}
