/*
 * Writes any chroma effect as an id byte from getChromaId, followed by the body from the matching
 * codec. Id 0x00 has no body, 0x01 goes to SolidChroma's codec and 0x02 to AnimatedChroma's.
 * readChroma mirrors this table, and any id it does not know decodes as the shared NonLiveChroma
 * instance, so reading never fails on the id alone.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;

final class ChromaEffectCodec extends AbstractSerializer {
	
	ChromaEffectCodec() {
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeChroma(OpWriter writer, ChromaEffect chroma) throws IoException {
		byte id = chroma.getChromaId();
    writer.writeByte2(id);
    switch (id) {
    case 0x00:
    	// void; do nothing
    	break;
    case 0x01:
    	SolidChroma.codec.write(writer, (SolidChroma)chroma);
    	break;
    case 0x02:
    	AnimatedChroma.codec.write(writer, (AnimatedChroma)chroma);
    	break;
    // An unknown id writes only its byte, so on read it falls through to the NonLiveChroma default
    // without consuming any body.
    default:
    	Log.warn("Class not serializable: "+chroma+" (using void by default).");
    	break;
    }
	}

	protected ChromaEffect readChroma(OpReader reader, int version) throws IoException {
		byte id = reader.readByte2();
    switch (id) {
    case 0x00:
    	// Id 0x00 carries no body, so the single shared instance is returned without reading any
    	// further.
    	return NonLiveChroma.INSTANCE;
    case 0x01:
    	return (ChromaEffect)SolidChroma.codec.read(reader);
    case 0x02:
    	return (ChromaEffect)AnimatedChroma.codec.read(reader);
    }
    
    // default: void ("upgrade")
    Log.warn("Version not up-do-date; using dummy for chroma ID "+id+".");
    return NonLiveChroma.INSTANCE;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readChroma(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		writeChroma(writer, (ChromaEffect)value);
	}

}
