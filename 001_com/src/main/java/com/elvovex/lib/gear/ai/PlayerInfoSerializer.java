package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.Reader;
import com.elvovex.lib.core.data.stream.Writer;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.core.locale.person.gender.Gender;
import com.elvovex.lib.core.locale.region.Region;

final class PlayerInfoSerializer extends AbstractCodec {
	
	PlayerInfoSerializer() {
		super();
	}
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeInfo(Writer writer, PlayerInfo info) throws IoException {
		writer.writeString(info.name);
		Region.serializer.writeNullable(writer, info.group);
		Gender.serializer.writeNullable(writer, info.role);
		Picture.serializer.writeNullable(writer, info.avatar);
	}
	
	protected PlayerInfo readInfo(Reader reader, int bits) {
		PlayerInfo result = new PlayerInfo();
		
		result.name = reader.readString();
		result.group = (Region)Region.serializer.readValue(reader);
		result.role = (Gender)Gender.serializer.readValue(reader);
		result.avatar = (Picture)Picture.serializer.readValue(reader);
		
		return result;
	}

	@Override
	protected Object readData(Reader reader, int bits) {
		return readInfo(reader, bits);
	}

	@Override
	protected void writeData(Writer writer, Object object) throws IoException {
		writeInfo(writer, (PlayerInfo)object);
	}

}
