package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.gear.account.GearConfig;

final class AchievementRecordSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * The read order must match this write order field for field. The provider, tier, config and
	 * picture fields are written with a null flag.
	 */
	protected void write(DataWriter writer, AchievementRecord achievementRecord) throws IoException {
		AchievementId.serializer.writeNullable(writer, achievementRecord.provider);
		Tier.serializer.writeNullable(writer, achievementRecord.achievement);
		GearConfig.serializer.writeNullable(writer, achievementRecord.config);
		writer.writeString(achievementRecord.name);
		writer.writeString(achievementRecord.description);
		Picture.serializer.writeNullable(writer, achievementRecord.picture);
		writer.writeInt(achievementRecord.color);
		writer.writeString(achievementRecord.tooltip);
		writer.writeLong(achievementRecord.value);
	}

	protected AchievementRecord read(DataReader reader, int version) {
		// Nullable fields are read with readValue, which must pair with writeNullable; a change to
		// either side breaks stored data.
		AchievementRecord result = new AchievementRecord((AchievementId) AchievementId.serializer.readValue(reader));
		result.achievement = (Tier) Tier.serializer.readValue(reader);
		result.config = (GearConfig) GearConfig.serializer.readValue(reader);
		result.name = reader.readString();
		result.description = reader.readString();
		result.picture = (Picture) Picture.serializer.readValue(reader);
		result.color = reader.readInt();
		result.tooltip = reader.readString();
		result.value = reader.readLong();
		return result;
	}
	
	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object bean) throws IoException {
		write(writer, (AchievementRecord) bean);
	}
	
}
