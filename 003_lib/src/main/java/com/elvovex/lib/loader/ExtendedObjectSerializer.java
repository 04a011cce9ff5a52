package com.elvovex.lib.loader;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.collection.FixedByteQueue;
import com.elvovex.lib.io.BufferDataWriter;
import com.elvovex.lib.io.DataReader;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * An abstract class for an <code>ObjectSerializer</code> that additionally writes
 * and reads a section for an already created data object.
 * 
 * In order to add this section to your data object you need to call <code>writeSection</code>
 * and <code>readSection</code> respectively. In order to use this serializer in a data stream
 * you need to call <code>write</code> before <code>writeSection</code> and <code>read</code> before
 * <code>readSection</code> respectively.
 */
public abstract class ExtendedObjectSerializer extends ObjectSerializer {

	/**
	 * Writes the data section to the given output.
	 * 
	 * @param w the output
	 * @param data the data (nothing is written if null)
	 */
	public final void writeSection(OpWriter w, Object sender, Object data) throws IoException {
		// Unlike write, no presence flag is written; reader and writer must agree on null by
		// passing the same object state.
		if (data != null) {
			w.writeValue(this.getTag());
			writeBody(w, sender, data);
			w.endBlock();
		}
	}
	
	protected abstract void writeBody(OpWriter w, Object sender, Object data) throws IoException;

	/**
	 * Reads the data section from the given input.
	 * 
	 * @param r the input
	 */
	public final void readSection(OpReader r, Object sender, Object data) throws IoException {
		// Data must be the object returned by read; if null nothing is consumed, matching
		// writeSection skipping null.
		if (data != null) {
			int incoming = r.readValue(this.getTag());
			readBody(r, sender, data, incoming);
			// Skips any unread part of the section block, keeping later data aligned.
			r.unwind();
		}
	}
	
	protected abstract void readBody(OpReader r, Object sender, Object data, int incoming) throws IoException;
	
    @Override
    public Object transfer(Object object, Object sender) {
        if (object == null) return null;
        return transfer(object, sender, new FixedByteQueue(getChunkSize(object)));
    }
    
    @Override
    public Object transfer(Object object, Object sender, FixedByteQueue buffer) {
        if (object == null) return null;
        
        try {
            // setup in i/o
            BufferDataWriter bw = new BufferDataWriter(buffer);
            OpWriter w = new OpWriter(bw);
            
            // copy in data - flush to force write of all bytes
            write(w, sender, object);
            // Section must follow the base record in the same stream, in this exact order, for the
            // read side to match.
            writeSection(w, sender, object);
            w.flush();
            
            // set to data objects
            OpReader r = new OpReader(new DataReader(bw));
            Object o = read(r, sender);
            // Section is applied onto the object just read, after read, mirroring the write order.
            readSection(r, sender, o);
            
            // clear buffer no longer needed
            buffer.clear();

            return o;
        } catch (IoException ex) {
            throw new RuntimeBootException(ex);
        }
    }

    /**
     * Returns the chunk size used to transfer the given object.
     *
     * @see ObjectSerializer
     */
    @Override
    public int getChunkSize(Object object) {
        // chunk size (32 bytes)
        return 32;
    }

}
