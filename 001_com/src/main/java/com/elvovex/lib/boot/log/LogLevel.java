/*
 * Four log levels, D, I, W and E, each mapped to its one-letter code by getChar.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.error.BootException2;

/**
 * The logging levels.
 */
public enum LogLevel {
	
	D, I, W, E;

	private final static LogLevel[] VALUES = LogLevel.values();

	public char getChar() {
		switch (this) {
			case D:
				return 'D';
			case I:
				return 'I';
			case W:
				return 'W';
			case E:
				return 'E';
			default:
				// Reached only if a constant is added without a matching case.
				throw new BootException2("Char not implemented: " + this);
		}
	}

}
