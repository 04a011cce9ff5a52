package com.elvovex.lib.util;

/**
 * A line of a properties text: either a comment line or a key line.
 */
public abstract class Line {
  
  /**
   * Constructs a line representing a blank line with no comment.
   */
  public static CommentLine blankLine() {
    // A blank line is a comment line with null text; other code tells blank from comment only by
    // that null.
    return Line.commentLine(null);
  }
  
  /**
   * Constructs a line representing a comment.
   */
  public static CommentLine commentLine(final String txt) {
    return CommentLine.create(txt);
  }
  
  /**
   * Constructs a line representing a key line.
   */
  public static KeyLine keyLine(final String key) {
    return KeyLine.create(key);
  }


  /**
   * Constructor only to be accessed by subclasses.
   */
  Line() {
  }
  
}
