package com.elvovex.lib.util;

import com.elvovex.lib.common.data.array.ArrayUtil;

/**
 * Simple stack of objects.
 */
public final class ObjectStack {

  private Object[] items;
  private int size;
  
  
  public ObjectStack(final int initialCapacity) {
    this.items = new Object[initialCapacity];
    this.size = 0;
  }


  /**
   * Ensures capacity for elements.
   */
  private void grow() {
    // Capacity doubles, and a zero-capacity stack grows to one slot.
    final Object[] newItems = new Object[items.length > 0 ? items.length * 2 : 1];
    System.arraycopy(items, 0, newItems, 0, this.size);
    this.items = newItems;
  }

  /**
   * Returns true if stack is not empty.
   */
  public final boolean notEmpty() {
    return this.size > 0;
  }

  /**
   * Returns the top-level element.
   */
  public final Object peek() {
    return this.peekAt(0);
  }
  
  /**
   * Peeks into the stack by offfset (LIFO order: 0=current element, further after that...)
   */
  public final Object peekAt(int offset) {
    // Offsets count from the top, so 0 is the last pushed element; no bounds are checked.
    return this.items[this.size - offset - 1];
  }

  /**
   * Pushes an element onto the stack.
   */
  public final void push(final Object obj) {
    this.pushAt(obj, 0);
  }

  /**
   * Pushes an element onto the stack at the given offset.
   */
  public final void pushAt(final Object obj, final int offset) {
    if (this.size == items.length) {
      this.grow();
    }
    
    // A nonzero offset shifts the elements above the insertion slot up by one.
    System.arraycopy(this.items, this.size - offset, this.items, this.size - offset + 1, offset);
    this.items[this.size - offset] = obj;
    this.size++;
  }
  
  /**
   * Pops the first element ensuring to null out the popped element.
   */
  public final Object pop() {
    // Popping an empty stack is not checked and fails with an index error.
    this.size--;
    final Object obj = this.items[this.size];
    
    // clear for garbage collection:
    this.items[this.size] = null;
    
    // return result
    return obj;
  }


  @Override
  public String toString() {
    return ArrayUtil.arrayToString(this.items, 0, this.size);
  }


}
