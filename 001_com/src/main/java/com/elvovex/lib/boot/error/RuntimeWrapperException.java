package com.elvovex.lib.boot.error;

import com.elvovex.lib.common.text.format.LocalizedMessage;

/**
 * Typed exception that chains any throwable; also the default type when reading serialized exceptions.
 */
public final class RuntimeWrapperException extends TypedException {

	/**
	 * Package-private: these constructors are used by wrap and the deserializer.
	 */
	RuntimeWrapperException(LocalizedMessage detail) {
		super(detail);
	}

	RuntimeWrapperException(Throwable cause, String format, Object... args) {
		super(cause, format, args);
	}
	
	@Override
	protected byte getType() {
		return 1;
	}

}
