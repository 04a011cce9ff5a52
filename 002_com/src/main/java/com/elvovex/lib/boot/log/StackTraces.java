package com.elvovex.lib.boot.log;

import com.elvovex.lib.codec.CompositeFailure;
import com.elvovex.lib.codec.LocalizedException;

public final class StackTraces {

  /**
   * Indents stack lines by two spaces by default.
   */
  public static String format(Throwable t) {
    return format(t, 2);
  }

  public static String format(Throwable t, int depth) {
    return formatStack(t, depth, false);
  }

  /**
   * causedBy prefixes the header with "Caused by: " for nested causes; a null throwable yields an
   * empty string.
   */
  private static String formatStack(Throwable t, int depth, boolean causedBy) {
    if (t != null) {
      // check whether this is a multi failure or single
      if (t instanceof CompositeFailure) {
        CompositeFailure multi = (CompositeFailure) t;
        
        // yield stack trace for all but also count for easy identification
        StringBuilder text = new StringBuilder();
      	// Each contained failure is numbered as "c/size" and its trace indented twice as deep,
      	// e.g. depth 2 becomes 4.
      	for (int c = 0; c < multi.size(); c++) {
      		LocalizedException msg = multi.get(c);
      		// multi messages are separated by a linebreak
      		text.append('\n'); 
      		// add fixed number of white spaces for alignment of this log output
          for (int i = 0; i < depth; i++) {
            text.append(' ');
          }
          // include stack trace for this message
          text.append("Multi-StackTrace " + (c + 1) + "/" + multi.size() + ": ");
          text.append(msg);
          // Nested failures go through format, so a failure inside one is expanded again with
          // doubled indentation.
          text.append(format(msg, depth + depth));
      	}
        return text.toString();
        
      } else {
        // single message
        StringBuilder text = new StringBuilder();
        text.append('\n');
        if (causedBy) text.append("Caused by: ");
        text.append(t);
        StackTraceElement[] trace = t.getStackTrace();
        if (trace != null) {
          for (int i = 0; i < trace.length; i++) {
            String elem = trace[i].toString();
            text.append('\n');
            for (int x = 0; x < depth; x++) {
              text.append(' ');
            }
            text.append(elem);
          }
        }
        // Causes keep the same indentation and are appended after the current trace.
        if (t.getCause() != null) text.append(formatStack(t.getCause(), depth, true));
        return text.toString();
      }

    } else {
      // no stack trace
      return "";
    }
  }

}
