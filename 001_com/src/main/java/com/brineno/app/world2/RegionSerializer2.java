package com.brineno.app.world2;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.Input;
import com.elvovex.lib.base.data.stream.Output;
import com.elvovex.lib.boot.error.IoException;

final class RegionSerializer2 extends AbstractCodec {

	@Override
	protected int getBits () {
		return 1;
	}

	protected void writeRegion (Output out, Region2 region) throws IoException {
		Climate.SERIALIZER.writeNullable(out, region.hemisphere);
		out.writeByte(region.offset);
		out.writeByte(region.strength);
		out.writeBoolean(region.active);
	}

	protected Region2 readRegion (Input in, int version) {
		Region2 region = new Region2();
		region.hemisphere = (Climate)Climate.SERIALIZER.readValue(in);
		region.offset = in.readByte();
		region.strength = in.readByte();
		region.active = in.readBoolean();
		return region;
	}

	@Override
	protected Object readData (Input in, int version) {
		return readRegion(in, version);
	}

	@Override
	protected void writeData (Output out, Object object) throws IoException {
		writeRegion(out, (Region2)object);
	}

}
