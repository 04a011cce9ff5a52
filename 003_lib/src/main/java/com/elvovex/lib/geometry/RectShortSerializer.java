/*
 * Writes a Rect as four shorts (left, top, right, bottom) under tag 1, the same tag as the int
 * serializer, and reads them back in that order.
 */
package com.elvovex.lib.geometry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

// simple and short version, one short per component
class RectShortSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
      return 1;
	}

	protected void write(OpWriter out, Rect rect) {
	  // Only the low 16 bits of each edge survive, so an edge of 40000 is written as -25536.
	  out.writeShort((short)rect.left);
	  out.writeShort((short)rect.top);
	  out.writeShort((short)rect.right);
	  out.writeShort((short)rect.bottom);
	}

	protected Rect read(OpReader in, int version) throws IoException {
		Rect rect = new Rect();
		rect.left = in.readShort();
		rect.top = in.readShort();
		rect.right = in.readShort();
		rect.bottom = in.readShort();
	  return rect;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		write(out, (Rect)value);
	}

}
