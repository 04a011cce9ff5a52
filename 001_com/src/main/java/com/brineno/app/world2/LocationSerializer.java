package com.brineno.app.world2;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.Input;
import com.elvovex.lib.base.data.stream.Output;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.boot.error.IoException;

final class LocationSerializer extends AbstractCodec {

	@Override
	protected int getBits () {
		return 1;
	}

	protected void writeLocation (Output out, Location location) throws IoException {
		// regular info...
		out.writeBoolean(location.visible);
		out.writeLong(location.startTime);
		out.writeLong(location.endTime);
		// position...
		Octet.serializer.writeNullable(out, location.position);
		// radius...
		out.writeShort(location.radius);
		// bonus...
		out.writeByte(location.bonus);
	}

	protected Location readLocation (Input in, int version) {
		Location location = new Location();
		// regular info...
		location.visible = in.readBoolean();
		location.startTime = in.readLong();
		location.endTime = in.readLong();
		// position...
		location.position = (Octet)Octet.serializer.readValue(in);
		// radius...
		location.radius = in.readShort();
		// bonus...
		location.bonus = in.readByte();
		return location;
	}

	@Override
	protected Object readData (Input in, int version) {
		return readLocation(in, version);
	}

	@Override
	protected void writeData (Output out, Object object) throws IoException {
		writeLocation(out, (Location)object);
	}

}
