/*
 * Holds an ordered list of ListItem entries and keeps each item's prefix in step with the list's
 * type, numbering and emphasis. The insert and setter methods all call applyMarkers, which
 * rebuilds every item's prefix from its index. format writes the list in one text format: an
 * optional header, one entry per item built from its translated source, then an optional footer.
 * retain and release are passed on to each item.
 */
package com.elvovex.lib.lifecycle;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.a.d.numeric.RomanFormatter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text2.TextFormat;

public final class ListBlock implements Formattable {
  /**
   * Untyped list: every element is cast to ListItem when read, so only ListItem objects may be
   * stored.
   */
  private ObjectList items;
  /**
   * For these three fields, null means no marker, no numbering wrapper and no emphasis.
   */
  private ListType type;
  private ListNumbering numbering;
  private ListEmphasis emphasis;

  private ListBlock() {
    // make private
  }

  public static ListBlock create() {
    return createWithCapacity(16);
  }
  
  /**
   * type, numbering and emphasis start as null, so items carry no prefix until setType is called.
   */
  public static ListBlock createWithCapacity(int capacity) {
    ListBlock list = new ListBlock();
    list.items = new ObjectList(capacity);
    list.type = null;
    list.numbering = null;
    list.emphasis = null;
    return list;
  }

  /**
   * Returns the item at given index.
   */
  public ListItem getItem(int index) {
    return (ListItem) items.get(index);
  }

  /**
   * Returns number of items.
   */
  public int getItemCount() {
    return items.size;
  }

  /**
   * Adds a new item to the list.
   */
  public ListBlock addItem(ListItem item) {
    // Appends by inserting at the current size, so markers are rebuilt as for any insert.
    return insertItem(item, items.size());
  }
  
  /**
   * Removes all items.
   */
  public ListBlock clear() {
    // Does not call applyMarkers, since no items are left to relabel.
    items.clear();
    return this;
  }
  
  /**
   * Inserts a new items at given index.
   */
  public ListBlock insertItem(ListItem item, int index) {
    // Markers depend on position, so an insert renumbers every later item, e.g. inserting at 0 in
    // a NUMBER list turns the old "1." item into "2.".
    items.insert(index, item);
    applyMarkers();
    return this;
  }
  
  /**
   * Returns type of list (or null).
   */
  public ListType getType() {
    return type;
  }

  /**
   * Sets type of list (or pass null for none).
   */
  public ListBlock setType(ListType type) {
    this.type = type;
    applyMarkers();
    return this;
  }

  /**
   * Sets numbering style.
   */
  public ListBlock setNumbering(ListNumbering numbering) {
    this.numbering = numbering;
    applyMarkers();
    return this;
  }

  /**
   * Sets emphasis style.
   */
  public ListBlock setEmphasis(ListEmphasis emphasis) {
    this.emphasis = emphasis;
    applyMarkers();
    return this;
  }

  /**
   * Rebuilds every item's prefix from scratch, so each call takes time linear in the item count.
   */
  private void applyMarkers() {
    // With no type, all prefixes are set to null and numbering and emphasis are ignored.
    if (type == null) {
      for (int a=0; a<items.size; a++) {
        ((ListItem) items.get(a)).setText(null);
      }
      return;
    }
    
    String start = "";
    String end = "";
    // start and end wrap only numeric, alphabetic and Roman markers; BULLET, CIRCLE and DIAMOND
    // ignore them and give every item the same single character.
    if (numbering != null) {
      switch (numbering) {
        case DOT:
          start = "";
          end = ".";
          break;
        case PAREN_SINGLE:
          start = "";
          end = ")";
          break;
        case PAREN_DOUBLE:
          start = "(";
          end = ")";
          break;
        default:
          throw new RuntimeBootException("List type format not implemented: " + numbering);
      }
    }
    if (emphasis != null) {
      switch (emphasis) {
        case BOLD:
          // Emphasis wraps outside the numbering, e.g. PAREN_DOUBLE with BOLD gives item 3 of a
          // NUMBER list the prefix {BOLD}(3){/BOLD}.
          start = "{BOLD}" + start;
          end = end + "{/BOLD}";
          break;
        default:
          throw new RuntimeBootException("List type adjust not implemented: " + emphasis);
      }
    }
    
    
    switch (type) {
    case BULLET:
      for (int a=0; a<items.size; a++) {
        ((ListItem) items.get(a)).setText(String.valueOf((char) 0x2022));
      }
      break;
    case CIRCLE:
      for (int a=0; a<items.size; a++) {
        ((ListItem) items.get(a)).setText(String.valueOf((char) 0x25CF));
      }
      break;
    case DIAMOND:
      for (int a=0; a<items.size; a++) {
        ((ListItem) items.get(a)).setText(String.valueOf((char) 0x25C6));
      }
      break;
    case NUMBER:
      for (int a=0; a<items.size; a++) {
        ((ListItem) items.get(a)).setText(StringUtil.format(start + (a+1) + end));
      }
      break;
    case ALPHA_LOWERCASE:
      for (int a=0; a<items.size; a++) {
        ((ListItem) items.get(a)).setText(StringUtil.format(start + (char)('a'+((char)a)) + end));
      }
      break;
    case ALPHA_UPPERCASE:
      for (int a=0; a<items.size; a++) {
        ((ListItem) items.get(a)).setText(StringUtil.format(start + (char)('A'+((char)a)) + end));
      }
      break;
    // Roman numerals are one-based: the first item is formatted from 1, giving i under the enum's
    // own description.
    case ROMAN_LOWERCASE:
      for (int a=0; a<items.size; a++) {
        ((ListItem) items.get(a)).setText(StringUtil.format(start + RomanFormatter.ROMAN_LOWER.format(a+1) + end));
      }
      break;
    case ROMAN_UPPERCASE:
      for (int a=0; a<items.size; a++) {
        ((ListItem) items.get(a)).setText(start + RomanFormatter.ROMAN.format(a+1) + end);
      }
      break;
    default:
      throw new RuntimeBootException("List type not implemented: " + type);
    }
  }
  
  public String format(TextFormat format) {
    return format(format, Locale.getDefault());
  }
  
  public String format(TextFormat format, Locale locale) {
    StringBuilder string = new StringBuilder();
    // Header pass: only BB_CODE, HTML and TEXT_UPPER write an opening, and an unsupported format
    // fails before any item is written.
    switch (format) {
    case BB_CODE:
      string.append("[list]\n");
      break;
    case TEXT_UPPER:
      string.append("\n");
      break;
    case HTML:
      string.append("<ul>\n");
      break;
    case TEXT:
    case HTML_BASIC:
      break;
    default:
      throw new RuntimeBootException("Formatting not implemented: " + format);
    }
    // Each item is rendered from its translated source in the given locale; the prefix set by
    // applyMarkers is not read here.
    for (int a=0; a<items.size(); a++) {
      ListItem item = (ListItem) items.get(a);
      switch (format) {
      case BB_CODE:
        string.append("[*]");
        string.append(StringUtil.markupToBBCode(Messages.translateIn(locale, item.getSource())));
        string.append("\n");
        break;
      case TEXT:
        string.append(" - ");
        string.append(StringUtil.markupToPlainText(Messages.translateIn(locale, item.getSource())));
        string.append("\n");
        break;
      case TEXT_UPPER:
        // TEXT_UPPER and HTML_BASIC separate items with a blank line instead of list markup.
        string.append(StringUtil.markupToPlainTextUnderlineAsUpperCase(Messages.translateIn(locale, item.getSource())));
        string.append("\n\n");
        break;
      case HTML:
        string.append("<li>");
        string.append(StringUtil.markupToHtml(Messages.translateIn(locale, item.getSource())));
        string.append("</li>\n");
        break;
      case HTML_BASIC:
        string.append(StringUtil.markupToHtml(Messages.translateIn(locale, item.getSource())));
        string.append("\n\n");
        break;
      default:
        throw new RuntimeBootException("Formatting not implemented: " + format);
      }
    }
    // Footer pass closes only the formats that opened a wrapper.
    switch (format) {
    case BB_CODE:
      string.append("[/list]\n");
      break;
    case HTML:
      string.append("</ul>\n");
      break;
    case TEXT:
    case TEXT_UPPER:
    case HTML_BASIC:
      break;
    default:
      throw new RuntimeBootException("Formatting not implemented: " + format);
    }
    return string.toString();
  }

  /**
   * Uses TEXT in the default locale, so each item appears on its own line after " - ".
   */
  public String toString() {
    return format(TextFormat.TEXT);
  }

  @Override
  public void retain() {
    // Counting is handed to each item; the list keeps no count of its own.
    for (int a=0; a<items.size; a++) {
      ((ListItem) items.get(a)).retain();
    }
  }

  @Override
  public void release() {
    for (int a=0; a<items.size; a++) {
      ((ListItem) items.get(a)).release();
    }
  }
  
}
