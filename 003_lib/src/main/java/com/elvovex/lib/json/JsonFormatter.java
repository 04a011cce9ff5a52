package com.elvovex.lib.json;

import com.elvovex.lib.io.EncodingOutput;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.text.StringUtil2;

import java.util.regex.Pattern;

/**
 * Writes JSON values in a relaxed, human-readable form: names and strings unquoted where
 * possible, no commas, and ''' blocks for multi-line text.
 */
final class JsonFormatter {

	  public static final JsonFormatter INSTANCE = new JsonFormatter();

	  /**
	   * A name containing any of these characters or comment starts anywhere must be quoted.
	   */
	  private static final Pattern QUOTE_NEEDED =
	      Pattern.compile("[,\\{\\[\\}\\]\\s:#\"']|//|/\\*");

	  private JsonFormatter() {
	  }
	  
	  /** True for the JSON punctuation characters that force a quoted string. */
	  static boolean isPunctuation(int c) {
	    return c == '{' || c == '}' || c == '[' || c == ']' || c == ',' || c == ':';
	  }
	  
	  /** Writes a newline and the given indentation. */
	  void newline(EncodingOutput out, int depth) throws IoException {
		  out.writeChars("\n");
		  for (int i = 0; i < depth; i++) {
			  out.writeChars("  ");
		  }
	  }
	  
	  /**
	   * The prefix goes before a scalar or an empty container, usually " " after a name. With
	   * inline set, a non-empty container drops the prefix and starts on a new line at depth
	   * instead.
	   */
	  public void write(JsonValue value, EncodingOutput out, int depth, String prefix, boolean inline) throws IoException {
		    if (value == null) {
		      out.writeChars(prefix);
		      out.writeChars("null");
		      return;
		    }
		    
		    switch (value.getType()) {
		      case OBJECT:
		    	boolean multiLine = false;
		    	boolean started = false;
	    		JsonObject object = value.asObject();
	    	  // braces are only written when nested or prefixed; a top-level object is written without them.
	    	  if ((depth > 0) || (prefix.length() > 0)) {
	    		  multiLine = true;
		    	  // newline and indent if non-empty, otherwise write the prefix.
		    	  if (inline) {
		    		  if (object.size() > 0) {
		    			  newline(out, depth);
		    		  } else {
		    	          out.writeChars(prefix);
		    		  }
		    	  }
		          // go through all items.
		    	  out.writeChar('{');
		    	  started = true;
	    	  }
	          // For a braceless top-level object, properties are separated by newlines at the same
	          // depth, with no newline before the first.
	          for (int i = 0; i < object.size(); i++) {
	        	  String name = object.nameAt(i);
	        	  if (multiLine) {
	        		  newline(out, depth + 1);
	        	  } else {
	        		  if (i > 0) {
		        		  newline(out, depth);
	        		  }
	        	  }
	        	  out.writeChars(quoteIfNeeded(name));
	        	  out.writeChars(":");
	              // the value is separated from the name by a space
	        	  String firstPrefix;
	        	  int firstDepth;
	        	  boolean firstMultiLine;
	        	  // Inside braces the value nests one level deeper; in a braceless top-level
	        	  // object it stays at depth. Either way inline is set, so a non-empty container
	        	  // breaks onto its own line.
	        	  if (multiLine) {
	        		  firstPrefix = " ";
	        		  firstDepth = depth + 1;
	        		  firstMultiLine = true;
	        	  } else {
	        		  firstPrefix = " ";
	        		  firstDepth = depth;
	        		  firstMultiLine = true;
	        	  }
	        	  // A null value is written as the prefix followed by null, by the check at the
	        	  // top.
	        	  write(object.get(name), out, firstDepth, firstPrefix, firstMultiLine);
	          }
	          if (started) {
	        	  // closing newline only if non-empty.
	        	  if (object.size() > 0) {
	        		  newline(out, depth);
	        	  }
	        	  out.writeChar('}');
	          }
		        break;
		      case ARRAY:
		    	  // Arrays are always bracketed, even at top level.
		    	  JsonArray array = value.asArray();
		    	  // newline and indent if non-empty, otherwise write the prefix.
		    	  int length = array.size();
		    	  if (inline) {
		    		  if (length > 0) {
		    			  newline(out, depth);
		    		  } else {
		    	          out.writeChars(prefix);
		    		  }
		    	  }
	          // go through all items.
		      out.writeChar('[');
		      for (int i = 0; i < length; i++) {
		    	  newline(out, depth + 1);
		    	  // Items already start on their own line, so they get no prefix and no inline
		    	  // break.
		    	  write(array.get(i), out, depth + 1,"", false);
		      }
		      // last newline if non-empty
		      if (length > 0) {
		    	  newline(out, depth);
		      }
		      out.writeChar(']');
		      break;
		      case BOOLEAN:
		        out.writeChars(prefix);
		        out.writeChars(value.asBoolean() ? "true" : "false");
		        break;
		      case STRING:
		        // write out string unquoted, double-quoted or as a ''' block
		        writeString(value.asString(), out, depth, prefix);
		        break;
		      default:
					// write out simple value using the value's own toString() method.
			        out.writeChars(prefix);
					out.writeChars(value.toString());
		    }
		  }

	  /** Wraps the name in quotes if it is empty or contains punctuation, whitespace, quotes or a comment start. */
	  private static String quoteIfNeeded(String name) {
	    if ((name.length() == 0) || QUOTE_NEEDED.matcher(name).find()) {
	      return "\"" + JsonWriter.escape(name) + "\"";
	    }
	    return name;
	  }

	  /** Writes a string unquoted when it cannot be misread, otherwise double-quoted, as a
	   *  ''' block, or double-quoted with escapes. */
	  private void writeString(String value, EncodingOutput out, int depth, String prefix)
	      throws IoException {
	    // An empty string is always quoted, since nothing written bare would read back as it.
	    if (value.length() == 0) {
	      out.writeChars(prefix + "\"\"");
	      return;
	    }
	    // quoting is needed for control characters, leading or trailing whitespace, leading
	    // quotes, comment starts or punctuation, and for strings that read as a literal.
	    char last = value.charAt(value.length() - 1);
	    char second = value.length() > 1 ? value.charAt(1) : 0;
	    char third = value.length() > 2 ? value.charAt(2) : 0;
	    boolean hasTab = false;
	    // Any of tab, newline, carriage return, form feed or backspace forces quoting.
	    for (char c : value.toCharArray()) {
	    	if (isSpaceChar(c)) {
	    		hasTab = true;
	    		break;
	    	}
	    }
	    if (hasTab
	    	|| (JsonChars.isWhitespace(value.charAt(0))) || (JsonChars.isWhitespace(last)
	    	|| (value.charAt(0) == '"') || (value.charAt(0) == '\'')) || (value.charAt(0) == '#')
	        || ((value.charAt(0) == '/') && ((second == '*') || (second == '/')))
	        || isPunctuation(value.charAt(0)) || (JsonChars.findSpecial(value, true) != null)
	        || (isBareLiteral(value))) {
		  // needs to be quoted if any of these characters are found...
	      boolean unescapedNeeded = true; // no character needs escaping
	      for (char c : value.toCharArray()) {
		      if (needsEscape(c)) {
		    	  unescapedNeeded = false;
		    	  break;
		      }
	      }
	      if (unescapedNeeded) {
	        out.writeChars(prefix + "\"" + value + "\"");
	        return;
	      }
	      // backspace and form feed rule out a ''' block; carriage returns are dropped from it.
	      boolean escape = true;
	      boolean hasNonWhitespace = false;
	      for (char c : value.toCharArray()) {
	    	  if (needsEscapeInline(c)) {
	    		  escape = false;
	    		  break; 
	    	  }
    		  if (!JsonChars.isWhitespace(c)) {
    			  hasNonWhitespace = true;
    		  }
	      }
	      // A block needs at least one non-whitespace character and must not contain ''' itself,
	      // which would end it early.
	      if ((escape) && (hasNonWhitespace) && (!value.contains("'''"))) {
	        writeBlock(value, out, depth, prefix);
	      } else {
	        // escape and per default write simple string inline
	        out.writeChars(prefix + "\"" + JsonWriter.escape(value) + "\"");
	      }
	    } else {
	      // Nothing in the string can be misread, so it is written bare after the prefix.
	      out.writeChars(prefix + value);
	    }
	  }

	  /** Emits a string as a ''' block, indented on its own lines when it has several lines. */
	  private void writeBlock(String value, EncodingOutput out, int depth, String prefix)
	      throws IoException {
	    // Carriage returns are dropped and the split keeps trailing empty strings, so "a\n" gives
	    // two lines and its final newline survives.
	    String[] lines = StringUtil2.replace(value, "\r", "").split("\n", -1);
	    if (lines.length == 1) {
	      out.writeChars(prefix + "'''");
	      out.writeChars(lines[0]);
	      out.writeChars("'''");
	    } else {
	      // A multi-line block starts on a new line one level deeper and does not write the
	      // prefix.
	      depth++;
	      newline(out, depth);
	      out.writeChars("'''");
	      for (String line : lines) {
	        // Empty lines get no indentation, leaving no trailing spaces.
	        newline(out, (line.length() > 0) ? depth : 0);
	        out.writeChars(line);
	      }
	      newline(out, depth);
	      out.writeChars("'''");
	    }
	  }

	  /** True when the string would read as a JSON literal, e.g. {@code "true, foo"}. */
	  private static boolean isBareLiteral(String value) {
		// Examples: "true" and "null, x" return true; "trueish" and "true story" return false
		// because the literal is followed by other text.
		int end;
		if (value.startsWith("true") || value.startsWith("null")) {
		  end = 4;
	    } else if (value.startsWith("false")) {
		  end = 5;
		} else {
	      return false;
		}
		// a literal followed only by whitespace, or by a comma, closing bracket or comment
		// start, would be read as the literal
		while ((end < value.length()) && JsonChars.isWhitespace(value.charAt(end))) {
		  end++;
		}
		if (end == value.length()) {
	      return true;
		}
		char next = value.charAt(end);
		return (next == ',') || (next == '}') || (next == ']') || (next == '#')
		  || ((next == '/') && (value.length() > end + 1)
		    && ((value.charAt(end + 1) == '/') || (value.charAt(end + 1) == '*')));
	  }

	  /**
	   * The control characters that force a string to be quoted.
	   */
	  private static boolean isSpaceChar(char c) {
		    switch (c) {
	        	case '\t':
	        	case '\n':
	        	case '\r':
	        	case '\f':
	        	case '\b':
	        		return true;
		     }
		     return false;
	  }
	  
	  /**
	   * Exactly the characters JsonWriter.escape rewrites; if none occur, the quoted string can be
	   * written verbatim.
	   */
	  private static boolean needsEscape(char c) {
	    switch (c) {
	    	case '\\':
	    	case '"':
    		case '\t':
    		case '\n':
    		case '\r':
    		case '\f':
    		case '\b':
    			return true;
	    }
	    return false;
	  }

	  /** True for backspace and form feed. */
	  private static boolean needsEscapeInline(char c) {
		    // Tab, newline and carriage return can stand literally in a ''' block, so only form
		    // feed and backspace remain.
		    switch (c) {
	    		case '\t':
	    		case '\n':
	    		case '\r':
	    			return false;
		    }
		    return isSpaceChar(c);
	  }
}
