/*
 * Serializes an animated chroma as three parts in order: a subtype byte, the subclass's own body,
 * then six shared amplitude, duration and pause fields. writeAnimated uses getSubtype to pick the
 * subclass codec, and readAnimated maps the same bytes back to the same codecs. Both switches must
 * therefore stay in step, and the shared fields must be read in the order they were written. An
 * unknown subtype on read yields a TriangleChroma rather than an error, and the shared fields are
 * still read into it.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;

final class AnimatedChromaCodec extends AbstractSerializer {
	
	AnimatedChromaCodec() {
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeAnimated(OpWriter writer, AnimatedChroma animated) throws IoException {
		byte subtype = animated.getSubtype();
    writer.writeByte2(subtype);
    // An unknown subtype writes only its byte and no body, then still writes the six fields. This
    // keeps the stream aligned with readAnimated's default branch, which reads no body before the
    // fields.
    switch (subtype) {
      case 0x01:
        TriangleChroma.codec.write(writer, (TriangleChroma)animated);
        break;
      case 0x02:
        Wave.SERIALIZER.write(writer, (Wave)animated);
        break;
      case 0x03:
        Transition.SERIALIZER.write(writer, (Transition)animated);
        break;
      case 0x04:
        MultiSineChroma.codec.write(writer, (MultiSineChroma)animated);
        break;
      default:
        Log.warn("Class not serializable: "+animated+" (using default).");
        break;
    }
    // These come after the subclass body, so readAnimated must read them only after the subclass
    // codec returns: two ints, then three pairs of longs.
    writer.writeInt(animated.minAmplitude);
    writer.writeInt(animated.maxAmplitude);
    writer.writeLong(animated.minDuration);
    writer.writeLong(animated.maxDuration);
    writer.writeLong(animated.minPause);
    writer.writeLong(animated.maxPause);
	}

	protected AnimatedChroma readAnimated(OpReader reader, int version) throws IoException {
	  AnimatedChroma animated;
		byte subtype = reader.readByte2();
    switch (subtype) {
    case 0x01:
    	animated = (AnimatedChroma)TriangleChroma.codec.read(reader);
    	break;
    case 0x02:
    	animated = (AnimatedChroma)Wave.SERIALIZER.read(reader);
    	break;
    case 0x03:
    	animated = (AnimatedChroma)Transition.SERIALIZER.read(reader);
      break;
    case 0x04:
    	animated = (AnimatedChroma)MultiSineChroma.codec.read(reader);
    	break;
    default:
      Log.warn("Version not up-do-date; using default for chroma ID/SUB "+subtype+".");
      animated = new TriangleChroma();
      break;
    }
    // The instance built by the subclass codec gets its package-private timing fields overwritten
    // directly here.
    animated.minAmplitude = reader.readInt();
    animated.maxAmplitude = reader.readInt();
    animated.minDuration = reader.readLong();
    animated.maxDuration = reader.readLong();
    animated.minPause = reader.readLong();
    animated.maxPause = reader.readLong();
    return animated;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readAnimated(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		writeAnimated(writer, (AnimatedChroma)value);
	}

}
