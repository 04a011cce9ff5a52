package com.elvovex.lib.codec.binary;

/**
 * A sink filter to write bytes 1:1 while using a cached writeByte().  This filter ensures that there is
 * no buffer necessary on the filter level while providing for sane access to the writeByte() method.
 */
public abstract class SingleByteSink extends FilterSink {

	// our reference to be able to access super class's private field
	private ByteSink target;

	/**
	 * Protected constructor initializing our target to write to.
	 */
	protected SingleByteSink(ByteSink target) {
		super(target);
		this.target = target;
	}
	
	/**
	 * Writes a byte after it has been transformed.  Once again, remember this is a 1:1 mapping for optimizing
	 * filters that make use of the array based functions in the underlying streams and deliver a 1:1 write
	 * mapping.
	 */
	protected abstract void writeTransformed(byte b);

	/**
	 * Convenience method allowing filters to use writeByte without duplicating buffer code...
	 */
	protected final void writeDirect(byte b) {
		// write to target
		target.writeByte(b);
	}
	
	/**
	 * Final so that every write path, including the array forms, goes through writeTransformed one
	 * byte at a time.
	 */
	@Override
	public final void writeByte(byte b) {
		// write 1:1 transformed
		writeTransformed(b);
	}

	@Override
	public final void write(byte[] b) {
		write(b, 0, b.length);
	}

	/**
	 * Each byte is routed through writeByte, so nothing reaches the target without being
	 * transformed.
	 */
	@Override
	public final void write(byte[] b, int off, int len) {
		// write each byte 1:1 via writeByte()
		for (int i=0; i<len; i++) {
			writeByte(b[off + i]);
		}
	}
	
}
