/*
 * Writes an AspectGraphics as a version count, then the aspect count and each aspect's ordinal as
 * a short, then the slot count and every slot through SpriteComposer's serializer. read rebuilds
 * both fields in that same order, one entry per stored slot.
 */
package com.elrefen.app.graphics.aspect;

import com.brineno.app.state.Aspect;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

import java.util.ArrayList;

/**
 * Serializer to load from and save to binary stream.
 */
final class AspectGraphicsSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}
	
	protected void write(DataWriter writer, AspectGraphics object) {
		// write version
		writer.writeCount(1);
		
		// write data
		writer.writeSmallInt(object.aspects.size());
		for (int i = 0; i < object.aspects.size(); i++) {
			writer.writeShort((short)((Aspect)object.aspects.get(i)).ordinal());
		}

		writer.writeSmallInt(object.graphics.length);
		for (int i = 0; i < object.graphics.length; i++) {
			SpriteComposer.serializer.writeObject(writer, object.graphics[i]);
		}
	}
	
	protected AspectGraphics read(StructuredReader reader, int version) throws LocalizedException {
		AspectGraphics result = new AspectGraphics();

		// read data
		int count = reader.readInt();
		result.aspects = new ArrayList(count);
		for (int i = 0; i < count; i++) {
			// Aspects come back by ordinal through Aspect.all(), so saved data depends on the
			// enum's declaration order; reordering or inserting constants remaps existing files.
			result.aspects.add(Aspect.all()[reader.readShort()]);
		}

		count = reader.readInt();
		// The array length comes from the stream, not from the aspect sizes, so the stored layout
		// is kept exactly as written.
		result.graphics = new SpriteComposer[count];
		for (int i = 0; i < count; i++) {
			result.graphics[i] = (SpriteComposer)SpriteComposer.serializer.readObject(reader);
		}

		return result;
	}
	
	@Override
	protected void writeValue(DataWriter writer, Object value) {
		write(writer, (AspectGraphics)value);
	}
	
	@Override
	protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
		return read(reader, version);
	}

}
