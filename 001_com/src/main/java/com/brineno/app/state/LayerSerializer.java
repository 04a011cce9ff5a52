/*
 * Writes a Layer as its Picture2 through Picture2.serializer, then offsetX and offsetY as ints.
 * readLayer reads the same three values in that order and does not use its version argument.
 */
package com.brineno.app.state;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;

final class LayerSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeLayer(OpWriter stream, Layer layer) throws IoException {
		Picture2.serializer.write(stream, layer.image);
		stream.writeInt(layer.offsetX);
		stream.writeInt(layer.offsetY);
	}
	
	protected Layer readLayer(OpReader stream, int version) throws IoException {
		Layer layer = new Layer();
		layer.image = (Picture2)Picture2.serializer.read(stream);
		// The offsets are read after the image, matching the write order; reading them in another
		// order would misread them.
		layer.offsetX = stream.readInt();
		layer.offsetY = stream.readInt();
		return layer;
	}

	// final methods
	
	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		return readLayer(stream, version);
	}

	@Override
	protected void writeBody(OpWriter stream, Object data) throws IoException {
		writeLayer(stream, (Layer)data);
	}
	
}
