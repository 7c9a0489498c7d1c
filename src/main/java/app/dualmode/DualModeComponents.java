/*
 * Holds the shared DualModeReset, StorageMigrator repository and DualModeStatus that
 * ActivationFlow and FlowPresenter reach through public fields; the ThreadChecker argument is not
 * kept.
 */
package app.dualmode;

import app.startup.StorageMigrator;

import threading.ThreadChecker;

public final class DualModeComponents {
    public final DualModeReset cleaner;
    public final StorageMigrator repository;
    public final DualModeStatus status;

    public DualModeComponents(ThreadChecker threadChecker, StorageMigrator DualModeCredentialRepository, DualModeStatus dualModeStatus, DualModeReset dualModeReset) {
        this.repository = DualModeCredentialRepository;
        this.status = dualModeStatus;
        this.cleaner = dualModeReset;
    }
}
