package com.elvovex.lib.text.glyph;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.math.MathUtil;

public final class TextMarkup {
	
  private final static MarkupLookup DEFAULT_LOOKUP = new NullLookup();

  public static CharSequence parse(String text) {
    return parse(text, DEFAULT_LOOKUP);
  }
  
	/** Parses the markup text and creates character stylings.
	 * 
	 * <TABLE>
	 *   <TR><TD><B>text to format</B></TD><TD><B>format tag</B></TD></TR>
	 *   <TR><TD>code</TD><TD>{CODE}...{/CODE}</TD></TR>
	 *   <TR><TD>bold</TD><TD>{BOLD}...{/BOLD}</TD></TR>
	 *   <TR><TD>underline</TD><TD>{LINE}...{/LINE}</TD></TR>
	 *   <TR><TD>kill (strikethrough)</TD><TD>{KILL}...{/KILL}</TD></TR>
	 *   <TR><TD>tint</TD><TD>{TINT:color}...{/TINT}</TD></TR>
	 *   <TR><TD>fill</TD><TD>{FILL:color}...{/FILL}</TD></TR>
	 *   <TR><TD>newline</TD><TD>{WRAP}</TD></TR>
	 *   <TR><TD>link</TD><TD>{LINK:target}...{/LINK}</TD></TR>
	 *   <TR><TD>icon</TD><TD>{ICON:name}</TD></TR>
	 * </TABLE> 
	 *  
	 * @param text - a plain (unformatted) text.
	 * @param lookup - resolves icons and handles links, may be null.
	 * @return The decorated text.
	 */
	public static CharSequence parse(String text, MarkupLookup lookup) {
		// handle null
		if (text == null) {
			return null;
		}
		
		// simple optimization if no tags are found at all
		if (text.indexOf('{') < 0) {
			return text;
		}
		
		com.elvovex.lib.core.text.glyph.style.StyledText result = new com.elvovex.lib.core.text.glyph.style.StyledText(text);
		// Work on a copy so markup tags can be deleted in place while earlier ranges keep their
		// positions relative to the remaining text.
		try {
		  // scan string
		  String lastLink = null;
		  int lastLinkStart = 0;
		  // handle markup: text tag
		  int last = 0;
      boolean code = false;
		  boolean line = false;
		  boolean kill = false;
		  boolean bold = false;
		  boolean tint = false;
		  int tintColor = 0;
		  int fillColor = 0;
      int tag = 0;
      // Each pass styles the plain run between the previous tag end and this tag with every flag
      // still open, then consumes the tag; "last" always points just past the removed tag.
      while ((tag = result.indexOf('{', last)) >= 0) {
        if (code) {
          result.markRange(last, tag - last);
        }
        if (line) {
          result.wrapRange(last, tag - last);
        }
        if (kill) {
          result.eraseRange(last, tag - last);
        }
        if (tint) {
          result.tintRange(tintColor, last, tag - last);
        }
        if (fillColor != 0) {
          result.setLevelRange(fillColor, last, tag - last);
        }
        if (bold) {
          result.underlineRange(last, tag - last);
        }
        // Link text is recolored only while a LINK is open and the lookup supplies a link color; a
        // null lookup never colors links.
        if ((lastLink != null) && (lookup != null) && (lookup.hasLinkColor())) {
          result.tintRange(lookup.getLinkColor(), last, tag - last);
          if (lookup.isLinkUnderlined()) {
            result.wrapRange(last, tag - last);
          }
        }
      	
      	int tagEnd = result.indexOf('}', tag);
        // An unclosed brace is treated as a two-char tag, e.g. "{X" at 4 gives a tag value from 5
        // to 6.
        if (tagEnd < 0) {
          // illegal format
          Log.debug("Illegal tag format at index " + tag + " for text: " + result);
          tagEnd = tag + 2;
        }
        // Tags are matched by prefix, so "{BOLDX}" also counts as BOLD; the closing forms are
        // tested after their opening forms and still match because "/" is not a prefix of the
        // opening names.
        String tagValue = result.substring(tag + 1, tagEnd);
        if (tagValue.startsWith("CODE")) {
          result.delete(tag, tagEnd + 1);
          code = true;
          last = tag;
        } else if (tagValue.startsWith("/CODE")) {  
          result.delete(tag, tagEnd + 1);
          code = false;
          last = tag;
        } else if (tagValue.startsWith("BOLD")) {
          result.delete(tag, tagEnd + 1);
          bold = true;
          last = tag;
        } else if (tagValue.startsWith("/BOLD")) {  
          result.delete(tag, tagEnd + 1);
          bold = false;
          last = tag;
        } else if (tagValue.startsWith("LINE")) {
          result.delete(tag, tagEnd + 1);
          line = true;
          last = tag;
        } else if (tagValue.startsWith("/LINE")) {  
          result.delete(tag, tagEnd + 1);
          line = false;
          last = tag;
        } else if (tagValue.startsWith("KILL")) {
          result.delete(tag, tagEnd + 1);
          kill = true;
          last = tag;
        } else if (tagValue.startsWith("/KILL")) {  
          result.delete(tag, tagEnd + 1);
          kill = false;
          last = tag;
        } else if (tagValue.startsWith("TINT")) { 
          // delete tag  
          result.delete(tag, tagEnd + 1);
          // Anything after the five chars "TINT:" is the hex color; an optional "0x" is dropped,
          // and parsing through long lets eight-digit ARGB values such as FFFF0000 wrap into a
          // negative int.
          if (tagValue.length() >= 5) {
            String color = tagValue.substring(5);
            if (color.startsWith("0x")) color = color.substring(2);
            try {
              tintColor = (int)Long.parseLong(color, 16);
            } catch (NumberFormatException ex) {
              // handle any conversion error...
              Log.debug("Illegal TINT-color.", ex);
              tintColor = 0xFFFF0000; // red
            }
          } else {
            Log.debug("Illegal TINT-format (too short)");
            tintColor = 0xFFFF0000; // red
          }  
          tint = true;
          last = tag;
        } else if (tagValue.startsWith("/TINT")) {
          result.delete(tag, tagEnd + 1);
          tint = false;
          last = tag;
        } else if (tagValue.startsWith("FILL")) {
          // delete tag  
          result.delete(tag, tagEnd + 1);
          // A fill color of 0 means no fill, so "{FILL:0}" acts the same as "{/FILL}".
          if (tagValue.length() >= 5) {
            String color = tagValue.substring(5);
            if (color.startsWith("0x")) color = color.substring(2);
            try {
              fillColor = (int)Long.parseLong(color, 16);
            } catch (NumberFormatException ex) {
              // handle any conversion error...
              Log.debug("Illegal FILL-color.", ex);
              fillColor = 0xFFFF0000; // red
            }
          } else {
            Log.debug("Illegal FILL-format (too short)");
            fillColor = 0xFFFF0000; // red
          }  
          last = tag;
        } else if (tagValue.startsWith("/FILL")) {
          result.delete(tag, tagEnd + 1);
          fillColor = 0;
          last = tag;
        } else if (tagValue.startsWith("WRAP")) {
          result.delete(tag, tagEnd + 1);
          // The newline takes the tag's place, so "last" stays at it and the newline char joins
          // the next styled run.
          result.insertNewline(tag);
          last = tag;
        } else if (tagValue.startsWith("LINK")) {
          // handle link
          result.delete(tag, tagEnd + 1);
          if (tagValue.length() >= 5) {
            lastLink = tagValue.substring(5);
          } else {
            Log.debug("Illegal LINK-format (too short)");
            lastLink = "";
          }  
          lastLinkStart = tag;
          last = tag;
        } else if (tagValue.startsWith("/LINK")) {
          // handle link end
          result.delete(tag, tagEnd + 1);
          if (lookup != null) {
            if (lastLink != null) {
              // The link range runs from the removed opening tag to the removed closing tag, in
              // positions of the final text.
              lookup.handleLink(lastLink, tint, tintColor, lastLinkStart, tag - lastLinkStart);
            }
          } else {
            Log.warn("LINK created without lookup.");
          }
          lastLink = null;  
          last = tag;
        } else if (tagValue.startsWith("ICON")) {
          // handle icon
          result.delete(tag, tagEnd + 1);
          Surface icon;
          if (tagValue.length() >= 5) {
            if (lookup != null) {
              // try to load icon
              String iconName = tagValue.substring(5);
              icon = lookup.loadIcon(iconName);
            } else {
              Log.warn("ICON created without lookup.");
              icon = null;
            }
          } else {
            Log.debug("Illegal ICON-format (too short)");
            icon = null;
          }  
          // An icon is inserted even when null, so a failed lookup still holds one position in the
          // text.
          result.insertColor(icon, tag);
          last = tag;
        } else {
          // Unknown tags are left in the text and scanning resumes after their closing brace, or
          // at the next opening brace if one comes before that closing brace.
          int nextTag = result.indexOf('{', tag + 1);
          last = ((nextTag >= 0) && (nextTag < tagEnd)) ? nextTag : tagEnd + 1;
        }
      }
      // handle tags not closed
      if (code) {
        result.markRange(last, result.length() - last);
      }
      if (line) {
        result.wrapRange(last, result.length() - last);
      }
      if (kill) {
        result.eraseRange(last, result.length() - last);
      }
      if (tint) {
        result.tintRange(tintColor, last, result.length() - last);
      }
      if (fillColor != 0) {
        result.setLevelRange(fillColor, last, result.length() - last);
      }
      if (bold) {
        result.underlineRange(last, result.length() - last);
      }
      if ((lastLink != null) && (lookup != null) && (lookup.hasLinkColor())) {
        result.tintRange(lookup.getLinkColor(), last, result.length() - last);
        if (lookup.isLinkUnderlined()) {
          result.wrapRange(last, result.length() - last);
        }
      }
		} catch (Exception ex) {
			Log.warn("StringDecorated: error parsing text \"" + text + "\".", ex);
			// return whatever we've done upto the point the error occured
		}
	
		// done
		return result;
	}

	/** Tints all text with the given color.
	 * 
	 * @param text The text to be tinted.
	 * @param color The ARGB color to use for tinting such as 0xFFFF0000 (red).
	 * @return A tinted character sequence.
	 */
	public static StyledText tint(String text, int color) {
		return tint(text, color, 0, text.length());
	}

	/** Tints the given region as selected with the given color.
	 * 
	 * @param text The text to be tinted.
	 * @param color The ARGB color to use for tinting such as 0xFFFF0000 (red).
	 * @param start The start of the region.
	 * @param length The length of the region.
	 * @return A tinted character sequence.
	 */
	public static StyledText tint(String text, int color, int start, int length) {
		com.elvovex.lib.core.text.glyph.style.StyledText result = new com.elvovex.lib.core.text.glyph.style.StyledText(text);
		result.tintRange(color, start, length);
		return result;
	}

	/** Kills the whole string (strikethrough).
	 * 
   * @param text The text to be killed.
   * @return A killed character sequence.
	 */
	public static StyledText kill(String text) {
		return kill(text, 0, text.length());
	}

  /** Kills the given region of the string (strikethrough).
   * 
   * @param text The text to be killed.
   * @param start The start of the region.
   * @param length The length of the region.
   * @return A killed character sequence.
   */
	public static StyledText kill(String text, int start, int length) {
		com.elvovex.lib.core.text.glyph.style.StyledText result = new com.elvovex.lib.core.text.glyph.style.StyledText(text);
		result.eraseRange(start, length);
		return result;
	}
	
	/** Bolds the whole string.
	 * 
	 * @param text The text to bold.
	 * @return A bolded character sequence.
	 */
	public static StyledText bold(String text) {
		return bold(text, 0, text.length());
	}
	
	/** Bolds the given region of the string.
	 * 
	 * @param text The text to bold.
	 * @param start The start of the region.
	 * @param length The length of the region.
	 * @return A bolded character sequence.
	 */
	public static StyledText bold(String text, int start, int length) {
		com.elvovex.lib.core.text.glyph.style.StyledText result = new com.elvovex.lib.core.text.glyph.style.StyledText(text);
		result.underlineRange(start, length);
		return result;
	}

  /** Searches for the word break preceding the given index, i.e. the last whitespace or newline.
   * 
   * @param text The text to search.
   * @param index The starting index to work search backwards.
   * @return The index of the word break or negative if not found.
   */
  static int lastWordBreak(String text, int index) {
    int space = text.lastIndexOf(' ', index);
    int newl = text.lastIndexOf('\n', index);
    if (space < 0) {
      return newl;
    } else if (newl < 0) {
      return space;
    } else {
      // Both indexes are at least 0 here, so the larger is the nearer break before index.
      return MathUtil.max(space, newl); // get the last of both
    }
  }
  
  /**
   * Returns the first space or newline at or after index, or negative if neither exists.
   */
  static int nextWordBreak(String text, int index) {
    int space = text.indexOf(' ', index);
    int newl = text.indexOf('\n', index);
    if (space < 0) {
      return newl;
    } else if (newl < 0) {
      return space;
    } else {
      return MathUtil.min(space, newl); // get the next of both
    }
  }

  public static String linkifyMail(String text) {
    try {
      // try to linkify mails
      int mail = 0;
      while ((mail = text.indexOf("@", mail)) >= 0) {
        int dot = text.indexOf('.', mail);
        int spaceBreak = TextMarkup.nextWordBreak(text, mail);
        
        // proceed only if mail was found and has a valid next dot...
        if ((mail >= 1) && (text.charAt(mail - 1) != ' ') && (text.charAt(mail - 1) != '\n') && (dot >= 0) && ((spaceBreak < 0) || (spaceBreak > dot))) {
          
          // abort if part of a link...
          int linkStart = text.lastIndexOf("{LINK:", mail);
          int linkControlSpaceBreak = -1;
          if (linkStart >= 0) {
            linkControlSpaceBreak = TextMarkup.nextWordBreak(text, linkStart);
          }
          // An "@" belongs to an existing link when no word break lies between the nearest
          // "{LINK:" and the "@".
          if ((linkStart >= 0) && ((linkControlSpaceBreak < 0) || (linkControlSpaceBreak > mail))){
            // it's a link already, move on...
            mail = text.indexOf("{/LINK}", mail);
            if (mail < 0) {
              mail = text.length();
            }
          } else {
            // so far so good... its a mail address for real...
            
            // remember what parts we have
            int start = TextMarkup.lastWordBreak(text, mail);
            if (start < 0) {
              start = 0;
            } else {
              start++;
            }
            int closingTag = text.lastIndexOf('}', mail);
            if (closingTag > start) {
              start = closingTag + 1;
            }
            int end = TextMarkup.nextWordBreak(text, mail);
            if (end < 0) {
              end = text.length();
            }
            int opening = text.indexOf("{", start);
            if ((opening >= 0) && (opening < end)) {
              end = opening;
            }
            // remove trailing stuff
            if ((end - 1 >= 0) && 
                ((text.charAt(end - 1) == '\n') || (text.charAt(end - 1) == '.') || (text.charAt(end - 1) == '!') || (text.charAt(end - 1) == '?') || (text.charAt(end - 1) == ',') || (text.charAt(end - 1) == ':') || (text.charAt(end - 1) == ';'))) {
              end--;
            }
            // make new link out of it
            String link = "mailto:";
            String mailAddress = text.substring(start, end);
            String part1 = text.substring(0, start);
            String part2 = text.substring(end);
            text = part1 + "{LINK:" + link + mailAddress + "}" + mailAddress + "{/LINK}" + part2;
            // continue near the end of the new link
            mail = start + 6 + link.length() + mailAddress.length() + mailAddress.length() + 6;
          }
        } else {
          // no valid mail... move on
          mail++;
        }
      }
    } catch (Exception ex) {
      Log.warn("StringDecorated: error formatting mail \"" + text + "\".", ex);
      // return whatever we've done upto the point the error occured
    }

    return text;
  }
  
  /** This method escapes each { by placing a zero-width joiner behind it.
   * 
   * @param text The text to be escaped.
   * @return The text escaped.
   */
	public static String escape(String text) {
		if (text != null) {
			// The joiner after each brace stops parse from reading the brace as a tag start.
			text = text.replace("{", "{\u200d");
		}
		return text;
	}

}
