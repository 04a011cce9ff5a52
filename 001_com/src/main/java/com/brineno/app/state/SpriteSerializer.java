package com.brineno.app.state;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;

/**
 * Field order on the wire is base, overlay, shadow, detail, delay, frames, variant. The reader
 * must match it exactly.
 */
final class SpriteSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeSprite(ByteOutput stream, Sprite sprite) throws IoException {
		// Nullable writes keep absent layers as null when read back.
		Layer.SERIALIZER.writeNullable(stream, sprite.base);
		Layer.SERIALIZER.writeNullable(stream, sprite.overlay);
		Layer.SERIALIZER.writeNullable(stream, sprite.shadow);
		Layer.SERIALIZER.writeNullable(stream, sprite.detail);
		
		stream.writeInt(sprite.delay);
		stream.writeInt(sprite.frames);
		stream.writeInt(sprite.variant);
	}
	
	protected Sprite readSprite(ByteInput stream, int version) {
		Sprite sprite = new Sprite();
		sprite.base = (Layer)Layer.SERIALIZER.readValue(stream);
		sprite.overlay = (Layer)Layer.SERIALIZER.readValue(stream);
		sprite.shadow = (Layer)Layer.SERIALIZER.readValue(stream);
		sprite.detail = (Layer)Layer.SERIALIZER.readValue(stream);
		
		// The three ints follow the four layers in the same order they were written.
		sprite.delay = stream.readInt();
		sprite.frames = stream.readInt();
		sprite.variant = stream.readInt();
		
		return sprite;
	}

	// final methods
	
	@Override
	protected Object readData(ByteInput stream, int version) {
		return readSprite(stream, version);
	}

	@Override
	protected void writeData(ByteOutput stream, Object data) throws IoException {
		writeSprite(stream, (Sprite)data);
	}
	
}
