/*
 * Serializes an AchievementRecord field by field, nested values through their own serializers and
 * plain values through the writer. It reads them back in the same order into a new record built
 * around the decoded id. The typed read and write sit behind the untyped readBody and writeBody
 * overrides.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.UserId;

final class AchievementRecordSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, AchievementRecord achievementRecord) throws IoException {
		AchievementId.serializer.write(writer, achievementRecord.provider);
		Tier.serializer.write(writer, achievementRecord.achievement);
		UserId.serializer.write(writer, achievementRecord.config);
		writer.writeString(achievementRecord.name);
		writer.writeString(achievementRecord.description);
		Picture2.serializer.write(writer, achievementRecord.picture);
		writer.writeInt(achievementRecord.color);
		writer.writeString(achievementRecord.tooltip);
		writer.writeLong(achievementRecord.value);
	}

	protected AchievementRecord read(OpReader reader, int version) throws IoException {
		// Reads in exactly the sequence write uses; changing the order or the set of fields in one
		// method without the other shifts every later field.
		AchievementRecord result = new AchievementRecord((AchievementId) AchievementId.serializer.read(reader));
		result.achievement = (Tier) Tier.serializer.read(reader);
		result.config = (UserId) UserId.serializer.read(reader);
		result.name = reader.readString();
		result.description = reader.readString();
		result.picture = (Picture2) Picture2.serializer.read(reader);
		result.color = reader.readInt();
		result.tooltip = reader.readString();
		result.value = reader.readLong();
		return result;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object bean) throws IoException {
		write(writer, (AchievementRecord) bean);
	}
	
}
