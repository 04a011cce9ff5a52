/*
 * Writes a Point2 as x then y, each via writeInt, under tag 1, and reads them back in the same
 * order into a new point.
 */
package com.elvovex.lib.geometry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class PointIntSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
      return 1;
	}

	protected void write(OpWriter out, Point2 point) {
	  out.writeInt(point.x);
	  out.writeInt(point.y);
	}

	protected Point2 read(OpReader in, int version) throws IoException {
		Point2 point = new Point2();
		point.x = in.readInt();
		point.y = in.readInt();
	  return point;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		// Any value that is not a Point2 throws ClassCastException at this cast.
		write(out, (Point2)value);
	}

}
