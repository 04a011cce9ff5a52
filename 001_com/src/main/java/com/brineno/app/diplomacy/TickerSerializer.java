package com.brineno.app.diplomacy;

import com.elvovex.lib.core.util.stream.DataReader;
import com.elvovex.lib.core.util.stream.DataWriter;

final class TickerSerializer extends com.elvovex.lib.core.data.AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
    /**
     * The picture may be null when written, but acquire, release and advance on the loaded ticker
     * then throw.
     */
    protected void writeTicker(DataWriter writer, Ticker ticker) throws com.elvovex.lib.boot.error.IoException {
        // version 1
    	com.elvovex.lib.core.graphics.Picture.serializer.writeNullable(writer, ticker.timer);
    }

    protected Ticker readTicker(DataReader reader, int version) {
    	Ticker ticker = new Ticker();

        // version 1
        ticker.timer = (com.elvovex.lib.core.graphics.Picture) com.elvovex.lib.core.graphics.Picture.serializer.readValue(reader);

        return ticker;
    }

	@Override
	protected Object readData(DataReader reader, int version) {
		return readTicker(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object object) throws com.elvovex.lib.boot.error.IoException {
		writeTicker(writer, (Ticker) object);
	}
    
}
