package com.cyvevex.digipass.sdk.utils.utilities;

/**
 * This class represents exceptions from SDK Utilities.
 * It carries an error code.
 * 
 */
public class UtilitiesSDKException extends Exception {

	/**
	 * Instantiates an exception with an error code.
	 * 
	 * @param errorCode
	 *            Error code of the exception.
	 */
	public UtilitiesSDKException(int errorCode) {
		// No message is set, so getMessage returns null for this form.
		super();
		this.errorCode = errorCode;
	}

	/**
	 * A cause is associated with this exception.
	 * 
	 * @param errorCode
	 *            Error code of the exception.
	 * @param e
	 *            Cause of this exception.
	 */
	public UtilitiesSDKException(int errorCode, Throwable e) {
		// Throwable takes the cause's toString as this exception's message.
		super(e);
		this.errorCode = errorCode;
	}

	/**
	 * Return the error code.
	 * 
	 * @return Error code from Utilities SDK exceptions.
	 */
	public int getErrorCode() {
		return errorCode;
	}

	private int errorCode;
}
