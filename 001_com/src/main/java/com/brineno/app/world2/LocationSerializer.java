/*
 * Writes a Location's fields in a fixed order (visible flag, start and end times, position,
 * radius, bonus) and reads them back in the same order into a fresh instance. The position is
 * handled by ByteValue's serializer.
 */
package com.brineno.app.world2;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;

final class LocationSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeLocation (OpWriter out, Location location) throws IoException {
		// regular info...
		out.writeBoolean(location.visible);
		out.writeLong(location.startTime);
		out.writeLong(location.endTime);
		// position...
		ByteValue.SERIALIZER.write(out, location.position);
		// radius...
		out.writeShort(location.radius);
		// bonus...
		out.writeByte2(location.bonus);
	}

	protected Location readLocation (OpReader in, int version) throws IoException {
		// Fields are assigned directly rather than through create, so the setters' radius limit
		// and bonus clamping do not apply to values read from the stream.
		Location location = new Location();
		// regular info...
		location.visible = in.readBoolean();
		location.startTime = in.readLong();
		location.endTime = in.readLong();
		// position...
		location.position = (ByteValue)ByteValue.SERIALIZER.read(in);
		// radius...
		location.radius = in.readShort();
		// bonus...
		location.bonus = in.readByte2();
		return location;
	}

	@Override
	protected Object readBody (OpReader in, int version) throws IoException {
		return readLocation(in, version);
	}

	@Override
	protected void writeBody (OpWriter out, Object object) throws IoException {
		writeLocation(out, (Location)object);
	}

}
