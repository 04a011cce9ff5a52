/*
 * Writes and reads RankData as level, then player, then standing, each through its own type's
 * serializer. readData must consume the fields in exactly the order writeData emits them, or every
 * later field is read from the wrong bytes. The version argument is not consulted, so every
 * version shares this layout.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

/** Serializer for rank data as stored in the model. */
class RankDataSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeData(OpWriter out, RankData data) throws IoException {
		Level.SERIALIZER.write(out, data.config);
		UserId.serializer.write(out, data.player);
		RankStanding.serializer.write(out, data.settings);
	}
	
	protected RankData readData(OpReader in, int version) throws IoException {
		// Java evaluates constructor arguments left to right, so the level is read before the
		// player, matching the write order.
		RankData rank = new RankData((Level) Level.SERIALIZER.read(in), (UserId) UserId.serializer.read(in));
		rank.settings = (RankStanding) RankStanding.serializer.read(in);
		return rank;
	}

	@Override
	protected Object readBody(OpReader in, int aVersion) throws IoException {
		return readData(in, aVersion);
	}

	@Override
	protected void writeBody(OpWriter out, Object aObject) throws IoException {
		RankData data = (RankData) aObject;
		writeData(out, data);
	}	

}
