/*
 * Turns a PlayerInfo into stream data and back. writeInfo writes its name, group, role and avatar
 * in that fixed order, and readInfo fills a new PlayerInfo by reading them in the same order. The
 * base class reaches both through writeBody and readBody, and getTag gives it this serializer's
 * tag.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.profile.model.Gender;
import com.elvovex.lib.locale.clock.CalendarTime;

final class PlayerInfoSerializer extends AbstractSerializer {
	
	PlayerInfoSerializer() {
		super();
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeInfo(OpWriter writer, PlayerInfo info) throws IoException {
		writer.writeString(info.name);
		CalendarTime.serializer.write(writer, info.group);
		Gender.CONVERTER.write(writer, info.role);
		Picture2.serializer.write(writer, info.avatar);
	}
	
	protected PlayerInfo readInfo(OpReader reader, int bits) throws IoException {
		PlayerInfo result = new PlayerInfo();
		
		// Reads must match writeInfo's order exactly; reordering one would shift every later
		// field.
		result.name = reader.readString();
		result.group = (CalendarTime)CalendarTime.serializer.read(reader);
		result.role = (Gender)Gender.CONVERTER.read(reader);
		result.avatar = (Picture2)Picture2.serializer.read(reader);
		
		return result;
	}

	@Override
	protected Object readBody(OpReader reader, int bits) throws IoException {
		return readInfo(reader, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		// Any object that is not a PlayerInfo makes this cast throw ClassCastException.
		writeInfo(writer, (PlayerInfo)object);
	}

}
