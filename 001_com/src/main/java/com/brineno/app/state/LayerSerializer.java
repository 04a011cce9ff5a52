package com.brineno.app.state;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.core.graphics.Picture;

/**
 * Format: a nullable picture followed by offsetX and offsetY as ints.
 */
final class LayerSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeLayer(ByteOutput stream, Layer layer) throws IoException {
		Picture.SERIALIZER.writeNullable(stream, layer.image);
		stream.writeInt(layer.offsetX);
		stream.writeInt(layer.offsetY);
	}
	
	protected Layer readLayer(ByteInput stream, int version) {
		Layer layer = new Layer();
		// The read order must match writeLayer: image first, then x, then y.
		layer.image = (Picture)Picture.SERIALIZER.readValue(stream);
		layer.offsetX = stream.readInt();
		layer.offsetY = stream.readInt();
		return layer;
	}

	// final methods
	
	@Override
	protected Object readData(ByteInput stream, int version) {
		return readLayer(stream, version);
	}

	@Override
	protected void writeData(ByteOutput stream, Object data) throws IoException {
		writeLayer(stream, (Layer)data);
	}
	
}
