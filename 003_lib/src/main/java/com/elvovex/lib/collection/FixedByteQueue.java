package com.elvovex.lib.collection;

/**
 * A ByteQueue using the default segment size.
 * 
 */
public final class FixedByteQueue extends ByteQueue {

	public FixedByteQueue(int initialCapacity) {
		// Uses SegmentedQueue's default segment size, rounded up to a power of two.
		super(initialCapacity);
	}
			
}
