package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.data.DataReader;
import com.elvovex.lib.core.io.data.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.log.Log;

/**
 * Writes one id byte naming the subtype, followed by that subtype's own payload.
 */
final class ChromaEffectCodec extends AbstractCodec {
	
	ChromaEffectCodec() {
	}
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeChroma(DataWriter writer, ChromaEffect chroma) throws IoException {
		byte id = chroma.getChromaId();
    writer.writeByte(id);
    switch (id) {
    // Id 0 writes no payload after the id byte.
    case 0x00:
    	// void; do nothing
    	break;
    case 0x01:
    	SolidChroma.codec.writeNullable(writer, (SolidChroma)chroma);
    	break;
    case 0x02:
    	AnimatedChroma.codec.writeNullable(writer, (AnimatedChroma)chroma);
    	break;
    // An unknown id has its byte written but no payload, so reading it back falls to the default
    // branch and yields NonLiveChroma.
    default:
    	Log.warn("Class not serializable: "+chroma+" (using void by default).");
    	break;
    }
	}

	protected ChromaEffect readChroma(DataReader reader, int version) {
		byte id = reader.readByte();
    // Ids written as 0x01 and 0x02 must keep matching these cases, or stored data decodes as
    // another type.
    switch (id) {
    case 0x00:
    	return NonLiveChroma.INSTANCE;
    case 0x01:
    	return (ChromaEffect)SolidChroma.codec.readValue(reader);
    case 0x02:
    	return (ChromaEffect)AnimatedChroma.codec.readValue(reader);
    }
    
    // default: void ("upgrade")
    Log.warn("Version not up-do-date; using dummy for chroma ID "+id+".");
    return NonLiveChroma.INSTANCE;
	}
	
	@Override
	protected Object readData(DataReader reader, int version) {
		return readChroma(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) throws IoException {
		writeChroma(writer, (ChromaEffect)value);
	}

}
