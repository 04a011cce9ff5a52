/*
 * Writes a group as its type id byte, a short child count, then each child through
 * Timeline.SERIALIZER; reading mirrors this order, choosing SequenceTween or ParallelTween by the
 * id and filling a new list.
 */
package com.elvovex.lib.a.timeline;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.collection.ObjectList;
import com.elvovex.lib.core.data.stream.ByteReader;
import com.elvovex.lib.core.data.stream.ByteWriter;

/** Serializes tween group tweens. */
final class TweenGroupSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(ByteWriter output, TweenGroup tween) throws IoException {
		byte typeId = tween.getTypeId();
		output.writeByte(typeId);
		switch (typeId) {
			case 1:
				// SequenceTween: nothing
				break;
			case 2:
				// ParallelTween: nothing
				break;
			// Other ids are still written with their children following; only a warning is logged.
			default:
				Log.warn("Class not serializable: " + tween + " (using default).");
		}
		
		// The size is cast to short, matching the readShort on the read side.
		output.writeShort((short) tween.tweens.size());
		for (int i = 0; i < tween.tweens.size(); i++) {
			Timeline.SERIALIZER.writeNullable(output, tween.tweens.get(i));
		}
	}

	protected TweenGroup read(ByteReader input, int version) {
		TweenGroup tween;
		byte typeId = input.readByte();
		switch(typeId) {
			case 1:
				tween = new SequenceTween();
				break;
			case 2:
				tween = new ParallelTween();
				break;
			// An unknown id falls back to SequenceTween so the children that follow can still be
			// read and the stream stays aligned.
			default:
				// using default in case of later class versions (to not break the timeline)
				Log.warn("Version not up-do-date; using default for timeline ID/SUB " + typeId + ".");
				tween = new SequenceTween();
		}
				
		// read tween count and stuff...
		short size = input.readShort();
		// The list is presized to the stored count.
		tween.tweens = new ObjectList(size);
		for (int i = 0; i < size; i++) {
			tween.tweens.add(Timeline.SERIALIZER.readValue(input));
		}
		
		return tween;
	}
	
	@Override
	protected Object readData(ByteReader input, int version) {
		return read(input, version);
	}
	
	@Override
	protected void writeData(ByteWriter output, Object data) throws IoException {
		TweenGroup tween = (TweenGroup) data;
		write(output, tween);
	}

}
