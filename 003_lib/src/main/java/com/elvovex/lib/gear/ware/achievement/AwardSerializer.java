/*
 * Writes an Award field by field, using each field type's own serializer for the key, condition,
 * user id and picture, and plain string, int and long writes for the rest, then reads them back in
 * the same order.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class AwardSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, Award award) throws IoException {
		// The field order here must match read exactly; the stream carries no field names, so a
		// swapped pair would shift every later value.
		AchievementId.SERIALIZER.write(writer, award.key);
		Level.SERIALIZER.write(writer, award.condition);
		UserId.serializer.write(writer, award.award);
		writer.writeString(award.title);
		writer.writeString(award.description);
		Picture2.serializer.write(writer, award.reward);
		writer.writeInt(award.color);
		writer.writeString(award.tag);
		writer.writeLong(award.value);
	}
	
	protected Award read(OpReader reader, int version) throws IoException {
		// The key comes first because the Award constructor needs it; the other fields are then
		// filled in directly.
		Award award = new Award((AchievementId)AchievementId.SERIALIZER.read(reader));
		award.condition = (Level)Level.SERIALIZER.read(reader);
		award.award = (UserId)UserId.serializer.read(reader);
		award.title = reader.readString();
		award.description = reader.readString();
		award.reward = (Picture2)Picture2.serializer.read(reader);
		award.color = reader.readInt();
		award.tag = reader.readString();
		award.value = reader.readLong();
		return award;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (Award)object);
	}
	
}
