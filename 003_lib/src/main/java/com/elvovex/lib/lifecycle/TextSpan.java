package com.elvovex.lib.lifecycle;

/**
 * A link found in the text of a block: the link id and the range of characters (position, length) it
 * covers, with its color and whether it came before (former) the text it links.
 */
public final class TextSpan {

  private final String id;
  private final boolean former;
  private final int position;
  private final int length;
  private final int color;

  private TextSpan(String id, boolean former, int position, int length, int color) {
    this.id = id;
    this.former = former;
    this.position = position;
    this.length = length;
    this.color = color;
  }

  /** Takes its values in the order of Linker.link (url, underline, color, start, length), which TextBlockCallback passes on. */
  public static TextSpan create(String id, boolean former, int color, int position, int length) {
    return new TextSpan(id, former, position, length, color);
  }

  public String getId() {
    return id;
  }

  /** The index of the first character of the span. */
  public int getPosition() {
    return position;
  }

  /** The number of characters of the span. */
  public int getLength() {
    return length;
  }

  /** Whether the link carries its own color (the flag the parser sets when the text before the link had a color). */
  public boolean hasColor() {
    return former;
  }

  /** The link's own color. */
  public int getColor() {
    return color;
  }
}
