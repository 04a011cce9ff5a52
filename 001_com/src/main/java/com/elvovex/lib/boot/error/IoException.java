/*
 * Checked I/O exception built on BootException; of returns an existing IoException unchanged and
 * wraps any other throwable as its cause, with the fixed message "I/O Error".
 */
package com.elvovex.lib.boot.error;

/**
 * Checked IO exception.
 */
public class IoException extends BootException {

	public IoException(String format) {
		super(format);
	}

	public IoException(Throwable cause, String format) {
		super(cause, format);
	}

	public IoException(Throwable cause, String format, Object... args) {
		super(cause, format, args);
	}
	
	public static IoException of(Throwable e) {
		if (e instanceof IoException) {
			return (IoException)e;
		} else {
			return new IoException(e, "I/O Error");
		}
	}

}
