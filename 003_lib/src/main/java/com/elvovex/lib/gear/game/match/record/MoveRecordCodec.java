/*
 * Serializes a MoveRecord as its session through the supplied Serializer, then an int seat count,
 * then each seat via Seat.SERIALIZER. read consumes the same order and rebuilds the map by putting
 * each seat under its own index.
 */
package com.elvovex.lib.gear.game.match.record;

import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.game.ai.Seat;
import com.elvovex.lib.gear.game.match.Session;

class MoveRecordCodec extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter g, Serializer serial, MoveRecord value) throws IoException {
		// session info
		serial.write(g, value.match);
		// seats
		g.writeInt(value.nodes.size());
        // Seats are fetched with nodes.get(i) for i from 0 to size-1, the same call getNode makes
        // with a seat index.
        for (int i=0; i<value.nodes.size(); i++) {
        	Seat.SERIALIZER.write(g, (Seat) value.nodes.get(i));
        }
	}

	protected MoveRecord read(OpReader c, Serializer serial, int version) throws IoException {
		final MoveRecord node = new MoveRecord();
		// session info
		node.match = (Session) serial.read(c);
		// seats
        final int count = c.readInt();
        // Capacity is clamped to the range 0 to 4, so a large or negative count from the stream
        // cannot size the map. The loop still runs count times and does nothing when count is zero
        // or less.
        node.nodes = new OrderedMap(Math.max(0, Math.min(count, 4)));
        for (int i=0; i<count; i++) {
        	// Seats are read in written order but keyed by their own getIndex, not by loop
        	// position.
        	final Seat seat = (Seat) Seat.SERIALIZER.read(c);
        	node.nodes.put(seat.getIndex(), seat);
        }
        return node;
	}

	@Override
	protected Object readValue(OpReader c, Object serial, int version) throws IoException {
		// The untyped hooks cast serial and value, then delegate to the typed read and write.
		return read(c, (Serializer) serial, version);
	}

	@Override
	protected void writeValue(OpWriter g, Object serial, Object value) throws IoException {
		write(g, (Serializer) serial, (MoveRecord) value);
	}

}
