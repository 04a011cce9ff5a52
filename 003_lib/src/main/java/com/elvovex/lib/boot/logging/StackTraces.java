package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.exception.SuppressedExceptions;

/**
 * Helper to format stack traces of exceptions.
 * 
 */
public final class StackTraces {
	
	/**
	 * Formats a throwable including cause and suppressed throwable 
	 * stack traces and messages in a hierarchical/indented manner.
	 */
	public static String formatThrowable(Throwable throwable) {
		// Uses an indent of 2, so the top-level throwable line gets no leading spaces and its
		// frames are indented by two.
		return formatThrowable(throwable, 2);
	}
	
	public static String formatThrowable(Throwable throwable, int indent) {
		return formatThrowable(throwable, indent, false);
	}
	
	/**
	 * Returns an empty string for null, so callers can append the result without a check. Every
	 * non-empty result starts with a newline.
	 */
	private static String formatThrowable(Throwable throwable, int indent, boolean causedBy) {
		if (throwable != null) {
			// make sure start on new line!
			StringBuilder buffer = new StringBuilder();
			buffer.append('\n');
			// The header line sits two columns left of the indent, so it lines up with the
			// parent's "at" frames. Indents below 2 add no spaces.
			for (int i=0; i<indent-2; i++) {
				buffer.append(' ');
			}
			if (causedBy) {
				buffer.append("Caused by: ");
			}
			buffer.append(throwable);
			buffer.append(formatStackTrace(throwable.getStackTrace()));
			
			// include cause?
			if (throwable.getCause() != null) {
				// The cause keeps the same indent and is only marked with "Caused by:". Suppressed
				// throwables are nested two deeper.
				buffer.append(formatThrowable(throwable.getCause(), indent, true));
			}
			
			// any suppressed exceptions?
			if (SuppressedExceptions.hasSuppressed(throwable)) {
				Throwable[] sup = SuppressedExceptions.getSuppressed(throwable);
				for (int i=0; i<sup.length; i++) {
					Throwable s = sup[i];
					buffer.append('\n');
					for (int j=0; j<indent-2; j++) {
						buffer.append(' ');
					}
					// Numbers each suppressed throwable, for example "Suppressed 2/3: ".
					buffer.append("Suppressed " + (i + 1) + "/" + sup.length + ": ");
					buffer.append(formatThrowable(s, indent + 2));
				}
			}
			
			return buffer.toString();
		}
		return "";
	}
	
	/**
	 * Formats the given stack trace as a useful multi line text containing the
	 * stack trace elements accordingly.
	 */
	public static String formatStackTrace(StackTraceElement[] trace) {
		return formatStackTrace(trace, 2);
	}

	/**
	 * A null trace gives an empty string. Each frame goes on its own line, led by a newline and
	 * indent spaces.
	 */
	public static String formatStackTrace(StackTraceElement[] trace, int indent) {
		StringBuilder buffer = new StringBuilder();
		if (trace != null) {
			for (int i=0; i<trace.length; i++) {
				StackTraceElement element = trace[i];
				String text = element.toString();
					
				// append
				buffer.append('\n');
				for (int j=0; j<indent; j++) {
					buffer.append(' ');
				}
				buffer.append("at ");
				buffer.append(text);
			}
		}
		return buffer.toString();
	}
	
}
