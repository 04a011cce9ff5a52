/*
 * Renders a throwable as text: its toString and indented stack frames, then its cause chain under
 * "Caused by: " headers, then each suppressed exception, numbered and indented two more spaces. A
 * null throwable gives an empty string, and each block begins with a newline so the result can
 * follow a message.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.error.SuppressedUtil;

/**
 * Util class to allow uniform formatting of throwables.
 */
public final class ThrowableFormatter {

	public static String format(Throwable t) {
		return format(t, 2);
	}
	
	public static String format(Throwable t, int spaces) {
		return formatChain(t, spaces, false);
	}
	
	private static String formatChain(Throwable t, int spaces, boolean cause) {
		if (t != null) {
			// first throwable
			StringBuilder buffer = new StringBuilder();		
			buffer.append('\n');
			
			// The header is indented by spaces - 2, so the default of 2 puts it at the margin,
			// while frames always get two spaces.
			for (int i = 0; i < spaces - 2; i++) {
				buffer.append(' ');
			}
			
			if (cause) {
				buffer.append("Caused by: ");
			}
			buffer.append(t);
			buffer.append(format(t.getStackTrace()));
			
			// recursively append all the real causes...
			if (t.getCause() != null) {
				// A cause keeps the same indent as its parent, with one block per level until
				// getCause returns null.
				buffer.append(formatChain(t.getCause(), spaces, true));
			}
			    
			if (SuppressedUtil.hasSuppressed(t)) {				
				Throwable[] suppressed = SuppressedUtil.getSuppressed(t);
				for(int i = 0; i < suppressed.length; i++) {
					Throwable sup = suppressed[i];
					buffer.append('\n');
					
					for (int j = 0; j < spaces - 2; j++) {
						buffer.append(' ');
					}
					
					buffer.append("Suppressed " + (i + 1) + "/" + suppressed.length + ": ");
					// The nested call starts with its own newline and indents by spaces, so with
					// spaces 2 this gives "Suppressed 1/2: " on one line and the suppressed
					// exception two spaces in on the next.
					buffer.append(format(sup, spaces + 2));
				}
			}
			
			return buffer.toString();
		} else {
			return "";
		}
	}
	
	public static String format(StackTraceElement[] stack) {
		return format(stack, 2);
	}
	
	public static String format(StackTraceElement[] stack, int spaces) {
		StringBuilder buffer = new StringBuilder();
		if (stack != null) {
			for (int i = 0; i < stack.length; i++) {
				String line = stack[i].toString();
				buffer.append('\n');
				for (int j = 0; j < spaces; j++) {
					buffer.append(' ');
				}
				buffer.append("at ");
				buffer.append(line);
			}
		}
		return buffer.toString();
	}
	
}
