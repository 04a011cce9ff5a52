package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.ware.rank.RankBoard;

final class RankingSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() { 
		return 1;
	}
	
	/**
	 * Order is tier, config, board, and all three are nullable on the wire.
	 */
	protected void writeData(ByteOutput out, Ranking value) throws IoException {
		// tier:
		Tier.serializer.writeNullable(out, value.tier);
		
		// config:
		GearConfig.serializer.writeNullable(out, value.config);
		
		// board:
		RankBoard.serializer.writeNullable(out, value.board);
	}

	protected Ranking readData(ByteInput in, int bits) {
		// tier:
		Tier tier = (Tier) Tier.serializer.readValue(in);
		
		// config:
		GearConfig config = (GearConfig) GearConfig.serializer.readValue(in);
		
		// board:
		RankBoard board = (RankBoard) RankBoard.serializer.readValue(in);

		// assemble
		Ranking ranking = new Ranking(tier, config);
		ranking.board = board;
		
		return ranking;
	}

	@Override
	protected Object readObject(ByteInput in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeObject(ByteOutput out, Object value) throws IoException {
		writeData(out, (Ranking) value);
	}
	
}
