/*
 * Writes any tween as one type id byte from getType followed by the body from the serializer for
 * that kind, and reads by switching on the same byte. Ids 0 to 3 stand for the empty tween,
 * MiscTween, AbstractTween and TweenGroup.
 */
package com.elvovex.lib.a.timeline;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.base.visual.timeline.tween.MiscTween;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.animation.tween.AbstractTween;

/**
 * Serializer for polymorphic tweens, each prefixed by its type id byte.
 */

final class TweenSerializer2 extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(final OpWriter output, final Tween2 tween) throws IoException {
		byte id = tween.getType();
		output.writeByte2(id);
		// An unknown id is still written, with no body, so read meets it in its default branch and
		// returns Tween2.EMPTY without reading further.
		switch (id) {
		case 0:
			// nothing
			break;
		case 1:
			MiscTween.SERIALIZER.write(output, (MiscTween)tween);
			break;
		case 2:
			AbstractTween.serializer.write(output, (AbstractTween)tween);
			break;
		case 3:
			TweenGroup.serializer.write(output, (TweenGroup)tween);
			break;
		default:
			Log.warn("Class not serializable: " + tween + " (using void by default).");
			break;
		}
	}
	
	protected Tween2 read(final OpReader input, int version) throws IoException {
		byte id = input.readByte2();
		switch (id) {
		case 0:
			// Returns the shared instance, not a new EmptyTween.
			return Tween2.EMPTY;
		case 1:
			return (Tween2) MiscTween.SERIALIZER.read(input);
		case 2:
			return (Tween2) AbstractTween.serializer.read(input);
		case 3:
			return (Tween2) TweenGroup.serializer.read(input);
		default:
			Log.warn("Version not up-do-date; using dummy for tween ID " + id + ".");
			return Tween2.EMPTY;
		}
	}	

	/*
	 * AbstractSerializer
	 */
	
	@Override
	protected Object readBody(final OpReader input, int version) throws IoException {
		return read(input, version);
	}

	@Override
	protected void writeBody(final OpWriter output, final Object value) throws IoException {
		// The cast fails for any value that is not a Tween2.
		write(output, (Tween2)value);
	}
	
}
