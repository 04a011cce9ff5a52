package com.elvovex.lib.collection;

/**
 * An efficient, segmented FIFO queue implementation.
 * 
 */
public final class SegmentedQueue {

  private final ObjectList segments;
  private final int segmentSize;

  /**
   * The number of elements.
   */
  private int count;

  /**
   * The first element.
   */
  private int head;

  /**
   * Creates an SegmentedQueue.
   * @param initialCapacity the initial capacity
   */
  public SegmentedQueue(int initialCapacity) {
    this(initialCapacity, defaultSegmentSize(initialCapacity));
  }
  
  /**
   * Creates an SegmentedQueue with custom segment size.
   * @param initialCapacity the initial capacity
   * @param segmentSize segment size
   */
  public SegmentedQueue(int initialCapacity, int segmentSize) {
    // Leaves two extra slots for segments added later by compact().
    this.segments = new ObjectList((initialCapacity / segmentSize) + 2);
    this.segmentSize = segmentSize;
    this.count = 0;
    this.head = 0;
  }
  
  static int defaultSegmentSize(int initialCapacity) {
    // Capacities below 32 use a segment of 32; capacities of 0xE000 or more use 0x8000; between
    // 0x2000 and 0xE000 the size grows at half the rate, for example 0x4000 gives 0x3000.
    if (initialCapacity < 32) {
      return 32;
    } else if (initialCapacity >= 0xE000) {
      return 0x8000; 
    } else if (initialCapacity >= 0x2000) {
      return 0x2000 + (initialCapacity - 0x2000) / 2;
    } else {
      return initialCapacity;
    }
  }

  /**
   * Adds a new segment behind the last element and moves the elements of the head's segment part into it.
   */
  private void compact() {
    // create new segment (array)
    Object[] newSegment = new Object[segmentSize];
    
    if (count == 0) {
      // push segment so we have one to grow with
      segments.add((Object) newSegment);
    } else {
      // get all the elements of the old segment into a new one
      int capacity = segments.size * segmentSize;
      int endIndex = (this.head + count - 1) % capacity;
      // The number of slots from head to the end of head's segment; these move into the new
      // segment placed after the tail, because the new segment's offsets match theirs.
      int toCopy = (capacity - head) % segmentSize;
      for (int i = 0; i < toCopy; i++) {
        // copy one element & null old segment
        int index = (head + i) % capacity;
        int j = index % segmentSize;
        Object[] oldSegment = (Object[])segments.get(index / segmentSize);
        newSegment[j] = oldSegment[j];
        oldSegment[j] = null;
      }
      
      // write new segment
      int newIndex = (endIndex / segmentSize) + 1;
      // The new segment is inserted directly after the segment that holds the tail element.
      segments.insert(newIndex, newSegment);
      // Head's segment now sits one segment later, so head moves by segmentSize to keep its
      // absolute index.
      if (head != 0) head += segmentSize;  // for modulo math
    }
  }

  //--------------------------------------------------------------------------
  
  /**
   * Returns and removes the head element.
   */
  public Object poll() {    
    Object element = peek();
    removeFirst();
    return element;
  }

  /**
   * Returns the head element.
   */
  public Object peek() {
    return peekAt(0);
  }

  public Object peekAt(int index) {
    int capacity = segments.size * segmentSize;
    int element = (this.head + index) % capacity;
    Object[] segment = (Object[])segments.get(element / segmentSize);
    return segment[element % segmentSize];
  }

  public void add(Object element) {
    int capacity = segments.size * segmentSize;    
    if (count == capacity) {
      compact();
      // compact() adds one segment, so the local capacity is raised to match for the modulo.
      capacity += segmentSize;  // for modulo math
    }
    
    int pos = (head + count) % capacity;
    Object[] segment = (Object[])segments.get(pos / segmentSize);
    segment[pos % segmentSize] = element;
    count++;
  }

  public void removeFirst() {
    // clear old segment element
    Object[] segment = (Object[])segments.get(head / segmentSize);
    // The slot is cleared so the queue does not keep a reference to the removed element.
    segment[head % segmentSize] = null;

    // new head
    int capacity = segments.size * segmentSize;  // for modulo math
    head = (head + 1) % capacity;
    count--;
  }

}
