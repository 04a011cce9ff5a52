package com.elvovex.lib.collection;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.array.ArrayUtil;

/**
 * An efficient, segmented FIFO queue implementation for byte.<br>
 * <br>
 * See SegmentedQueue for an Object-based alternative (identical except byte is handled as value type). The segment size is
 * rounded up to a power of two.
 * 
 */
public abstract class ByteQueue {

	private final ObjectList segments;
    private final int segmentSize;
    private final int segmentShift;
    private final int segmentMask;

	/**
	 * The number of elements.
	 */
	private int count;

	/**
	 * The max number of elements at the moment. 
	 */
	private int capacity;
	
	/**
	 * The first element.
	 */
	private int head;

	protected ByteQueue(int initialCapacity) {
		this(initialCapacity, segmentSizeFor(initialCapacity));
	}
	
	protected ByteQueue(int initialCapacity, int minSegmentSize) {
		// The segment size is rounded up to a power of two, so shifts and masks can replace
		// division; for example, 100 becomes 128, with a shift of 7 and a mask of 127.
		this.segmentShift = MathUtil.max(0, MathUtil.ceilLog2(minSegmentSize)); 
		this.segmentSize = MathUtil.integerPow(2, this.segmentShift);
		this.segmentMask = this.segmentSize - 1;
		this.segments = new ObjectList((initialCapacity >> this.segmentShift) + 2);
		this.count = 0;
		this.capacity = 0;
		this.head = 0;
	}
	
	private static final int segmentSizeFor(int initialCapacity) {
		return SegmentedQueue.defaultSegmentSize(initialCapacity);
	}

	/**
	 * Expands the capacity.
	 */
	private void grow() {
		// create new segment (array)
		byte[] newSegment = new byte[this.segmentSize];

		if (this.count == 0) {
			// push segment so we have one to grow with
			this.segments.add(newSegment);
		} else {
			// get all the elements of the old segment into a new one
			int toCopy = (this.capacity - this.head) & this.segmentMask;
			for (int i = 0; i < toCopy; i++) {
				// copy one element & null old segment
				int index = (this.head + i) % this.capacity;
				int j = index & this.segmentMask;  // index % segmentSize
				byte[] oldSegment = (byte[])this.segments.get(index >> this.segmentShift);
				newSegment[j] = oldSegment[j];
				oldSegment[j] = 0;
			}

			this.segments.insert((((this.head + this.count - 1) % this.capacity) >> this.segmentShift) + 1, newSegment);
			// After the insert, head's segment moved up by one, so head moves by one segment.
			if (this.head != 0) this.head += this.segmentSize;  // for modulo math
		}
		
		// update capacity
		this.capacity = this.segments.size * this.segmentSize;
    }

	//--------------------------------------------------------------------------

	public final byte get(int index) {
		int pos = (this.head + index) % this.capacity;
		byte[] segment = (byte[])this.segments.get(pos >> this.segmentShift);
		return segment[pos & this.segmentMask];
	}

	public final boolean isNotEmpty() {
		return this.count > 0;
	}
	
	public final int size() {
		return this.count;
	}

	public final void add(byte newElement) {
		int capacity = this.capacity;
		if (this.count == capacity) {
			// no free space.. expand + increment local capacity for math
			grow();
			capacity += this.segmentSize;
		}

		int p = (this.head + this.count) % capacity;
		byte[] segment = (byte[])this.segments.get(p >> this.segmentShift);
		segment[p & this.segmentMask] = newElement;
		this.count++;
	}

	public final void clear() {
		if (this.count > 0) {
			// erase per segment (not the entire array)
			int endIndex = 2 + (this.count >> this.segmentShift);
			if (endIndex > this.segments.size) endIndex = this.segments.size;
			for (int i = 0; i < endIndex; i++) {
				byte[] segment = (byte[])this.segments.get(((this.head >> this.segmentShift) + i) % this.segments.size);
				ArrayUtil.fillBytes(segment, (byte)0);
			}
		}
		
		this.count = 0;
		this.head = 0;
	}

}
