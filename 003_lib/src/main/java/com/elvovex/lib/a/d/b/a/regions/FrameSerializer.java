/*
 * Writes and reads a Frame in the same way as the compact serializer but in the int form of Point2
 * and Size: position first, then size. The tag is also 1, and the version is ignored.
 */
package com.elvovex.lib.a.d.b.a.regions;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.geometry.Size;
import com.elvovex.lib.boot.exception.IoException;

class FrameSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeFrame(OpWriter writer, Frame frame) throws IoException {
		Point2.intSerializer.write(writer, frame.position);
		Size.intSerializer.write(writer, frame.size);
	}
	
	protected Frame readFrame(OpReader reader, int version) throws IoException {
		// Left-to-right argument evaluation reads the position before the size, mirroring
		// writeFrame.
		return new Frame((Point2)Point2.intSerializer.read(reader), (Size)Size.intSerializer.read(reader));
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readFrame(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object obj) throws IoException {
		writeFrame(writer, (Frame)obj);
	}
	
}
