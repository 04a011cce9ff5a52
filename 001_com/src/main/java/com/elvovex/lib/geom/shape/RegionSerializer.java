/*
 * Stores a region as its position followed by its size, each passed to the nullable write of the
 * Point2 or Size int serializer. It rebuilds the region by reading the two values back in that
 * order.
 */
package com.elvovex.lib.geom.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.geometry.Size;

/**
 * The region serializer.
 * 
 */
final class RegionSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, Region value) throws IoException {
		Point2.intSerializer.writeNullable(writer, value.position);
		Size.intSerializer.writeNullable(writer, value.size);
	}

	protected Region read(OpReader reader, int version) throws IoException {
		// Java evaluates constructor arguments left to right, so the position is read before the
		// size, matching the write order.
		return new Region((Point2)Point2.intSerializer.readValue(reader), (Size)Size.intSerializer.readValue(reader));
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		write(writer, (Region)value);
	}

}
