/*
 * Writes an AwardConfig as its rated and ranked flags followed by four Pairing lists. Each list is
 * written as a count and then its pairings via Pairing.serializer, and all of it is read back in
 * the same order. Streams older than version 2 lack the ranked flag, which then defaults to false.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for round/awards configuration.
 */
class RoundSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 2;
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeRound(out, (AwardConfig)object);
	}
	
	protected void writeRound(OpWriter out, AwardConfig round) throws IoException {
		// version 1
		out.writeBoolean(round.rated);
		
		// version 2
		out.writeAltValue(2);
		// The ranked flag is the only version-2 field. It sits right after rated, and the reader
		// checks the version at that same point.
		out.writeBoolean(round.ranked);

		// version 1
		out.writeAltValue(1);
		
		// The list order gameAwards, altGameAwards, playAwards, altPlayAwards is part of the
		// format. The reader fills the lists in this exact sequence, so swapping two loops would
		// put pairings into the wrong list without any error.
		out.writeInt(round.gameAwards.size());
		for (int n = 0; n < round.gameAwards.size(); n++) {
			Pairing.serializer.write(out, round.gameAwards.get(n));
		}
		out.writeInt(round.altGameAwards.size());
		for (int n = 0; n < round.altGameAwards.size(); n++) {
			Pairing.serializer.write(out, round.altGameAwards.get(n));
		}
		
		out.writeInt(round.playAwards.size());
		for (int n = 0; n < round.playAwards.size(); n++) {
			Pairing.serializer.write(out, round.playAwards.get(n));
		}
		out.writeInt(round.altPlayAwards.size());
		for (int n = 0; n < round.altPlayAwards.size(); n++) {
			Pairing.serializer.write(out, round.altPlayAwards.get(n));
		}		
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readRound(in, version);
	}
	
	protected AwardConfig readRound(OpReader in, int version) throws IoException {
		AwardConfig round = new AwardConfig();

		// version 1
		round.rated = in.readBoolean();

		// version 2+
		if (version >= 2) {
			round.ranked = in.readBoolean();
		} else {
			round.ranked = false;
		}

		int gameAwardsSize = in.readInt();
		// Each list is presized to the count just read. A count of 0 yields an empty list and
		// reads no pairings.
		round.gameAwards = new ObjectList(gameAwardsSize);
		for (int n = 0; n < gameAwardsSize; n++) {
			round.gameAwards.add((Pairing)Pairing.serializer.read(in));
		}
		int altGameAwardsSize = in.readInt();
		round.altGameAwards = new ObjectList(altGameAwardsSize);
		for (int n = 0; n < altGameAwardsSize; n++) {
			round.altGameAwards.add((Pairing)Pairing.serializer.read(in));
		}

		int playAwardsSize = in.readInt();
		round.playAwards = new ObjectList(playAwardsSize);
		for (int n = 0; n < playAwardsSize; n++) {
			round.playAwards.add((Pairing)Pairing.serializer.read(in));
		}
		int altPlayAwardsSize = in.readInt();
		round.altPlayAwards = new ObjectList(altPlayAwardsSize);
		for (int n = 0; n < altPlayAwardsSize; n++) {
			round.altPlayAwards.add((Pairing)Pairing.serializer.read(in));
		}

		return round;
	}
}
