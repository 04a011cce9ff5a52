/*
 * Writes a tween as a one-byte type id, then that subtype's body, then its duration and
 * interpolation. Reading follows the same order: it builds the subtype from its body and then
 * stores the duration and interpolation on it. Id 0 has no body and reads back as an EmptyTween.
 * An unknown id is logged; on write no body follows it, and on read an EmptyTween is created, so
 * the duration and interpolation that follow are still read in order.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TweenSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeTween(OpWriter writer, Tween tween) throws IoException {
		// The id comes from typeId, so each subclass's id must match its case below or it falls to
		// the default branch.
		byte type = tween.typeId();
		writer.writeByte2(type);
		switch (type) {
		case 0:
			//no more type info.
			break;
		
		case 1:
			AlphaTween.SERIALIZER.write(writer, (AlphaTween)tween);
			break;

		case 2:
			Solid.SERIALIZER.write(writer, (Solid)tween);
			break;

		case 3:
			Opacity.SERIALIZER.write(writer, (Opacity)tween);
			break;

		case 4:
			FrameTween.SERIALIZER.write(writer, (FrameTween)tween);
			break;

		case 5:
			OpacityTween.SERIALIZER.write(writer, (OpacityTween)tween);
			break;

		case 6:
			RotateTween.SERIALIZER.write(writer, (RotateTween)tween);
			break;

		case 7:
			Rotation.SERIALIZER.write(writer, (Rotation)tween);
			break;

		case 8:
			Translation.SERIALIZER.write(writer, (Translation)tween);
			break;

		case 9:
			Direction.SERIALIZER.write(writer, (Direction)tween);
			break;
			
		case 42:
			ChannelTween.SERIALIZER.write(writer, (ChannelTween)tween);
			break;
			
		//DEFAULT SERIALIZATION:
		default:
			// The id byte, duration and interpolation are still written for an unlisted type; only
			// the body is skipped.
			Log.error("Class not serializable: " + tween + " (using default).");
			break;
		}

		//write tween data:
		writer.writeLong(tween.duration);
		Interpolation.serializer.write(writer, tween.interpolation);
	}
	
	protected Tween readTween(OpReader reader, int version) throws IoException {
		Tween tween;
		byte typeId = reader.readByte2();
		switch (typeId) {
		case 0:
			// The duration and interpolation set by EmptyTween's constructor are replaced by the
			// reads after the switch.
			tween = new EmptyTween();
			break;

		case 1:
			// Each body result is cast to Tween; the body serializers shown create a fresh
			// instance with only their own field set.
			tween = (Tween)AlphaTween.SERIALIZER.read(reader);
			break;

		case 2:
			tween = (Tween)Solid.SERIALIZER.read(reader);
			break;

		case 3:
			tween = (Tween)Opacity.SERIALIZER.read(reader);
			break;

		case 4:
			tween = (Tween)FrameTween.SERIALIZER.read(reader);
			break;

		case 5:
			tween = (Tween)OpacityTween.SERIALIZER.read(reader);
			break;

		case 6:
			tween = (Tween)RotateTween.SERIALIZER.read(reader);
			break;

		case 7:
			tween = (Tween)Rotation.SERIALIZER.read(reader);
			break;

		case 8:
			tween = (Tween)Translation.SERIALIZER.read(reader);
			break;

		case 9:
			tween = (Tween)Direction.SERIALIZER.read(reader);
			break;
			
		case 42:
			tween = (Tween)ChannelTween.SERIALIZER.read(reader);
			break;
			
		//DEFAULT SERIALIZATION:
		default:
			// An unknown id produces a placeholder rather than an exception, so the stream can
			// still be read past this tween.
			Log.error("Version not up-do-date; using default for tween/MOV ID/SUB " + typeId + ".");
			tween = new EmptyTween();
			break;
		}		

		// Every branch reaches this point, so each tween that is read gets the stream's duration
		// and interpolation, overwriting any constructor defaults.
		tween.duration = reader.readLong();
		tween.interpolation = (Interpolation)Interpolation.serializer.read(reader);
		
		return tween;
	}
		
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readTween(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		writeTween(writer, (Tween)object);
	}

}
