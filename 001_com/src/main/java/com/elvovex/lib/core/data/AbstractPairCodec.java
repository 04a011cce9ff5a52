package com.elvovex.lib.core.data;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.base.ByteStore;
import com.elvovex.lib.core.data.stream.BufferedOutput;
import com.elvovex.lib.core.data.stream.ByteArrayInput;
import com.elvovex.lib.core.data.stream.ByteArrayOutput;
import com.elvovex.lib.core.data.stream.DataReader;
import com.elvovex.lib.core.data.stream.DataWriter;
import com.elvovex.lib.core.data.stream.InputAdapter;
import com.elvovex.lib.core.data.stream.MemoryInput;
import com.elvovex.lib.core.data.stream.MemoryStream;
import com.elvovex.lib.core.data.stream.OutputAdapter;

/**
 * A default implementation for a type X|Y codec.
 */
public abstract class AbstractPairCodec {
	
	/**
	 * Returns the bits to store/retrieve the durable data.
	 * 
	 * @return bits
	 */
	protected abstract int getBits();

    /**
     * Same flag then block layout as AbstractCodec, with presence decided by value alone; the key
     * is passed through unchecked.
     */
    public final void writePair(DataWriter writer, Object key, Object value) throws IoException {
    	// write value
    	if (value != null) {
    		writer.writeBoolean(true);
            writer.beginBlock(this.getBits());
            this.writePairData(writer, key, value);
            writer.endBlock();
        } else {
    		// write null
    		writer.writeBoolean(false);
    	}
    }
	
    protected abstract void writePairData(DataWriter writer, Object key, Object value) throws IoException;

	public final Object readPair(DataReader reader, Object key) {
    	// check for value
		if (reader.readBoolean()) {
			// read value
	        Object value = this.readPairData(reader, key, reader.beginBlock(this.getBits()));
	        reader.endBlock();
	        return value;
		} else {
			// read null's
			return null;
		}
    }
	
	protected abstract Object readPairData(DataReader reader, Object key, int bits);
	
	public final boolean skipValue(DataReader reader) {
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
		DataWriter writer = new DataWriter(new BufferedOutput(OutputAdapter.wrap(out)));
		// Arguments are passed as value, key here, the reverse of writePair's key, value order.
		this.writePair(writer, value, key);
		writer.close();
		return out.toByteArray();
	}
	
	public final Object decodePair(byte[] data, Object key) {
		DataReader reader = new DataReader(InputAdapter.wrap(ByteArrayInput.of(data)));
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

			DataWriter writer = new DataWriter(memory);
			// Same value, key argument order as encodePair, and readPair then receives value as
			// its key.
			this.writePair(writer, value, key);
			// Flush so the in-memory reader sees all written bytes.
			writer.flush();

			DataReader reader = new DataReader(new MemoryInput(memory));
			Object newValue = this.readPair(reader, value);

			stream.release();
			return newValue;
			
		} catch (IoException e) {
			throw new BootException2(e);
		}
	}	

    public int estimateSize(Object key) {
        return 32;
    }
	
}
