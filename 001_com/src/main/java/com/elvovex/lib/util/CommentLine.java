package com.elvovex.lib.util;

import com.elvovex.lib.boot.error.BootException2;

/**
 * A comment line in the properties file.
 */
public final class CommentLine extends Line {

  String text;
  
  /**
   * Private constructor for CommentLine. Must be created inside this class as all creation must be generated internally.
   */
  private CommentLine() {
  }

  /**
   * Internal create.
   */
  static CommentLine create(final String text) {
    // Null text is allowed and marks a blank line; newlines are refused so each comment stays on
    // one serialized line.
    if ((text != null) && (text.indexOf('\n') >= 0)) {
      throw new BootException2("TXT cannot contain newline characters.");
    }
    final CommentLine line = new CommentLine();
    line.text = text;
    return line;
  }
  
}
