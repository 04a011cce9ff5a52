/*
 * Writes a Size as two shorts, width then height, under tag 1, and reads them back in the same
 * order into a new Size.
 */
package com.elvovex.lib.geometry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class SizeShortSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
      return 1;
	}

	protected void write(OpWriter out, Size size) {
	  // The cast keeps only the low 16 bits, so a width of 65536 is written as 0.
	  out.writeShort((short)size.width);
	  out.writeShort((short)size.height);
	}

	protected Size read(OpReader in, int version) throws IoException {
		Size size = new Size();
		size.width = in.readShort();
		size.height = in.readShort();
	  return size;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		write(out, (Size)value);
	}

}
