/*
 * Encodes a value as a boolean presence flag followed, for non-null values, by a block opened with
 * the tag from getBits, and decodes the same layout, with subclasses supplying only the block
 * contents. encode and decode wrap this in byte arrays, encodeArray and decodeArray add a flag and
 * a count for arrays, and the copy methods duplicate a value by writing it to a memory stream and
 * reading it back.
 */
package com.elvovex.lib.core.data;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.lifecycle.Supplier;
import com.elvovex.lib.core.data.base.ByteStore;
import com.elvovex.lib.util.List2;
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
 * A default implementation for a type X codec witch 
 * supports null values and value lists.
 */
public abstract class AbstractCodec implements Codec {
	
	/**
	 * Returns the bits to store/retrieve the durable data.
	 * 
	 * @return bits
	 */
	protected abstract int getBits();

    /**
     * A null writes only the false flag; a non-null value writes the true flag and then its data
     * inside a block, which is the layout readValue and skipValue expect.
     */
    @Override
    public final void writeNullable(DataWriter writer, Object value) throws IoException {
    	// check for value/not null
		if (value != null) {
	    	// write data flag
	        writer.writeBoolean(true);
	        
	        // write data
	        writer.beginBlock(this.getBits());
	        this.writeData(writer, value);
	        writer.endBlock();
		} else {
	    	// write null flag
			writer.writeBoolean(false);
		}
    }

    protected abstract void writeData(DataWriter writer, Object value) throws IoException;

	@Override
	public final Object readValue(DataReader reader) {
    	// check for value
		if (reader.readBoolean()) {
			// read
			Object value = this.readData(reader, reader.beginBlock(this.getBits()));
			reader.endBlock();
			return value;
		}
		
		return null;
	}
		
	protected abstract Object readData(DataReader reader, int bits);

	/**
	 * Returns whether a value was present; a present value's block is skipped whole, without
	 * calling readData.
	 */
	@Override
	public final boolean skipValue(DataReader reader) {
    	// check for value
		if (reader.readBoolean()) {
			// skip
			reader.skipBlock();
			return true;
		}
		
		return false;
	}
	
	/**
	 * The output buffer starts at sizeHint/8 + 4 bytes; with the default hint of 256 that is 36.
	 */
	@Override
	public final byte[] encode(Object value) throws IoException {
		// write...
		ByteArrayOutput out = new ByteArrayOutput(sizeHint(value)/8 + 4);
		DataWriter writer = new DataWriter(new BufferedOutput(OutputAdapter.wrap(out)));
		this.writeNullable(writer, value);
		writer.close();
		return out.toByteArray();
	}
	
	@Override
	public final Object decode(byte[] data) {
		// read...
		DataReader reader = new DataReader(InputAdapter.wrap(ByteArrayInput.of(data)));
		Object value = this.readValue(reader);
		reader.close();	
		return value;
	}
	
    protected int sizeHint(Object value) {
        return 256;
    }	

	/**
	 * Layout is a true flag, the element count as an int, then each element in the writeNullable
	 * form, so null elements are kept; a null array writes just a false flag. Capacity adds
	 * sizeHint/8 + 4 per element, e.g. three elements with the default hint give 3 * 36 = 108
	 * bytes.
	 */
	public final byte[] encodeArray(Object[] array) throws IoException {
		if (array != null) {
			int sizeHint = 0;
	        for (int i = 0; i < array.length; i++) {
	            sizeHint += this.sizeHint(array[i])/8 + 4;
	        }

	        // write data flag
			ByteArrayOutput out = new ByteArrayOutput(sizeHint);
			DataWriter writer = new DataWriter(new BufferedOutput(OutputAdapter.wrap(out)));
	        writer.writeBoolean(true);
	
	        // write data
	        writer.writeInt(array.length);
	        for (int i = 0; i < array.length; i++) {
	            this.writeNullable(writer, array[i]);
	        }
	        writer.close();
	        return out.toByteArray();
			
		} else {
	        // write null flag
			ByteArrayOutput out = new ByteArrayOutput(16);
			DataWriter writer = new DataWriter(new BufferedOutput(OutputAdapter.wrap(out)));
	        writer.writeBoolean(false);
	        writer.close();
	        return out.toByteArray();
		}
		
	}

	/**
	 * A false flag yields an empty list, so a null array and an empty array both decode to a list
	 * of size zero; otherwise the count read back sizes the list and each element goes through
	 * readValue, giving null for absent ones.
	 */
	public final List2 decodeArray(byte[] data) {
    	// check for value
		DataReader reader = new DataReader(InputAdapter.wrap(ByteArrayInput.of(data)));
		if (reader.readBoolean()) {
			// read array
			int length = reader.readInt();
			List2 list = new List2(length);
	        for (int i = 0; i < length; i++) {
	        	list.add(this.readValue(reader));
	        }
			
			reader.close();		
			return list;
		}
		
		// read null
		return new List2(0);
	}

	// --- defensive copy support --- //

	public Object copyValue(Object value) {
		// Copies go through a write then read round trip unless the value is a Supplier, which
		// makes its own copy.
		if (value == null) {
			return null;
		} else if (value instanceof Supplier) {
			// special case for producers
			return ((Supplier) value).produce();
		} else {
			// copy via memory streams
			return this.copyAuto(value);
		}
	}
	
	/**
	 * The scratch store is sized by estimateSize, 32 bytes by default.
	 */
	public Object copyAuto(Object value) {
		return this.copySized(value, this.estimateSize(value));
	}

	public Object copySized(Object value, int estimatedSize) {
		return this.copyInto(value, new ByteStore(estimatedSize));
	}
	
	/**
	 * Writes with writeNullable and reads back with readValue from the same memory, releasing the
	 * store only after a successful read; an IoException is rethrown as BootException2.
	 */
	public Object copyInto(Object value, ByteStore stream) {
		if (value == null) return null;
		
		try {
			MemoryStream memory = new MemoryStream(stream);
			DataWriter writer = new DataWriter(memory);
			this.writeNullable(writer, value);
			DataReader reader = new DataReader(new MemoryInput(memory));
			value = this.readValue(reader);
			stream.release();
			return value;
			
		} catch (IoException e) {
			throw new BootException2(e);
		}
	}	

    public int estimateSize(Object value) {
        return 32;
    }
	
}
