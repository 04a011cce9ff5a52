package com.elvovex.lib.loader;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.io.ByteWriter;
import com.elvovex.lib.io.EncodingOutput;
import com.elvovex.lib.io.WrappingOutput;
import com.elvovex.lib.text.charset.Charset;

/**
 * Serialization helper class for writing data to a {@link MutableResource}.
 */
public final class Storage {

	/**
	 * Write all bytes to the resource.
	 *
	 * @param value to be written
	 * @param resource to save to
	 * @throws IoException if there was a problem writing to the resource
	 */
	public static void writeBytes(final byte[] value, final MutableResource resource) throws IoException {
		// Closed in finally so the resource is released even when the write throws.
		ByteWriter out = new WrappingOutput(resource.getOutput());
		try {
			out.writeBytes(value);
		} finally {
			out.close();
		}
	}

	/**
	 * Write a byte array to the resource.
	 *
	 * @param value to be written
	 * @param resource to save to
	 */
	public static void writeBytesAsync(final VoidCallback callback, final byte[] value, final MutableResource resource) {
		// post work
		ScheduledWork work = new WriteBytesTask(value, resource, callback);

		// dispatch work
		BootController.systemInfo.runInBackground(work);
	}

	/**
	 * Write a char sequence to the resource.
	 *
	 * @param value to be written
	 * @param resource to save to
	 * @throws IoException if there was a problem writing to the resource
	 */
	public static void writeString(final String value, final MutableResource resource) throws IoException {
		// A null encoder is passed on to EncodingOutput unchanged.
		writeStringWith(value, resource, null);
	}

	/**
	 * Write a char sequence to the resource (given character encoder).
	 *
	 * @param value to be written
	 * @param resource to save to
	 * @param encoder the custom character set
	 * @throws IoException if there was a problem writing to the resource
	 */
	public static void writeStringWith(final String value, final MutableResource resource, final Charset encoder) throws IoException {
		// The encoder wraps the raw output; closing it in finally closes the whole chain even on
		// failure.
		EncodingOutput out = new EncodingOutput(new WrappingOutput(resource.getOutput()), encoder);
		try {
			out.putChars(value);
		} finally {
			out.close();
		}
	}

	/**
	 * Write a char sequence (asynch) to the resource.
	 *
	 * @param value to be written
	 * @param resource to save to
	 */
	public static void writeStringAsync(final VoidCallback callback, final String value, final MutableResource resource) {
		// Uses a null encoder, the same as writeString.
		writeStringAsyncWith(callback, value, resource, null);
	}

	/**
	 * Write a char sequence (asynch) to the resource (given character encoder).
	 *
	 * @param value to be written
	 * @param resource to save to
	 * @param encoder the custom character set
	 */
	public static void writeStringAsyncWith(final VoidCallback callback, final String value, final MutableResource resource, final Charset encoder) {
		// post work
		ScheduledWork work = new WriteStringTask(value, resource, encoder, callback);

		// dispatch work
		BootController.systemInfo.runInBackground(work);
	}
	
}
