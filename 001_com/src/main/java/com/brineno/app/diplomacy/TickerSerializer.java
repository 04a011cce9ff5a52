/*
 * Writes a Ticker as its single timer through Picture2.serializer and reads it back into a fresh
 * Ticker. readTicker ignores its version argument, so only version 1 data is expected.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class TickerSerializer extends com.elvovex.lib.loader.AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
    protected void writeTicker(OpWriter writer, Ticker ticker) throws com.elvovex.lib.boot.exception.IoException {
        // version 1
    	com.elvovex.lib.film.Picture2.serializer.write(writer, ticker.timer);
    }

    /**
     * Uses the package constructor, then assigns the timer that was read, so the ticker is usable
     * only after this method returns.
     */
    protected Ticker readTicker(OpReader reader, int version) throws IoException {
    	Ticker ticker = new Ticker();

        // version 1
        ticker.timer = (com.elvovex.lib.film.Picture2) com.elvovex.lib.film.Picture2.serializer.read(reader);

        return ticker;
    }

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readTicker(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws com.elvovex.lib.boot.exception.IoException {
		writeTicker(writer, (Ticker) object);
	}
    
}
