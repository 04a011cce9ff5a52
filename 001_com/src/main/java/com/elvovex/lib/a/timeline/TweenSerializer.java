/*
 * Writes a tween as its type id byte, then a body through the matching subclass serializer, then
 * its source timeline; reading follows the same order, building the tween from the body and
 * assigning the source last. Id 0 has no body, and an unknown id is read as an ImmediateTween so
 * the source that follows is still consumed.
 */
package com.elvovex.lib.a.timeline;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteReader;
import com.elvovex.lib.core.data.stream.ByteWriter;

/** Serializes tweens. */
final class TweenSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(ByteWriter output, Tween tween) throws IoException {
		byte typeId = tween.getTypeId();
		output.writeByte(typeId);
		switch (typeId) {
			case 0:  // ImmediateTween: nothing to write
				break;
			case 1:
				ReverseTween.serializer.writeNullable(output, (ReverseTween) tween);
				break;
			case 2:
				StretchTween.serializer.writeNullable(output, (StretchTween) tween);
				break;
			case 3:
				OffsetTween.serializer.writeNullable(output, (OffsetTween) tween);
				break;
			case 4:
				RepeatTween.serializer.writeNullable(output, (RepeatTween) tween);
				break;
			default:
				// An unknown id writes no body, and the reader's default branch reads none either,
				// so both sides meet at the source next.
				Log.warn("Class not serializable: " + tween + " (using default).");
		}
		
		Timeline.SERIALIZER.writeNullable(output, tween.source);
	}

	protected Tween read(ByteReader input, int version) {
		Tween tween;
		byte type = input.readByte();
		switch(type) {
			case 0: 
				tween = new ImmediateTween();
				break;
			case 1:
				tween = (Tween) ReverseTween.serializer.readValue(input);
				break;
			case 2:
				tween = (Tween) StretchTween.serializer.readValue(input);
				break;
			case 3:
				tween = (Tween) OffsetTween.serializer.readValue(input);
				break;
			case 4:
				tween = (Tween) RepeatTween.serializer.readValue(input);
				break;
			default:
				// using default in case of later class versions (to not break the timeline)
				Log.warn("Version not up-do-date; using default for tween/MOD ID/SUB " + type + ".");
				tween = new ImmediateTween();
		}
				
		// read my current timeline... and set it to my tween!
		Timeline timeline = (Timeline) Timeline.SERIALIZER.readValue(input);
		tween.source = timeline;
		
		return tween;
	}
	
	@Override
	protected Object readData(ByteReader input, int version) {
		return read(input, version);
	}
	
	@Override
	protected void writeData(ByteWriter output, Object data) throws IoException {
		Tween tween = (Tween) data;
		write(output, tween);
	}

}
