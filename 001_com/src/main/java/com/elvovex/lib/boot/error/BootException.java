package com.elvovex.lib.boot.error;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.common.text.format.LocalizedMessage;

/**
 * Abstract base class for Java boot exceptions with regular and runtime variant. The exceptions of these framework are strongly typed and
 * ensure internationalization by providing a format message from an &lt;i18n&gt; string. To always allow catching an exception they are used
 * either as CheckedException or RuntimeWrapperException with the same interface.
 */
public abstract class BootException extends Exception {

	protected final LocalizedMessage detail;

	/* constructors */

	protected BootException(String format) {
		// The null goes to the varargs constructor, so the message is built with no arguments.
		this(format, null);
	}

	protected BootException(String format, Object... args) {
		this(new LocalizedMessage(format, args));
	}

	protected BootException(LocalizedMessage detail) {
		// The plain Throwable message is fixed here from the detail. getMessage is final and
		// re-reads the detail anyway.
		super(detail.getMessage());
		this.detail = detail;
	}

	protected BootException(Throwable cause, String format) {
		this(cause, format, null);
	}

	protected BootException(Throwable cause, String format, Object... args) {
		this(cause, new LocalizedMessage(format, args));
	}

	protected BootException(Throwable cause, LocalizedMessage detail) {
		super(detail.getMessage(), cause);
		this.detail = detail;
	}

	public final LocalizedMessage getDetail() {
		return detail;
	}

	/* overrides */

	@Override
	public final String getMessage() {
		return getDetailMessage();
	}

	public final String format(Locale locale) {
		return detail.getMessage(locale);
	}

	/* general methods */

	public final String getDetailMessage() {
		return detail.getMessage();
	}

	@Override
	public final String getLocalizedMessage() {
		return toString();
	}

	public final String formatMessage(Locale locale) {
		return format(locale);
	}

	/**
	 * This returns only the formatted message for the default locale. Unlike Throwable.toString,
	 * no class name is added.
	 */
	@Override
	public final String toString() {
		return formatMessage(Locale.getDefault());
	}

}
