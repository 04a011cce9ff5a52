/*
 * Stores an AiLevel as one byte holding its ordinal and reads it back by indexing AiLevel.list(),
 * so reordering the levels would change what stored bytes mean.
 */
package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/** Serializer for the AiLevel enum. */
class AiLevelSerializer extends AbstractSerializer {

	protected void write(OpWriter out, AiLevel level) {
    	out.writeByte2((byte)level.ordinal());
	}
    
    /**
     * A stored byte of 3, for example, reads back as NORMAL, the fourth declared level.
     */
    protected AiLevel read(OpReader in, int version) throws IoException {
    	return AiLevel.list()[in.readByte2()];
    }

    @Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) {
		write(out, (AiLevel)obj);	
	}

	@Override
	protected int getTag() {
		// serializer version
		return 1;
	}

}
