package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class TickerSerializer extends com.elvovex.lib.loader.AbstractSerializer {

	@Override
	protected int getBits() {
		return 1;
	}
	
    /**
     * The picture may be null when written, but acquire, release and advance on the loaded ticker
     * then throw.
     */
    protected void writeTicker(OpWriter writer, Ticker ticker) throws com.elvovex.lib.boot.error.IoException {
        // version 1
    	com.elvovex.lib.core.graphics.Picture.serializer.write(writer, ticker.timer);
    }

    protected Ticker readTicker(OpReader reader, int version) throws IoException {
    	Ticker ticker = new Ticker();

        // version 1
        ticker.timer = (com.elvovex.lib.core.graphics.Picture) com.elvovex.lib.core.graphics.Picture.serializer.read(reader);

        return ticker;
    }

	@Override
	protected Object readData(OpReader reader, int version) throws IoException {
		return readTicker(reader, version);
	}

	@Override
	protected void writeData(OpWriter writer, Object object) throws com.elvovex.lib.boot.error.IoException {
		writeTicker(writer, (Ticker) object);
	}
    
}
