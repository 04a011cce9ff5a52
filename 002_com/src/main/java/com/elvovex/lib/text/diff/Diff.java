/*
 * Collects Change entries in order and renders them as one markup string. Unchanged text is output
 * as is, added text is wrapped in a FILL tag, and deleted text is wrapped in FILL plus KILL tags.
 */
package com.elvovex.lib.text.diff;

import com.elvovex.lib.text.diff.Change;
import com.elvovex.lib.text.diff.ChangeType;
import com.elvovex.lib.text.glyph.TextMarkup;

import java.util.ArrayList;
import java.util.List;

/**
 * Diffs that come back from the Differ class.
 *
 */
public final class Diff {

  private List entries;

  private Diff() {
    // use the create() constructor
  }

  /**
   * cap only sets the list's starting capacity; more entries can still be added.
   */
  public static Diff create(final int cap) {
    Diff diff = new Diff();
    diff.entries = new ArrayList(cap);
    return diff;
  }

  public void add(final Change entry) {
    entries.add(entry);
  }

  public String toMarkup() {
    StringBuilder result = new StringBuilder(entries.size());
    for (int i = 0; i < entries.size(); i++) {
      Change entry = (Change)entries.get(i);
      // Only the entry's text is escaped; the wrapping tags below are added afterwards and stay
      // unescaped.
      String line = TextMarkup.escape(entry.getText());

      // append line;
      switch (entry.getType()) {
      case EQUAL:
        // output the text
        result.append(line);
        break;
        
      case FIXUP_ADD:
        result.append("{FILL:a000ff00}" + line + "{/FILL}");
        break;
        
      case FIXUP_DEL:
        // output with killed
        result.append("{FILL:a0ff6000}" + "{KILL}" + line + "{/KILL}" + "{/FILL}");
        break;
        
      default:
        // Any other type ends rendering with an exception, and no partial result is returned.
        throw new RuntimeException("Type not implemented: " + entry.getType());
      }
    }
    
    return result.toString();
  }

}
