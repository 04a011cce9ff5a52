/*
 * Checked member of the typed exception pair, tagged with type 2, which ExceptionSerializer reads
 * back as a CheckedException. The of factories return an existing CheckedException unchanged and
 * wrap anything else, so converting a throwable never wraps it twice.
 */
package com.elvovex.lib.boot.error;

import com.elvovex.lib.common.text.format.LocalizedMessage;

/**
 * Type safe checked boot exception.
 */
public final class CheckedException extends TypedException {

	/**
	 * Package-private so ExceptionSerializer can rebuild an exception from a message it has
	 * already decoded.
	 */
	CheckedException(LocalizedMessage detail) {
		super(detail);
	}

	public CheckedException(String format) {
		super(format);
	}

	public CheckedException(String format, Object... args) {
		super(format, args);
	}

	public CheckedException(Throwable cause, String format) {
		super(cause, format);
	}

	public CheckedException(Throwable cause, String format, Object... args) {
		super(cause, format, args);
	}
	
	@Override
	protected byte getType() {
		return 2;
	}
	
	public static CheckedException of(Throwable t) {
		if (t instanceof CheckedException) {
			return (CheckedException)t;
		} else {
			// wrap copies format and arguments from a BootException, or else uses the throwable's
			// message or toString; false selects the checked variant.
			return (CheckedException)wrap(t, false);
		}
	}

	public static CheckedException of(Throwable t, String format) {
		return of(t, format, null);
	}

	public static CheckedException of(Throwable t, String format, Object... args) {
		if (t instanceof CheckedException) {
			return (CheckedException)t;
		} else {
			return new CheckedException(t, format, args);
		}
	}

}
