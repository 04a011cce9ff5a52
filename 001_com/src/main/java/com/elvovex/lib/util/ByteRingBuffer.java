package com.elvovex.lib.util;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.math.MathUtil;

/**
 * Optimised ring buffer implementation for bytes. At the end, bytes can be appended by append() and read from
 * the front using getByte(0).
 */
public abstract class ByteRingBuffer {

  
  /**
   * The blocks of buffered bytes
   */
  private final List2 blocks; // <byte[]>
  
  /**
   * Size of each buffer block, i.e. 2<sup>N</sup> bytes.
   */
  private final int blockSize;
  
  /**
   * The block size as power of 2 (i.e. N).
   */
  private final int blockShift;
  
  /**
   * Bit mask for positions within a block (i.e. blockSize - 1)
   */
  private final int blockMask;
  
  /**
   * Number of elements buffered.
   */
  private int size;

  /**
   * The capacity buffered.
   */
  private int capacity;
  
  /**
   * The offset where the ring buffer actually starts.
   */
  private int head;


  
  /**
   * @param initialCapacity
   *          The initial maximum capacity that can be used (i.e. number of bytes) without re-allocation.
   */
  protected ByteRingBuffer(final int initialCapacity) {
    this(initialCapacity, chooseBlockSize(initialCapacity));
  }
  
  /**
   * @param initialCapacity
   *          The initial maximum capacity that can be used (i.e. number of bytes) without re-allocation.
   * @param initialBlocksize
   *          Custom block size, rounded up to a power of 2. Re-allocations will always allocate at least this much.
   */
  protected ByteRingBuffer(final int initialCapacity, int initialBlocksize) {
    // set block stuff:
    this.blockShift = MathUtil.max(0, MathUtil.ceilLog2(initialBlocksize));
    // Rounding up to a power of two lets shifts and masks replace division and modulo, e.g. 20
    // becomes 32 with shift 5 and mask 31.
    this.blockSize = MathUtil.intPow(2, this.blockShift); // e.g. 8 => 3 => 8
    this.blockMask = this.blockSize - 1; // e.g. 8 => 7. this allows for fast modulo operation: a % BlockSize === a & BlockMask
    
    // allocate enough space for the new data.
    // about 1 more block than needed to avoid initial resizes but still be flexible:
    this.blocks = new List2((initialCapacity >> this.blockShift) + 2);
    
    // reset
    this.size = 0;
    this.capacity = 0;
    this.head = 0;
  }
  
  /**
   * Returns the recommended block size for a given capacity.
   */  
  private static int chooseBlockSize(int capacity) {
    return ObjectRingBuffer.chooseBlockSize(capacity);
  }
  
  
  /**
   * Compacts the headed buffer so the tail elements are ahead in memory of the head elements.
   */
  private void compact() {
    // shift all blocks elements to the front:
    final byte[] newBlock = new byte[blockSize];
    if (this.size == 0) { // means bufferOffset == 0
      // shortcut special case (not really needed but to be sure!)
      this.blocks.add(newBlock);
         
    } else {
      final int capacity = this.capacity;
      // The mask gives the elements from the head to its block end; with a block-aligned head
      // nothing is copied.
      final int copyNum = (capacity - this.head) & this.blockMask;
      for (int i = 0; i < copyNum; i++) {
        // copy over:
        final int copyIndex = (this.head + i) % capacity;
        final int copyPos = copyIndex & this.blockMask;
        final byte[] copyBlock = (byte[]) this.blocks.get(copyIndex >> this.blockShift);
        newBlock[copyPos] = copyBlock[copyPos];
        copyBlock[copyPos] = 0;
      }

      // insert the new block after the block holding the last element:
      this.blocks.insert((((this.head + this.size - 1) % capacity) >> this.blockShift) + 1, newBlock);
      if (this.head != 0) {
        this.head += blockSize;
      }
    }
    
    // new capacity:
    this.capacity = blocks.size * blockSize;
  }
  
  
  /**
   * Reads a byte at a specific position in the buffer.
   */ 
  public final byte getByte(final int offset) {
    final int capacity = this.capacity;
    // Offsets are not checked against size; a zero capacity before the first append makes this
    // divide by zero.
    final int index = (this.head + offset) % capacity;
    return (byte) (((byte[])this.blocks.get(index >> this.blockShift))[index & this.blockMask]);
  }
  
  
  /**
   * Returns true if there is data in the buffer.
   */
  public final boolean hasData() {
    return this.size > 0;
  }
  
  
  /**
   * Returns the number of buffered bytes to be read.
   */
  public final int getSize() {
    return this.size;
  }
  
  
  /**
   * Appends the byte to the end of the ringbuffer.
   */
  public final void append(final byte value) {
    // enough capacity?
    int capacity = this.capacity;
    if (this.size == capacity) {
      // compact and extend.
      this.compact();
      capacity += this.blockSize;
    }

    // add byte:
    final int index = (this.head + this.size) % capacity;
    ((byte[])this.blocks.get(index >> this.blockShift))[index & this.blockMask] = value;
    this.size++;    
  }
  
  
  /**
   * Clear does not trim the buffer's memory but empties the element's value or reference stored inside. This is to avoid garbage collection problems.
   */
  public final void clear() {
    // only if non-empty (for 0-length byte messages we can skip this):
    if (this.size > 0) {
      // clear all byte references:
      int blockCount = 2 + (this.size >> this.blockShift);
      if (blockCount > this.blocks.size) {
        blockCount = this.blocks.size;
      }
      for (int i = 0; i < blockCount; i++) {
        ArrayUtil.fill( ((byte[])this.blocks.get((i + (this.head >> this.blockShift)) % this.blocks.size)), (byte)0 );
      }
    }

    // reset counter (i.e. no data anymore)
    this.size = 0;
    // Capacity and blocks are kept, so the next appends reuse the allocated memory.
    this.head = 0;
  }
  

}
