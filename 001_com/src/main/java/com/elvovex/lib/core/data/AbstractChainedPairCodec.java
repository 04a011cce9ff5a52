/*
 * Extends the pair codec with an optional tail, a second tagged block that subclasses fill through
 * writeTailData and readTailData and that is present only when the value is non-null. copyPairInto
 * duplicates a value by writing the pair and then the tail to a memory stream and reading both
 * back, and the tail is read into the value that readPair has just rebuilt.
 */
package com.elvovex.lib.core.data;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.core.data.base.ByteStore;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.core.data.stream.MemoryInput;
import com.elvovex.lib.core.data.stream.MemoryStream;

/**
 * A default implementation for a chained pair codec.
 */
public abstract class AbstractChainedPairCodec extends AbstractPairCodec {

	/**
	 * No presence flag precedes the tail, so reader and writer stay aligned only because readTail
	 * applies the same non-null test to the value it is given.
	 */
	public final void writeTail(OpWriter writer, Object key, Object value) throws IoException {
    	// check for tail
		if (value != null) {
	        writer.beginBlock(this.getTag());
	        this.writeTailData(writer, key, value);
	        writer.endBlock();
		}
	}	
	
	protected abstract void writeTailData(OpWriter writer, Object key, Object value) throws IoException;
	
	public final void readTail(OpReader reader, Object key, Object value) {
    	// check for tail
		if (value != null) {
			// read
			this.readTailData(reader, key, value, reader.beginBlock(this.getTag()));
			reader.endBlock();
		}
	}
		
	protected abstract void readTailData(OpReader reader, Object key, Object value, int bits);

	@Override
	public Object copyPair(Object key, Object value) {
		if (key == null) return null;
		return this.copyPairInto(key, value, new ByteStore(this.estimateSize(key)));
	}	

	@Override
	public Object copyPairInto(Object key, Object value, ByteStore stream) {
		if (key == null) return null;
		try {
			MemoryStream memory = new MemoryStream(stream);

			OpWriter writer = new OpWriter(memory);
			this.writePair(writer, key, value);
			// The tail is written after the pair and read back after it below; swapping the order
			// on either side misaligns the stream.
			this.writeTail(writer, key, value);
			writer.flush();

			OpReader reader = new OpReader(new MemoryInput(memory));
			Object newValue = this.readPair(reader, key);
			this.readTail(reader, key, newValue);

			stream.release();
			return newValue;
			
		} catch (IoException e) {
			throw new RuntimeBootException(e);
		}
	}	

    @Override
    public int estimateSize(Object key) {
        return 32;
    }
	
}
