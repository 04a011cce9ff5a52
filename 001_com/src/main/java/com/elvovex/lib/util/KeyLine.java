package com.elvovex.lib.util;

import com.elvovex.lib.boot.error.BootException2;

/**
 * A key line in the properties file.
 */
public final class KeyLine extends Line {

  String key;
  
  /**
   * Private constructor for KeyLine. Must be created inside this class as all creation must be generated internally.
   */
  private KeyLine() {
  }

  /**
   * Internal create.
   */
  static KeyLine create(final String key) {
    // Keys must fit on one line and must not start with a space because parsing trims keys and
    // splits lines; a null key fails with a NullPointerException.
    if ((key.indexOf('\n') >= 0) || (key.length() == 0) || (key.charAt(0) == ' ')) {
      throw new BootException2("KEY cannot contain newline characters, be 0-length or start with space.");
    }

    final KeyLine line = new KeyLine();
    line.key = key;
    return line; 
  }
  
}
