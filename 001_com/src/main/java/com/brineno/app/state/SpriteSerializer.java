/*
 * Writes a Sprite as its four layers through Layer.SERIALIZER, in the order base, overlay, shadow,
 * detail, then delay, frames and variant as ints. readSprite reads the same sequence, so the two
 * methods must change together.
 */
package com.brineno.app.state;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class SpriteSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeSprite(OpWriter stream, Sprite sprite) throws IoException {
		Layer.SERIALIZER.write(stream, sprite.base);
		Layer.SERIALIZER.write(stream, sprite.overlay);
		Layer.SERIALIZER.write(stream, sprite.shadow);
		Layer.SERIALIZER.write(stream, sprite.detail);
		
		stream.writeInt(sprite.delay);
		stream.writeInt(sprite.frames);
		stream.writeInt(sprite.variant);
	}
	
	protected Sprite readSprite(OpReader stream, int version) throws IoException {
		Sprite sprite = new Sprite();
		sprite.base = (Layer)Layer.SERIALIZER.read(stream);
		sprite.overlay = (Layer)Layer.SERIALIZER.read(stream);
		sprite.shadow = (Layer)Layer.SERIALIZER.read(stream);
		sprite.detail = (Layer)Layer.SERIALIZER.read(stream);
		
		// The three ints follow all four layers. Swapping their order here without changing
		// writeSprite would quietly mix up delay, frames and variant.
		sprite.delay = stream.readInt();
		sprite.frames = stream.readInt();
		sprite.variant = stream.readInt();
		
		return sprite;
	}

	// final methods
	
	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		return readSprite(stream, version);
	}

	@Override
	protected void writeBody(OpWriter stream, Object data) throws IoException {
		writeSprite(stream, (Sprite)data);
	}
	
}
