package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.collection.ObjectList;

/**
 * A group of menu items whose resources are retained and released together.
 */
public final class ItemGroup implements RefCounted {

  private final ObjectList items;

  private int depth = 0;

  /**
   * Creates a new item group of the specified size.
   */
  public ItemGroup(int size) {
    items = new ObjectList(size);
  }
  
  /**
   * Returns the item at the specified index.
   */
  public Item getItem(int index) {
    return (Item)items.get(index);
  }
  
  /**
   * Returns the size of the item group.
   */
  public int size() {
    return items.size();
  }
  
  /**
   * Adds an empty (null) entry to the group.
   */
  public ItemGroup addSeparator() {
    items.add((Object)null);
    return this;
  }
  
  /**
   * Adds an item to the group.
   */
  public ItemGroup add(Item item) {
    items.add(item);
    // An item added while the group is already retained is retained at once, so the later final
    // release stays balanced.
    if (depth > 0) {
      item.retain();
    }
    return this;
  }

  /**
   * Removes all entries; items removed while the group is retained are released, so retain and
   * release stay balanced.
   */
  public void clear() {
    if (depth > 0) {
      for (int i = 0; i < items.size(); i++) {
        Item item = (Item)items.get(i);
        if (item != null) {
          item.release();
        }
      }
    }
    items.clear();
  }

  @Override
  public void retain() {
    if (depth == 0) {
      for (int i = 0; i < items.size(); i++) {
        Item item = (Item)items.get(i);
        if (item != null) {
          item.retain();
        }
      }
    }
    depth++;
  }
  
  @Override
  public void release() {
    // Calling release more often than retain makes depth negative and leaves the items retained.
    depth--;
    if (depth == 0) {
      for (int i = 0; i < items.size(); i++) {
        Item item = (Item)items.get(i);
        if (item != null) {
          item.release();
        }
      }
    }
  }
 
  @Override
  public String toString() {
    return items.toString(); 
  }

}
