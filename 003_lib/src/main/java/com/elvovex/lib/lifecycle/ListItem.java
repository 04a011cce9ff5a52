package com.elvovex.lib.lifecycle;

/**
 * A list entry; its prefix is set only by the owning ListBlock.
 */
public final class ListItem extends TextBlock {
  /**
   * Null until the item belongs to a list that has a type.
   */
  private CharSequence text;
  
  private ListItem() {
    super();
  }
  
  public static ListItem create(String text) {
    ListItem item = new ListItem();
    if (text != null) {
      item.setSource(text);
    }
    return item;
  }

  /**
   * Gets the textual representation of the item prefix.
   */
  public CharSequence getText() {
    return text;
  }
  
  /**
   * Sets the text (automatically) to the proper list item prefix.
   */
  void setText(CharSequence text) {
    this.text = text;
  }

  @Override
  public void retain() {
    // nothing to retain
  }

  @Override
  public void release() {
    // nothing to release
  }
  
}
