/*
 * Pairs a string with a list of CharStyle objects indexed by character position. Styles are
 * created lazily, so the list can be shorter than the text and can hold nulls. Range setters loop
 * over single-index setters, which call ensureStyle to grow the list and create a style. unmark,
 * insertNewline and insertColor then call pruneStyle to null out a style left with nothing set.
 * delete, insertNewline and insertColor shift the style list along with the text so styles stay on
 * their characters, while append extends only the text.
 */
package com.elvovex.lib.core.text.glyph.style;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.text.charset.SpaceWidth;

import java.util.ArrayList;
import java.util.List;

public final class StyledText implements com.elvovex.lib.text.glyph.StyledText {

  private String text;

  private List styles; // may have gaps with no style at all

  public StyledText() {
    this("");
  }

  public StyledText(final String text) {
    this.text = text;
    // The capacity is only a size hint; the list starts empty and gets entries only when a setter
    // runs.
    this.styles = new ArrayList(text.length());
  }

  @Override
  public int length() {
    return text.length();
  }

  @Override
  public com.elvovex.lib.text.glyph.CharStyle styleAt(int index) {
    // An index past the stored list gives null, the same answer as a gap that holds null.
    if (styles.size() > index) {
      return (com.elvovex.lib.text.glyph.CharStyle)styles.get(index);
    } else {
      return null;
    }
  }

  @Override
  public char charAt(int index) {
    return text.charAt(index);
  }

  public StyledText slice(int start, int end) {
    StyledText sliced = new StyledText(text.substring(start, end));
    // Copies style references, not new styles, so both texts share the same CharStyle objects;
    // with 3 stored styles, slice(1, 5) gets the styles at 1 and 2 only.
    for (int i = start; i < end; i++) {
      if (styles.size() > i) {
        sliced.styles.add(styles.get(i));
      }
    }
    return sliced;
  }

  public int indexOf(char c, int offset) {
    return text.indexOf(c, offset);
  }

  public String substring(int start, int end) {
    return text.substring(start, end);
  }

  public void append(final String str) {
    // No style slots are added, so the new characters have no style until a setter reaches them.
    text += str;
  }

  public void delete(final int start, int end) {
    text = text.substring(0, start) + text.substring(end);

    // update styles too
    if (start < styles.size()) {
      // With 4 stored styles, delete(2, 6) clamps end to 4 and removes 2 entries; a start at or
      // past the list size removes none.
      if (end > styles.size()) {
        // clamp to the stored styles
        end = styles.size();
      }

      // remove
      int count = end - start;
      for (int i = 0; i < count; i++) {
        // Always removes at start because each removal shifts the later entries down one place.
        styles.remove(start);
      }
    }
  }

  /**
   * Pads the list with nulls up to index, then fills that slot with a new empty style if it is
   * null; index 5 on a list of size 2 adds nulls at 2 to 5 first.
   */
  private CharStyle ensureStyle(final int index) {
    // add if needed
    while (index >= styles.size()) {
      styles.add(null);
    }

    // get style
    CharStyle result = (CharStyle)styles.get(index);
    if (result == null) {
      result = new CharStyle();
      styles.set(index, result);
    }
    return result;
  }

  /**
   * The slot at index must hold a style, since its methods are called without a null check.
   */
  private void pruneStyle(final int index) {
    CharStyle style = (CharStyle)styles.get(index);
    // Only a style that holds no flag, level or link is discarded.
    if (!style.isMarked() && !style.isCode() && !style.isKill() && !style.isBold() && !style.isLine() && !style.hasFill() && !style.isLink()) {
      // we can safely prune this!
      styles.set(index, null);
    }
  }

  public void mark(final int at) {
    ensureStyle(at).mark();
  }

  /**
   * A count of zero or less leaves every position unchanged.
   */
  public void markRange(final int at, final int count) {
    for (int i = 0; i < count; i++) {
      mark(at + i);
    }
  }

  public void unmark(final int at) {
    // A position with no stored style is left alone, so unmarking never creates a style.
    if (at < styles.size() && styles.get(at) != null) {
      ((CharStyle)styles.get(at)).unmark();
      pruneStyle(at);
    }
  }

  public void unmarkRange(final int at, final int count) {
    for (int i = 0; i < count; i++) {
      unmark(at + i);
    }
  }

  public void tintAt(final int color, final int index) {
    ensureStyle(index).tint(color);
  }

  public void tintRange(final int color, final int at, final int count) {
    for (int i = 0; i < count; i++) {
      tintAt(color, at + i);
    }
  }

  public void setLevelAt(final int level, final int index) {
    ensureStyle(index).setLevel(level);
  }

  public void setLevelRange(final int level, final int at, final int count) {
    for (int i = 0; i < count; i++) {
      setLevelAt(level, at + i);
    }
  }

  public void wrap(final int at) {
    ensureStyle(at).wrap();
  }

  public void wrapRange(final int at, final int count) {
    for (int i = 0; i < count; i++) {
      wrap(at + i);
    }
  }

  public void erase(final int at) {
    ensureStyle(at).erase();
  }

  public void eraseRange(final int at, final int count) {
    for (int i = 0; i < count; i++) {
      erase(at + i);
    }
  }

  public void insertNewline(final int index) {
    // The style list is shifted so styles after index keep lining up with their characters.
    text = text.substring(0, index) + '\n' + text.substring(index);
    // A slot is inserted only inside the stored list; past its end, ensureStyle pads instead.
    if (index < styles.size()) {
      styles.add(index, null);
    }

    // make sure we have a place to store this
    ensureStyle(index);
    // The slot at index was null, so ensureStyle creates an empty style and pruneStyle nulls it
    // again, leaving index unstyled.
    pruneStyle(index);
  }

  public void underline(final int at) {
    ensureStyle(at).underline();
  }

  public void underlineRange(final int at, final int count) {
    for (int i = 0; i < count; i++) {
      underline(at + i);
    }
  }

  public void insertColor(Surface color, final int index) {
    // A space as wide as the icon (16 without an icon) is inserted; the icon's style then stays
    // at index unless it is otherwise unflagged.
    text = text.substring(0, index) + SpaceWidth.spaceOfWidth(color != null ? color.getWidth() : 16) + text.substring(index);
    if (index < styles.size()) {
      styles.add(index, null);
    }
    // With a null color the style holds no link and is pruned to null unless it carries another
    // flag.
    ensureStyle(index).setLink(color);
    pruneStyle(index);
  }

  @Override
  public int hashCode() {
    // Uses the text only, which agrees with equals, since equal objects always have equal text.
    return text.hashCode();
  }

  @Override
  public boolean equals(final Object other) {
    if (other == null) {
      // not equals to null
      return false;
      
    } else if (other instanceof StyledText) {
      if (this.text.equals(((StyledText)other).text)) {
        // styles are compared by identity
        return (this.styles == ((StyledText)other).styles);
      } else {
        return false;
      }

    } else {
      // not of same type
      return false;
    }
  }

  @Override
  public String toString() {
    return text;
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    // Returns a StyledText, so the subsequence carries the shared styles as well as the
    // characters.
    return slice(start, end);
  }

}
