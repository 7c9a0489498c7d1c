/*
 * Mutable, serializable record of one activation. It holds the user title, display name,
 * signature, device code, serial number, activation date, a URL index and two byte vectors. Every
 * field starts unset and is filled only through its setter, so any getter can return null until
 * that setter has run. The one exception is urlIndex, which starts at -1.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.activation.model;

import java.io.Serializable;
import java.util.Date;

public final class ActivationLicense implements Serializable {

    /**
     * -1 until setUrlIndex runs, so a caller can tell an unset index from index 0.
     */
    private int urlIndex = -1;

    private String userTitle;

    private String displayName;

    private String signature;

    private String deviceCode;

    private String serialNumber;

    private Date activationDate;

    private byte[] staticVector;

    private byte[] dynamicVector;

    /**
     * Drops both vectors at once. Afterwards both getters return null while the other fields keep
     * their values.
     */
    public final void clearVectors() {
        this.staticVector = null;
        this.dynamicVector = null;
    }

    public final Date getActivationDate() {
        return activationDate;
    }

    public final String getDeviceCode() {
        return deviceCode;
    }

    public final String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it also change this license.
     */
    public final byte[] getDynamicVector() {
        return dynamicVector;
    }

    public final byte[] getStaticVector() {
        return staticVector;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    public final String getSignature() {
        return signature;
    }

    public final int getUrlIndex() {
        return urlIndex;
    }

    public final String getUserTitle() {
        return userTitle;
    }

    public final void setActivationDate(Date activationDate) {
        this.activationDate = activationDate;
    }

    public final void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setDynamicVector(byte[] dynamicVector) {
        this.dynamicVector = dynamicVector;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Keeps the caller's array reference rather than a copy; the same holds for setDynamicVector.
     */
    public final void setStaticVector(byte[] staticVector) {
        this.staticVector = staticVector;
    }

    public final void setUrlIndex(int urlIndex) {
        this.urlIndex = urlIndex;
    }

    public final void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }
}
