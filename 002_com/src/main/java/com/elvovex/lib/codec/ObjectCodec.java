package com.elvovex.lib.codec;

import com.elvovex.lib.boot.app.util.lang.Copyable;
import com.elvovex.lib.codec.binary.ArraySource;
import com.elvovex.lib.codec.binary.ByteArrayOutput;
import com.elvovex.lib.codec.binary.ChunkedByteArray;
import com.elvovex.lib.codec.binary.DataReader2;
import com.elvovex.lib.codec.binary.DataSink;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.ListReader;
import com.elvovex.lib.codec.binary.ListSink;
import com.elvovex.lib.codec.binary.StructuredReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Class making it easy to write/read an object to/from a binary stream. The caller must make sure that
 * the call to write() must have a corresponding read() call in the same order.
 *
 */
public abstract class ObjectCodec {
	
	/**
	 * Returns the tag.
	 */
	protected abstract int tag();

	/**
	 * Writes the object.
	 */
	public final void write(DataWriter out, Object obj) {
		// Format: a presence flag, then the tag, the value and an end marker; null writes only the
		// flag false.
		if (obj != null) {
			out.writeBoolean(true);
			out.writeInt(this.tag());
			this.writeValue(out, obj);
			out.writeEnd();
		}
		else {
			out.writeBoolean(false);
		}
	}

	protected abstract void writeValue(DataWriter out, Object obj);

	/**
	 * Reads the object.
	 */
	public final Object read(StructuredReader source) throws LocalizedException {
		if (source.readBoolean()) {
			// The tag stored in the stream is passed to readValue, so subclasses can read older
			// layouts.
			Object object = this.readValue(source, source.readIntValue(this.tag()));
			
			// Skips fields a newer writer added that readValue did not consume.
			source.skipBlock();  // skip rest
			return object;
		}
		else {
			return null;
		}
	}
	
	protected abstract Object readValue(StructuredReader source, int fieldTag) throws LocalizedException;
	
	/**
	 * Skips the object.
	 */
	public final void skip(StructuredReader source) throws LocalizedException {
		if (source.readBoolean()) {
			// Skip still consumes the end of the block, keeping the stream aligned for the next
			// read.
			this.skipValue(source, source.readIntValue(this.tag()));
			
			source.skipBlock();  // skip rest
		}
	}

	protected void skipValue(StructuredReader source, int fieldTag) throws LocalizedException {
		// Default skip reads and discards the value; override for a cheaper skip.
		this.readValue(source, fieldTag);
	}	
	
	/**
	 * Write to byte array.
	 */
	public final byte[] toBytes(Object object) throws LocalizedException {
		// prepare buffer
		int size = (this.estimateSize(object) / 8) + 4;
		ByteArrayOutput output = new ByteArrayOutput(size);
		DataWriter out = new DataWriter(new DataSink(ChunkedByteArray.unwrap(output)));
	
		// write the data to the list
		this.write(out, object);
		out.finish();
		
		// read back from list to byte array
		out = null;
		return output.toByteArray();
	}

	/**
	 * Read from byte array.
	 */
	public final Object fromBytes(byte bytes[]) throws LocalizedException {
		// read the data back in
		ArraySource data = ArraySource.wrap(bytes);
		StructuredReader source = new StructuredReader(DataReader2.wrap(data));
		Object object = this.read(source);
		// Only the first object is read; any following bytes are ignored.
		source.reset();
		source = null;
		data = null;
		return object;
	}

	/**
	 * Write to byte array.
	 */
	public final byte[] toBytes(Object objects[]) throws LocalizedException {
		if (objects != null) {
			// prepare buffer
			int size = 0;
			for (int i = 0; i < objects.length; i++) {
				// Per-object buffer estimate; with the default 256 bits, three objects give 3*36 =
				// 108 bytes.
				size += (this.estimateSize(objects[i]) / 8) + 4;
			}
			ByteArrayOutput output = new ByteArrayOutput(size);
			DataWriter out = new DataWriter(new DataSink(ChunkedByteArray.unwrap(output)));

			// write the data to the list
			out.writeBoolean(true);
			// Written as a small int and read back with readInt in fromBytesList; the two
			// encodings must agree.
			out.writeSmallInt(objects.length);
			for (int i = 0; i < objects.length; i++) {
				this.write(out, objects[i]);
			}
			out.finish();
			
			// read back from list to byte array
			out = null;
			return output.toByteArray();
		}
		else {
			// prepare buffer
			ByteArrayOutput output = new ByteArrayOutput(16);
			DataWriter out = new DataWriter(new DataSink(ChunkedByteArray.unwrap(output)));

			// write null data
			out.writeBoolean(false);
			out.finish();
			
			// read back from list to byte array
			out = null;
			return output.toByteArray();
		}
	}

	/**
	 * Read from byte array.
	 */
	public final List fromBytesList(byte bytes[]) throws LocalizedException {
		// read the data back in
		ArraySource data = ArraySource.wrap(bytes);
		StructuredReader source = new StructuredReader(DataReader2.wrap(data));
		// A null array comes back as an empty list, not null.
		if (source.readBoolean()) {
			int size = source.readInt();
			List list = new ArrayList(size);
			for (int i = 0; i < size; i++) {
				Object obj = this.read(source);
				list.add(obj);
			}
			source.reset();
			source = null;
			data = null;
			return list;
		}
		else {
			return new ArrayList(0);
		}
	}

	/**
	 * Return the estimated object size given in bits to optimize file I/O performance.
	 */
	protected int estimateSize(Object obj) {
		// In bits, not bytes; toBytes divides by 8.
		return 256;
	}
		
	/**
	 * Builds a copy of the object. The default implementation takes a write-read cycle to create a copy of the object. Subclasses may implement this method more efficiently.
	 */
	public Object copy(Object obj) {
		// handle null
		if (obj == null) {
			return null;
		}
		
		// handle objects that provide their own copy
		if (obj instanceof Copyable) {
			// A Copyable supplies its own copy and skips serialization.
			return ((Copyable)obj).copy();
		}

		// default: read-rewrite
		List list = new ArrayList(this.defaultSize(obj));
		return this.copyInto(obj, list);
	}

	/**
	 * Copies into an array list prepared as parameter.
	 */
	public Object copyInto(Object obj, List list) {
		// handle null
		if (obj == null) {
			return null;
		}
				
		try {
			// initial buffer sizes as defined
			ListSink sink = new ListSink(list);
			DataWriter out = new DataWriter(sink);
			this.write(out, obj);
			// Reads back from the same sink, so the list holds the full encoding of obj.
			StructuredReader in = new StructuredReader(new ListReader(sink));
			return this.read(in);
		}
		catch (LocalizedException e) {
			// Rethrown unchecked because copy and copyInto declare no checked exceptions.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Get the default size of a serialized object of this object codec. By default this size is 32.
	 */
	public int defaultSize(Object obj) {
		return 32;
	}

}
