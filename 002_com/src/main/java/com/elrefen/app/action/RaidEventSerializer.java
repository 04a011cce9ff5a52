package com.elrefen.app.action;

import com.elrefen.app.engine.game.board.terrain.geo.Position;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.util.id.ObjectId;

/**
 * Codec for RaidEvent; field order matches PlunderEventSerializer: source, owner, place, reward.
 */
final class RaidEventSerializer extends AbstractSerializer {

	@Override
	protected int tag() {
		return 1;
	}


	protected void writeEvent(OpWriter out, RaidEvent event) {
		// The count is written but readEvent never reads it back, so the reader relies on the
		// codec layer to consume it.
		out.writeCount(1);
		
		ObjectId.SERIALIZER.write(out, event.source);
		
		ObjectId.SERIALIZER.write(out, event.owner);
		ObjectId.SERIALIZER.write(out, event.place);
		Position.SERIALIZER.write(out, event.reward);
	}

	
	protected RaidEvent readEvent(OpReader in, int tag) throws LocalizedException {
		RaidEvent event = new RaidEvent();
		
		event.source = (ObjectId) ObjectId.SERIALIZER.read(in);
		
		event.owner = (ObjectId) ObjectId.SERIALIZER.read(in);
		event.place = (ObjectId) ObjectId.SERIALIZER.read(in);
		event.reward = (Position) Position.SERIALIZER.read(in);
		
		return event;
	}

	

	@Override
	protected Object readValue(OpReader in, int tag) throws LocalizedException {
		return readEvent(in, tag);
	}

	@Override
	protected void writeValue(OpWriter out, Object value) {
		writeEvent(out, (RaidEvent) value);
	}


}
