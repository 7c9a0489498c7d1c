/*
 * Declares an unchecked exception that carries no message or cause of its own.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.exceptions;

public final class CameraTimeoutException extends RuntimeException {

}
