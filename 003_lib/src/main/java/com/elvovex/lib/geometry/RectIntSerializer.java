/*
 * Writes a Rect as four ints in the order left, top, right, bottom under tag 1; read must take
 * them in the same order to rebuild the edges.
 */
package com.elvovex.lib.geometry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class RectIntSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
      return 1;
	}

	protected void write(OpWriter out, Rect rect) {
	  out.writeInt(rect.left);
	  out.writeInt(rect.top);
	  out.writeInt(rect.right);
	  out.writeInt(rect.bottom);
	}

	protected Rect read(OpReader in, int version) throws IoException {
		Rect rect = new Rect();
		rect.left = in.readInt();
		rect.top = in.readInt();
		rect.right = in.readInt();
		rect.bottom = in.readInt();
	  return rect;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		// A value that is not a Rect throws ClassCastException at this cast.
		write(out, (Rect)value);
	}

}
