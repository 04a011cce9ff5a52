/*
 * Encodes a Ranking as its tier through Level.SERIALIZER, then its config through
 * UserId.serializer, then its board through RankStanding.serializer. readData reads the three in
 * that same order and assembles a Ranking, so any reordering must be made on both sides.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.rank.RankStanding;

final class RankingSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() { 
		return 1;
	}
	
	protected void writeBody(OpWriter out, Ranking value) throws IoException {
		// tier:
		Level.SERIALIZER.write(out, value.tier);
		
		// config:
		UserId.serializer.write(out, value.config);
		
		// board:
		RankStanding.serializer.write(out, value.board);
	}

	protected Ranking readData(OpReader in, int bits) throws IoException {
		// tier:
		Level tier = (Level) Level.SERIALIZER.read(in);
		
		// config:
		UserId config = (UserId) UserId.serializer.read(in);
		
		// board:
		RankStanding board = (RankStanding) RankStanding.serializer.read(in);

		// assemble
		Ranking ranking = new Ranking(tier, config);
		// Set separately because the constructor always starts board as null; leaving this out
		// would drop the decoded board.
		ranking.board = board;
		
		return ranking;
	}

	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return readData(in, bits);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		// The Ranking cast picks the typed writeBody overload, so this forwards rather than
		// calling itself.
		writeBody(out, (Ranking) value);
	}
	
}
