package com.elvovex.lib.loader;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.collection.FixedByteQueue;
import com.elvovex.lib.io.BufferDataWriter;
import com.elvovex.lib.io.ByteArrayOutput;
import com.elvovex.lib.io.ByteArrayReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.DataReader;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Abstract class representing an object serializer/deserializer.
 * 
 * The above serializer includes a tag being defined per (version
 * of the) object.
 */
public abstract class ObjectSerializer {

	/**
	 * Returns the tag (including version) of the data object that this reader
	 * implementation is able to read.
	 */
	protected abstract int getTag();
	
	/**
	 * Writes the data to the given output (nullable).
	 * 
	 * @param w the output
	 * @param data the data (nullable)
	 */
	public final void write(OpWriter w, Object sender, Object data) throws IoException {
		// A leading boolean marks presence, so null round-trips as a single false with no tag or
		// block.
		if (data != null) {
			w.writeBoolean(true);
			w.writeValue(this.getTag());
			// Tag precedes the body so the reader can pass the writer's version to readValue.
			writeValue(w, sender, data);
			// Closes the block opened by the tag; read relies on unwind to skip any unread
			// remainder.
			w.endBlock();
		} else {
		    w.writeBoolean(false);
		}
	}

    /**
     * Writes the data to the given output.
     * 
     * @param w the output
     * @param data the data (non null)
     */
	protected abstract void writeValue(OpWriter w, Object sender, Object data) throws IoException;

	/**
	 * Reads the data from the given input (nullable).
	 * 
	 * @param r the input
	 */
	public final Object read(OpReader r, Object sender) throws IoException {
	    if (r.readBoolean()) {
	        // The incoming value is the writer's tag, letting older data be read by a newer
	        // serializer.
	        int incoming = r.readValue(this.getTag());
	        Object result = readValue(r, sender, incoming);
	        // Unwind skips to the block end, so readValue may leave trailing fields unread without
	        // corrupting what follows.
	        r.unwind();
	        return result;
	    } else {
	        return null;
	    }
	}

	/**
	 * Reads the data from the given input.
	 * 
	 * @param r the input
	 * @param incoming the incoming data version (offered by the writing process)
	 */
	protected abstract Object readValue(OpReader r, Object sender, int incoming) throws IoException;
	
	/**
	 * Converts an object to a byte array.
	 * 
	 * @param data the data to convert (nullable)
	 */
	public final byte[] toBytes(Object data, Object sender) throws IoException {
        // initial size including tag 
        int initialSize = this.getBufferSize(data)/8 + 4; 
	
		// convert
        ByteArrayOutput out = new ByteArrayOutput(initialSize);
		// Buffer starts at getBufferSize/8 plus 4 bytes for the tag, e.g. the default 256 gives 36
		// bytes, and grows as needed.
		OpWriter w = new OpWriter(new DataWriter(GrowableBuffer.unwrap(out)));
		write(w, sender, data);
		w.close();
		w = null;
		
		// prepare result
		return out.toByteArray();
	}
	
    /**
     * Converts the provided byte array back to a data object.
     * 
     * @param bytes the byte array
     */
    public final Object fromBytes(byte[] bytes, Object sender) throws IoException {
        // convert
        OpReader r = new OpReader(ByteReader.wrap(ByteArrayReader.wrap(bytes)));
        // A stored null yields null here rather than an error.
        Object result = read(r, sender);
        r.close();
        return result;
    }

    /**
     * Returns the initial buffer size to use. Is 8x the
     * number of bytes finally occupied on average.
     * 
     * @param object the object to serialize/deserialize
     * @return the initial buffer size to use
     */
    protected int getBufferSize(Object object) {
        // default buffer size (32 bytes)
        return 256;
    }

    /**
     * Copies an object through a freshly sized queue; null is returned without any serialization.
     */
    public Object transfer(Object object, Object sender) {
        if (object == null) return null;
        return transfer(object, sender, new FixedByteQueue(getChunkSize(object)));
    }
    
    /**
     * Returns the chunk size used to transfer the given object.
     *
     * @see ObjectSerializer
     */
    public int getChunkSize(Object object) {
        // default chunk size (32 bytes)
        return 32;
    }

    /**
     * Copies an object by writing it to the given buffer and reading it back.
     * 
     * @param object the object to transfer or null
     * @param buffer the buffer to use (cleared afterwards)
     * @return the copied object or null if the given object was null
     */
    public Object transfer(Object object, Object sender, FixedByteQueue buffer) {
        if (object == null) return null;
        
        try {
            // setup in i/o
            BufferDataWriter bw = new BufferDataWriter(buffer);
            OpWriter w = new OpWriter(bw);
            
            // copy in data - flush to force write of all bytes
            write(w, sender, object);
            // Flush before reading, otherwise bytes still held by the writer would not reach the
            // reader.
            w.flush();
            
            // set to data objects
            OpReader r = new OpReader(new DataReader(bw));
            Object o = read(r, sender);
            
            // clear buffer no longer needed
            buffer.clear();

            return o;
        } catch (IoException ex) {
            // Wrapped unchecked so transfer needs no throws clause.
            throw new RuntimeBootException(ex);
        }
    }
	
}
