/*
 * Enumerates two dialog kinds, YES_NO and ALERT, with no further data or behavior.
 */
package com.dorsadex.jemmic.crontosignswiss.shared.dialog.alert;

public enum DialogType {
    YES_NO,
    ALERT
}
