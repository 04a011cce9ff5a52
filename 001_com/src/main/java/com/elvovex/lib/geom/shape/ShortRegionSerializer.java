/*
 * Stores a region as position then size, using the nullable writes of the Point2 and Size short
 * serializers. It reads the two values back in the same order to build the region.
 */
package com.elvovex.lib.geom.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.geometry.Size;

/**
 * The short region serializer.
 * 
 */
final class ShortRegionSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, Region value) throws IoException {
		Point2.shortSerializer.writeNullable(writer, value.position);
		Size.shortSerializer.writeNullable(writer, value.size);
	}

	protected Region read(OpReader reader, int version) throws IoException {
		// Left-to-right argument evaluation reads the position before the size, mirroring write.
		// Swapping the arguments would misread the stream.
		return new Region((Point2)Point2.shortSerializer.readValue(reader), (Size)Size.shortSerializer.readValue(reader));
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
