/*
 * Writes a Seat as its item via AchievementId.SERIALIZER followed by its count, and reads them
 * back into a new Seat. There are no version branches.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.ware.achievement.AchievementId;

/**
 * Serializer for seats.
 */
class SeatSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeSeat(out, (Seat)object);
	}
	
	protected void writeSeat(OpWriter out, Seat seat) throws IoException {
		// version 1	
		AchievementId.SERIALIZER.write(out, seat.item);
		out.writeLong(seat.count);
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readSeat(in, version);
	}
	
	/**
	 * Java evaluates constructor arguments left to right, so the item is read before the count,
	 * matching the write order.
	 */
	protected Seat readSeat(OpReader in, int version) throws IoException {
		// version 1
		Seat seat = new Seat(
			(AchievementId) AchievementId.SERIALIZER.read(in),
			in.readLong()
		);
		return seat;
	}
}
