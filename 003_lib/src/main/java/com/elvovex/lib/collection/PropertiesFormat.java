package com.elvovex.lib.collection;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.text.markup.LineReader;

/**
 * Utilities for parsing and formatting properties.
 */
public final class PropertiesFormat {

	static void escape(StringBuilder b, String s, boolean unicode) {
	    // escape string as required in Java 1.x way
	    for (int i = 0; i < s.length(); i++) {
	        char c = s.charAt(i);
	        switch(c) {
	        case '\b': {
	            b.append('\\');
	            b.append('b');
	        } break;
	        case '\t': {
	            b.append('\\');
	            b.append('t');
	        } break;
	        case '\n': {
	            b.append('\\');
	            b.append('n');
	        } break;
	        case '\f': {
	            b.append('\\');
	            b.append('f');
	        } break;
	        case '\r': {
	            b.append('\\');
	            b.append('r');
	        } break;
	        case '\\': {
	            b.append('\\');
	            b.append('\\');
	        } break;
	        default: {
	            if (!unicode || !((c < 0x20) || ((c > 0x7E) && (c < 0xA0)) || (c > 0xFF))) {
	                b.append(c);
	            } else {
	                // unicode escaped format (always four digit)
	                int a = c & 0xFFFF;
	                int h = (a >> 12) & 0xF;
	                int m = (a >>  8) & 0xF;
	                int l = (a >>  4) & 0xF;
	                int o = (a >>  0) & 0xF;
	                b.append('\\');
	                b.append('u');
	                // Hex digits are lowercase; the reader accepts both cases.
	                b.append((char) ((h <= 9) ? ('0' + h) : ('a' + (h - 10))));
	                b.append((char) ((m <= 9) ? ('0' + m) : ('a' + (m - 10))));
	                b.append((char) ((l <= 9) ? ('0' + l) : ('a' + (l - 10))));
	                b.append((char) ((o <= 9) ? ('0' + o) : ('a' + (o - 10))));
	            }
	        } break;
	        }
	    }
	}

	/** Reads a whole logical line. This method is ment for internal use, only. It reads a line (could be continued
	    with a backslash at the end) and returns it as a string. */
	static String readLogicalLine(LineReader reader, StringBuilder buffer, boolean skipComments) {
	    // read properties
	    String logical = null;
	    String line;
	    while ((line = reader.readLine()) != null) {
	        // new line
	        if ((line.length() == 0) || (line.charAt(0) == ' ') || (line.charAt(0) == '#') || (line.charAt(0) == '!')) {
	            // comments or blank lines
	            if (logical == null) {
	                // valid return
	                if (skipComments) {
	                    // skip until next non-comment line
	                    continue;
	                } else {
	                    return line;
	                }
	            } else {
	                // best solution give our broken file
	                Log.warn("Error parsing properties file. Unexpected new line for: " + logical + " (we use best guess to fix)");
	                continue;
	            }
	        } else {
	            // this is a logical line
	            boolean continuation = true;
	            
	            // parse logical line and unescape
	            buffer.setLength(0);
	            for (int i = 0; i < line.length(); i++) {
	                char c = line.charAt(i);
	                if (c == '\\') {
	                    // A trailing backslash marks a continuation; the name "continuation" is
	                    // true when the line is complete.
	                    if (i == (line.length() - 1)) {
	                        // next line
	                        continuation = false;
	                        continue;
	                    }
	                    char e = line.charAt(++i);
	                    switch (e) {
	                    case 'b': buffer.append('\b'); break;
	                    case 't': buffer.append('\t'); break;
	                    case 'n': buffer.append('\n'); break;
	                    case 'f': buffer.append('\f'); break;
	                    case 'r': buffer.append('\r'); break;
	                    case 'u': {
	                        // unicode escaped format
	                        i++;
	                        char h = line.charAt(i);
	                        char m = line.charAt(i+1);
	                        char l = line.charAt(i+2);
	                        char o = line.charAt(i+3);
	                        int a = (((h >= '0' && h <= '9' ? h - '0' : h >= 'a' && h <= 'f' ? 10 + h - 'a' : h >= 'A' && h <= 'F' ? 10 + h - 'A' : 0) << 12) + 
	                                ((m >= '0' && m <= '9' ? m - '0' : m >= 'a' && m <= 'f' ? 10 + m - 'a' : m >= 'A' && m <= 'F' ? 10 + m - 'A' : 0) << 8) + 
	                                ((l >= '0' && l <= '9' ? l - '0' : l >= 'a' && l <= 'f' ? 10 + l - 'a' : l >= 'A' && l <= 'F' ? 10 + l - 'A' : 0) << 4) + 
	                                ((o >= '0' && o <= '9' ? o - '0' : o >= 'a' && o <= 'f' ? 10 + o - 'a' : o >= 'A' && o <= 'F' ? 10 + o - 'A' : 0))) & 0xFFFF;
	                        char c2 = (char) a;
	                        buffer.append(c2);
	                        // The loop's own i++ passes the last digit, so all four digits are
	                        // used.
	                        i += 3;
	                    } break;
	                    default: {
	                        // conforming Java 1.x: just add next char (e.g. also for newline)
	                        buffer.append(e);
	                    } break;
	                    }
	                } else {
	                    // normal character
	                    buffer.append(c);
	                }
	            }
	            
	            if (logical == null) {
	                logical = buffer.toString();
	            } else {
	                logical += buffer.toString();
	            }
	            
	            if (continuation) {
	                // we're complete
	                break;
	            } else {
	                // we're done but need to read next line, too
	                continue;
	            }
	        }
	    }
	    
	    // Returns null at the end of input, or a partial line if the input ends during a
	    // continuation.
	    return logical;
	}

}
