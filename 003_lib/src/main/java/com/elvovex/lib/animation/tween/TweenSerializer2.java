package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.animation.tween.shape.ShapeTween;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Used to serialize generic tweens.
 *
 */
class TweenSerializer2 extends AbstractSerializer {

	@Override
	protected int getVersion() {
		return 1;
	}
	
	/**
	 * The type byte written first selects the reader branch in readTween, so ids here must match
	 * that switch exactly.
	 */
	protected void writeTween(OpWriter out, Tween obj) throws IoException {
		// tween id
		byte id = obj.getType();
		out.writeByte(id);

		// tween content
		switch (id) {
		case 0: break;
		case 1:	ShapeTween.serializer.write(out, (ShapeTween) obj); break;
		case 2: MappedTween.SERIALIZER.write(out, (MappedTween) obj); break;
		case 3: Timeline.SERIALIZER.write(out, (Timeline) obj); break;
		// Unknown types write only the id byte, so the reader sees no content and substitutes the
		// identity tween.
		default:
			Log.e("Class not serializable: " + obj + " (using void by default).");
		}
	}
	
	protected Tween readTween(OpReader in, int ver) throws IoException {
		// tween id
		byte id = in.readByte();
		// tween content
		Tween result;
		// Ids 1 to 3 must keep the same meaning as in writeTween; reusing a number would misread
		// older data.
		switch (id) {
		case 0: result = Tween.IDENTITY; break; 
		case 1: result = (Tween) ShapeTween.serializer.read(in); break;
		case 2: result = (Tween) MappedTween.SERIALIZER.read(in); break;
		case 3: result = (Tween) Timeline.SERIALIZER.read(in); break;
		// An unknown id falls back to the identity tween rather than failing, but any content
		// bytes that follow it are left unread.
		default: 
			Log.e("Version not up-do-date; using dummy for tween ID " + id + ".");
			result = Tween.IDENTITY;
		}
		return result;
	}

	@Override
	protected Object readObject(OpReader in, int ver) throws IoException {
		return TweenSerializer2.this.readTween(in, ver);
	}

	@Override
	protected void writeObject(OpWriter out, Object obj) throws IoException {
		TweenSerializer2.this.writeTween(out, (Tween) obj);
	}

}
