package com.elvovex.lib.util;

/**
 * Optimised ring buffer implementation for Objects. Objects can be appended by push() and read from
 * the front using peek() and popping element from the front using pop().
 */
public final class ObjectRingBuffer {

  
  /**
   * The blocks of buffered objects
   */
  private final List2 blocks; // <Object[]>
  
  /**
   * Size of each buffer block.
   */
  private final int blockSize;
  
  /**
   * Number of elements buffered.
   */
  private int count;

  /**
   * The offset where the ring buffer actually starts.
   */
  private int head;

  
  
  /**
   * @param capacity
   *          The initial maximum capacity that can be used (i.e. number of elements) without re-allocation. Can be 0 if re-allocations should be minimised.
   */
  public ObjectRingBuffer(final int capacity) {
    // The block size depends on the capacity; see chooseBlockSize for the ranges.
    this(capacity, chooseBlockSize(capacity));
  }

  
  /**
   * @param capacity
   *          The initial maximum capacity that can be used (i.e. number of elements) without re-allocation. Can be 0 if re-allocations should be minimised.
   * @param blockSize
   *          Custom block size. Re-allocations will always allocate at least this much.
   */
  public ObjectRingBuffer(int capacity, int blockSize) {
    // allocate enough space for the new data!
    this.blocks = new List2(((capacity / blockSize) + 2));
    this.blockSize = blockSize;
    
    // reset
    this.count = 0;
    this.head = 0;
  }
  
  /**
   * Returns the recommended block size for a given capacity.
   */  
  static int chooseBlockSize(int capacity) {
    // Sizes grow with capacity and cap at 32k, e.g. 16k capacity gives 8k + 4k = 12k, and anything
    // at or above 56k gives 32k.
    if (capacity < 32) {
      // at least 32 elements
      return 32;
    } else if (capacity >= 56 * 1024) {
      // 32k chunks max:
      return 32 * 1024;
    } else if (capacity >= 8 * 1024) {
      // 8k plus half of the capacity above 8k...
      return 8 * 1024 + (capacity - 8 * 1024) / 2;
    } else {
      // use same...
      return capacity;
    }
  }
  
  
  /**
   * Compacts the headed buffer so the tail elements are ahead in memory of the head elements.
   */
  private void compact() {
    // shift all blocks elements to the front:
    final Object[] newBlock = new Object[blockSize];
    if (this.count == 0) { // means bufferOffset == 0
      // shortcut special case (not really needed but to be sure!)
      this.blocks.add((Object) newBlock);
         
    } else {
      final int bufferLength = blocks.size * blockSize;
      // Only elements from the head to the end of its block move into the new block; copyNum is 0
      // when the head sits on a block boundary.
      final int copyNum = (bufferLength - this.head) % blockSize;
      for (int i = 0; i < copyNum; i++) {
        // copy over:
        final int copyIndex = (this.head + i) % bufferLength;
        final int copyPos = copyIndex % blockSize;
        final Object[] copyBlock = (Object[]) this.blocks.get(copyIndex / blockSize);
        newBlock[copyPos] = copyBlock[copyPos];
        copyBlock[copyPos] = null;
      }

      // insert the new block after the block holding the last element:
      this.blocks.insert((((this.head + this.count - 1) % bufferLength) / blockSize) + 1, newBlock);
      if (this.head != 0) {
        // After the insert the head's block has shifted up by one block, so the head offset moves
        // with it.
        this.head += blockSize;
      }
    }

  }
  
  
  /**
   * Returns the next element and removes it.
   */
  public final Object pop() {
    Object ret = this.peek();
    this.removeFirst();
    return ret;
  }
  
  
  /**
   * Returns the first element without removing it from the buffer.
   */
  public final Object peek() {
    return this.peekAt(0);
  }
  
  
  /**
   * Reads an element at a specific position in the buffer.
   */ 
  public final Object peekAt(final int offset) {
    final int bufferLength = blocks.size * blockSize;
    // The offset is taken modulo the total length and is not checked against count, so reading
    // beyond count returns stale or null slots.
    final int index = (this.head + offset) % bufferLength;
    return (Object) (((Object[])this.blocks.get(index / blockSize))[index % blockSize]);
  }
  
  
  /**
   * Appends the value to the end of the ringbuffer.
   */
  public final void push(final Object value) {
    // enough capacity?
    int bufferLength = blocks.size * blockSize;
    // Growing happens only when full, so at most one block is added per push.
    if (this.count == bufferLength) {
      // compact and extend...
      this.compact();
      bufferLength += blockSize;
    }

    // add element:
    final int index = (this.head + this.count) % bufferLength;
    ((Object[])this.blocks.get(index / blockSize))[index % blockSize] = value;
    this.count++;    
  }

  
  /**
   * Removes the first element in the buffer.
   */
  public final void removeFirst() {
    // clear locally so garbage collection can work on over information:
    ((Object[]) this.blocks.get(this.head / blockSize))[this.head % blockSize] = null;

    final int bufferLength = blocks.size * blockSize;
    this.head = (this.head + 1) % bufferLength;
    // Removing from an empty buffer is not checked and makes count negative.
    this.count--;
  }  

  
}
