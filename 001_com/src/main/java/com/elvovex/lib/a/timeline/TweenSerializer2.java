package com.elvovex.lib.a.timeline;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;
import com.elvovex.lib.base.visual.timeline.tween.MiscTween;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.log.Log;

/**
 * Serializer for polymorphic tweens, each prefixed by its type id byte.
 */

final class TweenSerializer2 extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(final Output output, final Tween2 tween) throws IoException {
		byte id = tween.getType();
		output.writeByte(id);
		switch (id) {
		case 0:
			// nothing
			break;
		case 1:
			MiscTween.SERIALIZER.writeNullable(output, (MiscTween)tween);
			break;
		case 2:
			Tween.serializer.writeNullable(output, (Tween)tween);
			break;
		case 3:
			TweenGroup.serializer.writeNullable(output, (TweenGroup)tween);
			break;
		default:
			Log.warn("Class not serializable: " + tween + " (using void by default).");
			break;
		}
	}
	
	protected Tween2 read(final Input input, int version) {
		byte id = input.readByte();
		switch (id) {
		case 0:
			return Tween2.EMPTY;
		case 1:
			return (Tween2) MiscTween.SERIALIZER.readValue(input);
		case 2:
			return (Tween2) Tween.serializer.readValue(input);
		case 3:
			return (Tween2) TweenGroup.serializer.readValue(input);
		default:
			Log.warn("Version not up-do-date; using dummy for tween ID " + id + ".");
			return Tween2.EMPTY;
		}
	}	

	/*
	 * AbstractCodec
	 */
	
	@Override
	protected Object readData(final Input input, int version) {
		return read(input, version);
	}

	@Override
	protected void writeData(final Output output, final Object value) throws IoException {
		write(output, (Tween2)value);
	}
	
}
