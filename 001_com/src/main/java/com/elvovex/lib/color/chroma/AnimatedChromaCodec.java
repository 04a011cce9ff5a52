package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.data.DataReader;
import com.elvovex.lib.core.io.data.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.log.Log;

final class AnimatedChromaCodec extends AbstractCodec {
	
	AnimatedChromaCodec() {
	}
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * The field order is subtype byte, subclass payload, then the six range values; readAnimated
	 * must read in exactly this order.
	 */
	protected void writeAnimated(DataWriter writer, AnimatedChroma animated) throws IoException {
		byte subtype = animated.getSubtype();
    writer.writeByte(subtype);
    switch (subtype) {
      case 0x01:
        TriangleChroma.codec.writeNullable(writer, (TriangleChroma)animated);
        break;
      case 0x02:
        Wave.SERIALIZER.writeNullable(writer, (Wave)animated);
        break;
      case 0x03:
        Transition.SERIALIZER.writeNullable(writer, (Transition)animated);
        break;
      case 0x04:
        MultiSineChroma.codec.writeNullable(writer, (MultiSineChroma)animated);
        break;
      // An unknown subtype writes no payload, so reading it back falls to the default branch and
      // yields a TriangleChroma.
      default:
        Log.warn("Class not serializable: "+animated+" (using default).");
        break;
    }
    writer.writeInt(animated.minAmplitude);
    writer.writeInt(animated.maxAmplitude);
    writer.writeLong(animated.minDuration);
    writer.writeLong(animated.maxDuration);
    writer.writeLong(animated.minPause);
    writer.writeLong(animated.maxPause);
	}

	protected AnimatedChroma readAnimated(DataReader reader, int version) {
	  AnimatedChroma animated;
		byte subtype = reader.readByte();
    switch (subtype) {
    case 0x01:
    	animated = (AnimatedChroma)TriangleChroma.codec.readValue(reader);
    	break;
    case 0x02:
    	animated = (AnimatedChroma)Wave.SERIALIZER.readValue(reader);
    	break;
    case 0x03:
    	animated = (AnimatedChroma)Transition.SERIALIZER.readValue(reader);
      break;
    case 0x04:
    	animated = (AnimatedChroma)MultiSineChroma.codec.readValue(reader);
    	break;
    // Unknown subtypes fall back to a TriangleChroma and still read the six range values
    // afterwards.
    default:
      Log.warn("Version not up-do-date; using default for chroma ID/SUB "+subtype+".");
      animated = new TriangleChroma();
      break;
    }
    animated.minAmplitude = reader.readInt();
    animated.maxAmplitude = reader.readInt();
    animated.minDuration = reader.readLong();
    animated.maxDuration = reader.readLong();
    animated.minPause = reader.readLong();
    animated.maxPause = reader.readLong();
    return animated;
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return readAnimated(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) throws IoException {
		writeAnimated(writer, (AnimatedChroma)value);
	}

}
