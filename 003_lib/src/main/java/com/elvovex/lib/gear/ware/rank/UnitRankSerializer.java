/*
 * Writes and reads RankTableRecord as key level, then source user, then rate table. readUnit
 * builds the record from the first two fields and assigns the table afterwards, consuming them in
 * the order writeUnit emits them. The version is not consulted.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

/** Serializer for rank table records. */
class UnitRankSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeUnit(OpWriter out, RankTableRecord data) throws IoException {
		Level.SERIALIZER.write(out, data.key);
		UserId.serializer.write(out, data.source);
		RateTable.serializer.write(out, data.table);
	}

	protected RankTableRecord readUnit(OpReader in, int version) throws IoException {
		// Left-to-right argument evaluation makes the level read come before the user read.
		RankTableRecord data = new RankTableRecord((Level) Level.SERIALIZER.read(in), (UserId) UserId.serializer.read(in));
		data.table = (RateTable) RateTable.serializer.read(in);
		return data;
	}

	@Override
	protected Object readBody(OpReader in, int aVersion) throws IoException {
		return readUnit(in, aVersion);
	}

	@Override
	protected void writeBody(OpWriter out, Object aObject) throws IoException {
		RankTableRecord data = (RankTableRecord) aObject;
		writeUnit(out, data);
	}

}
