package com.elvovex.lib.util;

import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.common.text.reader.TextReader;

/**
 * A Java properties class similar to java.util.Properties. However, one big difference is that the original order of the
 * properties along with their comments is retained if loaded from a string. And newly added properties will be shown in
 * the order they are created, preceeded by the property comment (if any was set).
 * 
 * Also note that empty lines and comment lines (indicated by a "#" or "!" as the first character) are treated as
 * comments. These are retained and written back. The only value that differs from java.util.Properties is that if a
 * line consists of one key without "=" (as the minimal information) a null value will be assumed.
 */
public final class Properties {
  
  
  /**
   * Loads Properties from the given string.
   */
  public static Properties fromText(final String text) {
    // The initial line capacity is a guess of one line per twenty characters; a null text fails
    // here before load is reached.
    return load(new StandardKeyValueMap(text.length() / 20), text);
  }


  /**
   * Loads lenient properties from the given string.
   */
  public static Properties fromTextLenient(final String text) {
    return load(new LenientKeyValueMap(text.length() / 20), text);
  }


  /**
   * Internal load of the text.
   */
  private static Properties load(final KeyValueMap source, final String text) {
    // create properties:
    final Properties newProperties = new Properties(source, ((text != null) ? (text.length()/20) : (source.size() + 8)));
    
    // define the line parser:
    if (text != null) {
      // parse...
      final TextReader reader = TextReader.of(text);
      final StringBuilder strBuffer = new StringBuilder(512); 
  
      // read each line:
      String line;
      // Blank lines are stored as comment lines with null text so that serialization writes them
      // back as empty lines and getComment stops at them.
      while ((line = PropertiesFormat.readLine(reader, strBuffer, false)) != null) {
        // see what we read:
        if (line.trim().length() == 0) {
          // blank line:     
          newProperties.lines.add(Line.blankLine());
          
        } else if ((line.charAt(0) == '#') || (line.charAt(0) == '!')) {
          // comment to place at current position (remove leading space if it's there):
          if ((line.length() >= 2) && (line.charAt(1) == ' ')) {
            // Exactly one space after the marker is dropped, matching the "# " prefix that
            // serialization writes, so comments survive a round trip unchanged.
            newProperties.lines.add(Line.commentLine(line.substring(2)));   
          } else {
            newProperties.lines.add(Line.commentLine(line.substring(1)));   
          }

        } else {
          // some key maybe...
          final int index = line.indexOf("=");
          // Only the first "=" splits the line, so "a = b=c" gives key "a" and value "b=c".
          if (index >= 0) {
            // we got [keyname] = [value]
            String propKey = line.substring(0, index).trim();
            // The value keeps its trailing spaces; only one leading space is removed below, and
            // only when a space also precedes the "=".
            String propValue = line.substring(index+1);
           
            // remove exactly one space if there is one to remove:
            if ((index >= 1) && (line.charAt(index-1) == ' ') && (propValue.length() >= 1) && (propValue.charAt(0) == ' ')) {
              // remove this space:
              propValue = propValue.substring(1);
            }
            
            // add key/value pair:
            source.put(propKey, propValue);
            // A duplicate key adds a second key line while the map keeps one value, so the value
            // is written once for each line.
            newProperties.lines.add(Line.keyLine(propKey));
  
          } else {
            // no = sign means we assume the value null
            String propKey = line.trim();
            // A bare key maps to null, which serialization writes back as the key alone without
            // "=".
            source.put(propKey, null);
            newProperties.lines.add(Line.keyLine(propKey));
          }
        }
      }
    }
    
    // return our new properties object:
    return newProperties;
  }


  /**
   * Our source
   */
  private final KeyValueMap source;
  public KeyValueMap getSource() {
    return this.source;
  }
  
  
  /**
   * Get the key of the value at the specified position.
   */
  public String getKey(final int index) {
    return this.getSource().getKey(index);
  }
  
  /**
   * Get the number of key-value mappings in this Properties.
   */
  public int size() {
    return this.getSource().size();
  }


  /**
   * The parsed properties file lines consisting of comments and keys.
   */
  private final List2 lines;

  
  /**
   * Constructs the properties with the given size.
   */
  private Properties(final KeyValueMap source, final int initialSize) {
    this.source = source;
    this.lines = new List2(initialSize);
  }

  
  /**
   * Returns the comment for the given key or null if there is none.
   */
  public String getComment(final String key) {
    // The comment is the run of non-blank comment lines directly above the first key line, joined
    // with newlines in top-to-bottom order.
    for (int i = 0; i < this.lines.getSize(); i++) {
      final Line line = (Line) this.lines.get(i);
      if ((line instanceof KeyLine) && (key.equals(((KeyLine)line).key))) {
        // found! now get the comment...
        String txt = null;
        int j = i;
        while (j >= 1) {
          // iterate backwards over the comments:
          j--;
          final Line previousLine = (Line) this.lines.get(j);
          if ((previousLine instanceof CommentLine) && (((CommentLine)previousLine).text != null)) {
            // Prepending while walking backwards restores the original order, e.g. lines "a" and
            // "b" above the key give "a\nb".
            txt = ((CommentLine)previousLine).text + ((txt == null) ? "" : "\n" + txt);

          } else {
            // not a comment therefore we are done:
            return txt; 
          }
        }
        
        // end reached:
        return txt;
      }
    }

    // not found:
    return null;
  }

  
  /**
   * Sets the comment lines above the given key. A null value only removes the existing comment.
   */
  public void setValue(final String key, final String value) {
    // remove the old comment:
    this.removeKey(key);
    
    // if value is null we ignore it:
    if (value != null) {
      // The old comment is always removed first, so a null value only deletes the comment and
      // leaves the key line in place.
      if (!this.containsKey(key)) {
        // does not exist..create new:
        this.lines.add(Line.keyLine(key));
      }
      
      // find the line of the key:
      for (int i = 0; i < this.lines.getSize(); i++) {
        final Line line = (Line) this.lines.get(i);
        if ((line instanceof KeyLine) && (key.equals(((KeyLine)line).key))) {
          // found!
          int index = i;
          // Each line of the value becomes its own comment line because CommentLine rejects
          // newlines; insert keeps them above the key in order.
          String[] textLines = StringUtil2.splitLines(value);
          for (int j = 0; j < textLines.length; j++) {
            // insert the comment line above the key:
            this.lines.insert(index++, Line.commentLine(textLines[j]));
          }
          return;
        }
      }
    }
  }

  
  /**
   * Removes the comment lines directly above the given key.
   */
  public void removeKey(final String key) {
    for (int i = 0; i < this.lines.getSize(); i++) {
      final Line line = (Line) this.lines.get(i);
      if ((line instanceof KeyLine) && (key.equals(((KeyLine)line).key))) {
        // found!
        int index = i - 1;
        // Removal stops at a blank line, so comments separated from the key by an empty line are
        // kept.
        while ((index >= 0) && (this.lines.get(index) instanceof CommentLine) && (((CommentLine) this.lines.get(index)).text != null)) {
          // remove last comment line:
          this.lines.remove(index);
          index--;
        }
        
        // done!
        return;
      }
    }
  }

  
  /**
   * Returns true if a line for the given key exists.
   */
  public boolean containsKey(final String key) {
    return this.indexOfKey(key) >= 0;
  }


  /**
   * Returns the line index of the given key or -1.
   */
  public int indexOfKey(final String key) {
    for (int i = 0; i < this.lines.getSize(); i++) {
      final Line line = (Line) this.lines.get(i);
      // The map key may be null here without failing, since equals is called on the stored line
      // key.
      if ((line instanceof KeyLine) && (((KeyLine)line).key.equals(key))) {
        return i;
      }
    }
    
    // no luck..
    return -1;
  }
  

  /**
   * Serialize all key/values using " = " between keys and values.
   */
  public String serialize() {
    return this.serializeWith(false, false);
  }


  /**
   * Serialize all key/values using "=" (tight mode) or " = " between keys and values.
   */
  public String serializeWith(final boolean escapeNewlines, final boolean tightMode) {
    // Lines are written in their stored order first, so loaded comments and ordering round-trip.
    final StringBuilder internalBuffer = new StringBuilder(this.source.size() * 64);
    
    // print ordered first...
    for (int i = 0; i < this.lines.getSize(); i++) {
      // print line:
      final Line line = (Line) this.lines.get(i);
      
      // comment or key line?
      if (line instanceof CommentLine) {
        // comment:
        final String text = ((CommentLine)line).text;
        // A null-text comment line is a blank line and writes only the newline.
        if (text != null) {
          internalBuffer.append("# ").append(text);          
        }
        
      } else {
        // key line:
        final String key = ((KeyLine)line).key;
        // A key line whose key is no longer in the map writes the key as if its value were null.
        final String value = this.source.get(key);
        
        // output key + value:
        PropertiesFormat.appendEscaped(internalBuffer, key, escapeNewlines);
        if (value != null) {
          internalBuffer.append((tightMode) ? "=" : " = ");
          PropertiesFormat.appendEscaped(internalBuffer, value, escapeNewlines);
        }
      }
      
      // finish line:
      internalBuffer.append('\n');
    }
    
    // print remaining keys skipped earlier:
    for (int i = 0; i < this.source.size(); i++) {
      final String key = this.source.getKey(i);
      // Keys put directly into the source map without a line are appended at the end without
      // comments; the linear containsKey makes this quadratic in the key count.
      if (!this.containsKey(key)) {
        // key was not printed before...print now...
        final String value = this.source.get(key);
        
        // Output Key + Value:
        PropertiesFormat.appendEscaped(internalBuffer, key, escapeNewlines);
        if (value != null) {
          internalBuffer.append((tightMode) ? "=" : " = ");
          PropertiesFormat.appendEscaped(internalBuffer, value, escapeNewlines);
        }
  
        // end of line:
        internalBuffer.append('\n');
      }
    }
    
    // copy result:
    return internalBuffer.toString();
  }
  
  
  @Override
  public String toString() {
    return this.serialize();
  }


}
