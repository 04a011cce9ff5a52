/*
 * Writes a Size as width then height, each via writeInt, under tag 1, and reads them back in that
 * order into a new Size.
 */
package com.elvovex.lib.geometry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class SizeIntSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
      return 1;
	}

	protected void write(OpWriter out, Size size) {
	  out.writeInt(size.width);
	  out.writeInt(size.height);
	}

	protected Size read(OpReader in, int version) throws IoException {
		Size size = new Size();
		size.width = in.readInt();
		size.height = in.readInt();
	  return size;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		// A value that is not a Size throws ClassCastException at this cast.
		write(out, (Size)value);
	}

}
