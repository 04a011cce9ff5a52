package com.elvovex.lib.boot.error;

import com.elvovex.lib.common.text.format.LocalizedMessage;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Abstract base class for Java boot exceptions with regular and runtime variant. The exceptions of these framework are strongly typed and
 * ensure internationalization by providing a format message from an &lt;i18n&gt; string. To always allow catching an exception they are used
 * either as CheckedException or RuntimeWrapperException with the same interface.
 */
public abstract class TypedException extends BootException {
	
	protected TypedException(LocalizedMessage detail) {
		super(detail);
	}

	protected TypedException(String format) {
		super(format);
	}

	protected TypedException(String format, Object... args) {
		super(format, args);
	}

	protected TypedException(Throwable cause, String format) {
		super(cause, format);
	}

	protected TypedException(Throwable cause, String format, Object... args) {
		super(cause, format, args);
	}
	
	/**
	 * Returns the extended exception type.
	 */
	protected abstract byte getType();
	
	/**
	 * This builds a new typed exception with t as its cause. A boot exception keeps its format and
	 * arguments so the message stays localizable. Any other throwable has its plain message used
	 * as the format.
	 */
	protected static TypedException wrap(Throwable t, boolean runtime) {
		String format;
		Object[] args;
		if (t == null) {
			format = "[i18nx]: Error [de]: Fehler [fr]: Erreur [it]: Errore [es]: Error [pt]: Erro [zh]: \u9519\u8bef [ja]: \u30a8\u30e9\u30fc [ko]: \uc624\ub958 [ru]: \u043e\u0448\u0438\u0431\u043a\u0430";
			args = null;
		} else if (t instanceof BootException) {
			BootException u = (BootException)t;
			format = u.getDetail().getFormat();
			args = u.getDetail().getArgs();
		} else {
			format = t.getMessage();
			if (format == null) {
				// Throwable.toString never returns null, so the next check only guards against an
				// overriding toString.
				format = t.toString();
			}
			if (format == null) {
				format = "[i18nx]: Error [de]: Fehler [fr]: Erreur [it]: Errore [es]: Error [pt]: Erro [zh]: \u9519\u8bef [ja]: \u30a8\u30e9\u30fc [ko]: \uc624\ub958 [ru]: \u043e\u0448\u0438\u0431\u043a\u0430";
			}
			args = null; 
		}
		// The caller casts the result, so the runtime flag must match the type it expects.
		return runtime ? new RuntimeWrapperException(t, format, args) : new CheckedException(t, format, args);
	}
	
	// serialization & de-serialization
	
	// package private: used by the serializers
	static final AbstractSerializer fallbackSerializer = new EmptyExceptionSerializer();

	public static final AbstractSerializer serializer = new ExceptionSerializer();

}
