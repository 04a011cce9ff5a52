package com.elvovex.lib.boot.handle;

import com.elvovex.lib.text.StringUtil2;

/** Method to get a sanitized (valid) name for the given resource.
 * The name is all lowercase and only contains a-z, 0-9, . (point), - (hyphen) and _ (underscore) as valid characters.
 * All invalid characters are represented by an underscore.
 */
public final class NameSanitizer {
  NameSanitizer() {
  }

  /**
   * Example: "My Dir/A+b" becomes "my_dir_a_b". Slashes become underscores first, so the check
   * after '/' never fires after a replaced slash. A null path throws.
   */
  public String sanitize(String path) {
    StringBuilder valid = new StringBuilder(path.length());
    valid.append(StringUtil2.toLower(path));
    char ch;
    for (int i=0; i<valid.length(); i++) {
      ch = valid.charAt(i);
      // Separators and spaces become underscores; a hyphen is only allowed after the first
      // character.
      if (ch == '\\') ch = '_';
      else if (ch == '/') ch = '_';
      else if (ch == ' ') ch = '_';
      else if ((i == 0) || (valid.charAt(i - 1) == '/')) {
        // the first is often a letter but here we also allow digits
        if ("abcdefghijklmnopqrstuvwxyz0123456789._".indexOf(ch) == -1) ch = '_';
      } else if ("abcdefghijklmnopqrstuvwxyz0123456789._-".indexOf(ch) == -1) ch = '_';
      valid.setCharAt(i, ch);
    }


    return valid.toString();    
  }
    
  /** Replaces every backslash in the path with "/". Returns the path unchanged if it is null
   * or contains no backslash.
   */
  public String normalizeSeparators(String path) {
    // Returns the input as is when there is nothing to replace, so no new string is made.
    if ((path == null) || (path.indexOf('\\') < 0)) return path;
    StringBuilder result = new StringBuilder(path.length());
    result.append(path);
    char ch;
    for (int i = 0; i < result.length(); i++) {
      ch = result.charAt(i);
      if (ch == '\\') ch = '/';
      result.setCharAt(i, ch);
    }
    return result.toString();
  }
}
