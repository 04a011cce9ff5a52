/*
 * Writes a tween as a one-byte type id followed by the body of the serializer that matches that
 * id, and reads it back the same way. Ids 1, 2 and 3 go to the shape tween, modifier and timeline
 * serializers, and id 0 has no body. readBody and writeBody route the framework's generic calls to
 * readTween and writeTween.
 */
package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Used to serialize generic tweens.
 *
 */
class TweenSerializer2 extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeTween(OpWriter out, Tween obj) throws IoException {
		// tween id
		byte id = obj.getType();
		out.writeByte2(id);

		// tween content
		switch (id) {
		// Type 0 has no body; readTween turns it back into Tween.IDENTITY.
		case 0: break;
		case 1:	com.elvovex.lib.a.d.f.shape.Tween.serializer.write(out, (com.elvovex.lib.a.d.f.shape.Tween) obj); break;
		case 2: AbstractTween.MODIFIER_SERIALIZER.write(out, (AbstractTween) obj); break;
		case 3: Timeline.TIMELINE_SERIALIZER.write(out, (Timeline) obj); break;
		default:
			// Only the id byte has been written at this point, so a reader meets an unknown id and
			// falls back to Tween.IDENTITY.
			Log.error("Class not serializable: " + obj + " (using void by default).");
		}
	}
	
	protected Tween readTween(OpReader in, int ver) throws IoException {
		// tween id
		byte id = in.readByte2();
		// tween content
		Tween result;
		switch (id) {
		case 0: result = Tween.IDENTITY; break; 
		case 1: result = (Tween) com.elvovex.lib.a.d.f.shape.Tween.serializer.read(in); break;
		case 2: result = (Tween) AbstractTween.MODIFIER_SERIALIZER.read(in); break;
		case 3: result = (Tween) Timeline.TIMELINE_SERIALIZER.read(in); break;
		default: 
			// An id this reader does not know does not fail the load; it becomes the identity
			// tween.
			Log.error("Version not up-do-date; using dummy for tween ID " + id + ".");
			result = Tween.IDENTITY;
		}
		return result;
	}

	@Override
	protected Object readBody(OpReader in, int ver) throws IoException {
		return TweenSerializer2.this.readTween(in, ver);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		TweenSerializer2.this.writeTween(out, (Tween) obj);
	}

}
