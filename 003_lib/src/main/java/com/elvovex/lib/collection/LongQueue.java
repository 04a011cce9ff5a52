package com.elvovex.lib.collection;

/**
 * An efficient, array-based FIFO queue implementation for long.
 * 
 */
public final class LongQueue {

  /**
   * The actual elements.
   */
  private long[] elements;

  /**
   * The number of elements.
   */
  private int count;

  /**
   * The first element.
   */
  private int head;

  /**
   * Creates a LongQueue.
   * @param initialCapacity the initial capacity
   */
  public LongQueue(int initialCapacity) {
    this.elements = new long[initialCapacity];
    this.count = 0;
    this.head = 0;
  }

  /**
   * Doubles the capacity on grow.
   */
  private void grow() {
    // Capacity doubles, starting at 1 when the array is empty.
    int size = (this.elements.length > 0) ? this.elements.length * 2 : 1;

    // make a new, copy of the elements
    long[] newData = new long[size];
    for (int i = 0; i < this.count; i++) {
      // get(i) reads through the wrap-around, so the copy ends up in order starting at index 0.
      newData[i] = this.get(i);
    }

    this.elements = newData;
    this.head = 0;
  }

  //--------------------------------------------------------------------------
  
  public final long peek() {
    return this.get(0);
  }

  public final long get(int index) {
    // There is no bounds check against count; an index past size returns stale or zero data.
    return this.elements[(this.head + (index)) % this.elements.length];
  }

  public final int size() {
    return this.count;
  }

  public final void add(long newElement) {
    if (this.count == this.elements.length) {
      this.grow();
    }
    this.elements[(this.head + this.count) % this.elements.length] = newElement;
    this.count++;
  }

  /**
   * Calling this on an empty queue makes count negative; callers must check size() first.
   */
  public final void removeFirst() {
    this.head = (this.head + 1) % this.elements.length;
    this.count--;
  }

  public final void clear() {
    this.count = 0;
    this.head = 0;
  }

}
