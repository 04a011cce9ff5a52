/*
 * Writes a seat as its player record followed by its rating picture and reads them back in the
 * same order; the version tag is 1.
 */
package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for the Seat class.
 */
class SeatSerializer extends AbstractSerializer {
    
	protected void write(OpWriter out, Seat seat) throws IoException {
		// write player
		PlayerSerializer.write(out, seat.player);
		// write rating
		Picture2.serializer.write(out, seat.rating);
    }
	
	protected Seat read(OpReader in, int version) throws IoException {
		Seat seat;
		
		// read player
		seat = new Seat();
		// PlayerSerializer.read has already attached a PlayerCache, which the next line passes
		// into the SeatCache, so the seat proxy wraps the player proxy just as Seat.create does.
		seat.player = PlayerSerializer.read(in);
		// attach the seat proxy
		seat.player.setGroup(new SeatCache(seat, seat.player.getGroup()));
		// read rating info
		seat.rating = (Picture2)Picture2.serializer.read(in);
		
		// return result
		return seat;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		write(out, (Seat)obj);
	}
	
	@Override
	protected int getTag() {
		// serializer version
		return 1;
	}

}
