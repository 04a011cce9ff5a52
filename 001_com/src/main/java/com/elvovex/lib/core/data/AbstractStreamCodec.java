package com.elvovex.lib.core.data;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A default implementation for a type X codec witch 
 * supports null values and value lists.
 */
public abstract class AbstractStreamCodec {
	
	/**
	 * Returns the bits to store/retrieve the durable data.
	 * 
	 * @return bits
	 */
	protected abstract int getTag();

	/**
	 * Unlike AbstractSerializer there is no presence flag; a null value writes nothing, so the reader
	 * must know whether a value follows.
	 */
	public final void writeValue(OpWriter writer, Object value) throws IoException {
        // write value/empty
		if (value != null) {
	        // write data
	        writer.writeValue(this.getTag());
	        this.writeBody(writer, value);
	        writer.endBlock();
		}
    }
	
    protected abstract void writeBody(OpWriter writer, Object value) throws IoException;

    /**
     * Reads into an existing object; a null target reads nothing, matching a null written value.
     */
    public final void readValue(OpReader reader, Object mutable) throws IoException {
        // check value
		if (mutable != null) {
			// read value
			this.readData(reader, mutable, reader.readValue(this.getTag()));
			reader.unwind();
		}
    }	
		
	protected abstract void readData(OpReader reader, Object mutable, int bits);
	
}
