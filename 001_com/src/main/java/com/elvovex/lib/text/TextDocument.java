package com.elvovex.lib.text;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.locale.settings.Settings;
import com.elvovex.lib.base.text.document.block.Block;
import com.elvovex.lib.base.text.document.block.ImageBlock;
import com.elvovex.lib.base.text.document.block.ListBlock;
import com.elvovex.lib.base.text.document.block.ListFormatting;
import com.elvovex.lib.base.text.document.block.ListItem;
import com.elvovex.lib.base.text.document.block.ListNumbering;
import com.elvovex.lib.base.text.document.block.ListStyle;
import com.elvovex.lib.base.text.document.block.Paragraph;
import com.elvovex.lib.base.text.document.block.Quote;
import com.elvovex.lib.base.text.document.block.Separator;
import com.elvovex.lib.base.text.document.block.Title;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.refs.RefCounted;

/**
 * Base text document. A document contains 0 or more text blocks (paragraph, title, list,
 * separator, etc.):
 *
 * Title
 * Paragraph
 * - List item 1
 * - List item 2
 * Separator
 * ...
 *
 * Blocks are acquired and released together with the document.
 */
public final class TextDocument implements RefCounted {

  /**
   * Snapshot of the settings, copied from the context at creation; blocks added or removed mark
   * this copy changed.
   */
  private Settings settings;

  public Settings getSettings() {
    return settings;
  }

  /**
   * Owned blocks; every entry has been acquired once per level of depth, so they stay balanced
   * with the document's own acquire and release.
   */
  private final List2<Block> blocks;
  private Settings context;

  /**
   * Capacity only presizes the list; the document still grows past it.
   */
  private TextDocument(int capacity) {
    this.blocks = new List2<>(capacity);
  }

  /** Creates a document */
  public static TextDocument create() {
    return createFromText((String) null);
  }

  /** Creates a document with the given block capacity */
  public static TextDocument createWithCapacity(int capacity) {
    return createFromTextWithCapacity(null, capacity);
  }

  /** Creates a document with single text block */
  public static TextDocument createFromText(String text) {
    return createFromTextWithCapacity(text, 64);
  }

  /** Creates a document with single text block and the given block capacity */
  public static TextDocument createFromTextWithCapacity(String text, int capacity) {
    // create document
    TextDocument document = new TextDocument(capacity);

    // create settings
    document.context = Settings.create();
    // Serializer copy, so markChanged on settings never touches the context it was taken from.
    document.settings = (Settings) Settings.serializer.copy(document.context);

    // add all text to document
    if (text != null) {
      document.setText(text);
    }

    return document;
  }

  /** Returns the text if only one block and a paragraph. */
  public String getText() {
    // Only a single paragraph counts as plain text; any other layout, including an empty document,
    // yields null.
    if (getBlockCount() == 1 && getBlock(0) instanceof Paragraph) {
      return ((Paragraph)getBlock(0)).getString();
    } else {
      return null;
    }
  }

  /** Sets the text. Cleans document and then adds a single block of text. */
  public void setText(String text) {
    // clear all
    clear();

    // A null text leaves the document empty after the clear.
    if (text != null) {
      appendParagraph(text);
    }
  }

  /** Appends more blocks to the end of the document. */
  public TextDocument append(TextDocument append) {
    // Blocks are shared rather than copied; each one is acquired again for this document's depth,
    // so both documents hold it.
    for (int a=0; a < append.blocks.size(); a++) {
      addBlock(append.blocks.get(a));
    }
    return this;
  }

  /** Appends a title text. */
  public TextDocument appendTitle(String text) {
    return addBlock(Title.create().setText(text));
  }

  /** Appends a standard paragraph text. */
  public TextDocument appendParagraph(String text) {
    return addBlock(Paragraph.create().setText(text));
  }

  /** Appends a list text block with default style, numbering and formatting. */
  public TextDocument appendList(String[] list) {
    return appendList(list, null, null);
  }

  /** Appends a list text block with the given style. */
  public TextDocument appendList(String[] list, ListStyle style) {
    return appendList(list, style, null);
  }

  /** Appends a list text block with the given style and parentheses. */
  public TextDocument appendList(String[] list, ListStyle style, ListNumbering parentheses) {
    return appendList(list, style, parentheses, null);
  }

  /** Appends a list text block with the given style, parentheses and formatting. */
  public TextDocument appendList(String[] list, ListStyle style, ListNumbering parentheses, ListFormatting formatting) {
    // create list with the given items
    ListBlock block = ListBlock.create().setStyle(style).setNumbering(parentheses).setFormatting(formatting);
    for (int a=0; a < list.length; a++) {
      // A null list throws here on length; a null entry is passed to setText as it stands.
      ListItem item = (ListItem) ListItem.create().setText(list[a]);
      block.addItem(item);
    }
    // add reference to document
    return addBlock(block);
  }

  /** Appends a separator block. */
  public TextDocument appendSeparator(String text) {
    return addBlock(Separator.create().setText(text));
  }

  /** Appends an image block. */
  public TextDocument appendImage(Drawable image, String imageUrl) {
    return addBlock(((ImageBlock) ImageBlock.create().setText(imageUrl)).setImage(image));
  }

  /** Appends a quote text block. */
  public TextDocument appendQuote(String text) {
    return addBlock(Quote.create().setText(text));
  }

  public Block getBlock(int index) {
    return blocks.get(index);
  }

  public int getBlockCount() {
    return blocks.size;
  }

  /** Adds at the end. */
  public TextDocument addBlock(Block block) {
    // Inserting at size appends to the end.
    return insertBlock(block, blocks.size);
  }

  /** Adds at the position given. */
  public TextDocument insertBlock(Block block, int index) {
    // acquire if used
    for (int a=0; a < depth; a++) {
      block.acquire();
    }
    // edit settings
    settings.markChanged();
    // add block
    blocks.add(index, block);
    return this;
  }

  public void removeBlockAt(int index) {
    removeBlock(blocks.get(index));
  }

  /**
   * Releases for the depth before removal, undoing what insertBlock or acquire added; removing a
   * block not in the document still releases it.
   */
  public void removeBlock(Block block) {
    // release if used
    for (int a=0; a < depth; a++) {
      block.release();
    }
    // edit settings
    settings.markChanged();
    // actual remove
    blocks.remove(block);
  }

  public void clear() {
    // remove all (unlocking resources)
    while (blocks.size > 0) {
      // Removing from the end avoids shifting the rest of the list on each removal, and each block
      // is released through removeBlock.
      removeBlockAt(blocks.size-1);
    }
  }

  public String format(TextFormat type) {
    return format(type, Locale.getDefault());
  }

  /**
   * Every block is followed by a break; a list already ends its items with lines, so it gets one
   * break where other blocks get two.
   */
  public String format(TextFormat type, Locale locale) {
    // build output with all lines
    StringBuilder text = new StringBuilder(blocks.size*128);
    for (int a=0; a < blocks.size(); a++) {
      // get block
      Block block = blocks.get(a);
      boolean listBlock = block instanceof ListBlock;

      // append line with block break
      text.append(block.format(type, locale));
      switch (type) {
        case TEXT: {
          text.append(listBlock ? "\n" : "\n\n");
          break;
        }
        case TEXT_UPPER: {
          text.append(listBlock ? "\n" : "\n\n");
          break;
        }
        case BB_CODE: {
          text.append(listBlock ? "\n" : "\n\n");
          break;
        }
        case HTML: {
          // single break if this or the next block is a list, double break otherwise
          boolean nextListBlock = (a+1 <= blocks.size()-1) ? blocks.get(a+1) instanceof ListBlock : false;
          text.append((!listBlock && !nextListBlock) ? "<br>\n<br>\n" : "<br>\n");
          break;
        }
        case HTML_NO_LIST: {
          text.append(listBlock ? "\n" : "\n\n");
          break;
        }
        // Any format added to TextFormat must get a case here or formatting throws.
        default: throw new BootException2("Formatting not implemented: " + type);
      }
    }

    return text.toString();
  }

  @Override
  public String toString() {
    return format(TextFormat.TEXT);
  }

  ///////////////////////////////////

  /** Depth of acquire()/release(). */
  private int depth = 0;

  @Override
  public void acquire() {
    // acquire for each usage
    depth++;

    // acquire blocks (since there might be external referenced blocks)
    for (int b=0; b < blocks.size; b++) {
      blocks.get(b).acquire();
    }
  }

  @Override
  public void release() {
    // release for each usage
    depth--;

    // release blocks
    for (int b=0; b < blocks.size; b++) {
      blocks.get(b).release();
    }
  }

}
