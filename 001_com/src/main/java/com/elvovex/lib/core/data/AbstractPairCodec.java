package com.elvovex.lib.core.data;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.core.data.base.ByteStore;
import com.elvovex.lib.core.data.stream.BufferedOutput;
import com.elvovex.lib.core.data.stream.ByteArrayInput;
import com.elvovex.lib.core.data.stream.ByteArrayOutput;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.core.data.stream.InputAdapter;
import com.elvovex.lib.core.data.stream.MemoryInput;
import com.elvovex.lib.core.data.stream.MemoryStream;
import com.elvovex.lib.core.data.stream.OutputAdapter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A default implementation for a type X|Y codec.
 */
public abstract class AbstractPairCodec {
	
	/**
	 * Returns the bits to store/retrieve the durable data.
	 * 
	 * @return bits
	 */
	protected abstract int getTag();

    /**
     * Same flag then block layout as AbstractSerializer, with presence decided by value alone; the key
     * is passed through unchecked.
     */
    public final void writePair(OpWriter writer, Object key, Object value) throws IoException {
    	// write value
    	if (value != null) {
    		writer.writeBoolean(true);
            writer.beginBlock(this.getTag());
            this.writePairData(writer, key, value);
            writer.endBlock();
        } else {
    		// write null
    		writer.writeBoolean(false);
    	}
    }
	
    protected abstract void writePairData(OpWriter writer, Object key, Object value) throws IoException;

	public final Object readPair(OpReader reader, Object key) throws IoException {
    	// check for value
		if (reader.readBoolean()) {
			// read value
	        Object value = this.readPairData(reader, key, reader.beginBlock(this.getTag()));
	        reader.endBlock();
	        return value;
		} else {
			// read null's
			return null;
		}
    }
	
	protected abstract Object readPairData(OpReader reader, Object key, int bits);
	
	public final boolean skipValue(OpReader reader) throws IoException {
    	// check for value
		if (reader.readBoolean()) {
			// skip value
			reader.skipBlock();
			return true;
		} else {
			// skip null
			return false;
		}
	}

	public final byte[] encodePair(Object key, Object value) throws IoException {
		ByteArrayOutput out = new ByteArrayOutput(sizeHint(key)/8 + 4);
		OpWriter writer = new OpWriter(new BufferedOutput(OutputAdapter.wrap(out)));
		// Arguments are passed as key, value here, matching writePair's key, value order.
		this.writePair(writer, key, value);
		writer.close();
		return out.toByteArray();
	}
	
	public final Object decodePair(byte[] data, Object key) {
		OpReader reader = new OpReader(InputAdapter.wrap(ByteArrayInput.of(data)));
		Object value = this.readPair(reader, key);
		reader.close();
		return value;
	}
	
    /**
     * Encoding sizes its buffer from the key's hint: 256 gives 36 bytes.
     */
    protected int sizeHint(Object key) {
        return 256;
    }

	public Object copyPair(Object key, Object value) {
		// A null key yields null without copying, regardless of value.
		if (key == null) return null;
		return this.copyPairInto(key, value, new ByteStore(this.estimateSize(key)));
	}	

	public Object copyPairInto(Object key, Object value, ByteStore stream) {
		if (key == null) return null;
		try {
			MemoryStream memory = new MemoryStream(stream);

			OpWriter writer = new OpWriter(memory);
			// Same key, value argument order as encodePair, and readPair then receives the key as
			// its key.
			this.writePair(writer, key, value);
			// Flush so the in-memory reader sees all written bytes.
			writer.flush();

			OpReader reader = new OpReader(new MemoryInput(memory));
			Object newValue = this.readPair(reader, key);

			stream.release();
			return newValue;
			
		} catch (IoException e) {
			throw new RuntimeBootException(e);
		}
	}	

    public int estimateSize(Object key) {
        return 32;
    }
	
}
