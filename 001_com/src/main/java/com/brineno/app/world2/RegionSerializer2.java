/*
 * Writes a Region2 as its hemisphere through Climate's serializer, then offset and strength as
 * single bytes, then the active flag, and reads them back in that order.
 */
package com.brineno.app.world2;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class RegionSerializer2 extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeRegion (OpWriter out, Region2 region) throws IoException {
		Climate.SERIALIZER.write(out, region.hemisphere);
		out.writeByte2(region.offset);
		out.writeByte2(region.strength);
		out.writeBoolean(region.active);
	}

	protected Region2 readRegion (OpReader in, int version) throws IoException {
		// Values go straight into the fields without the setters' clamping, so whatever bytes the
		// stream holds are kept as they are.
		Region2 region = new Region2();
		region.hemisphere = (Climate)Climate.SERIALIZER.read(in);
		region.offset = in.readByte2();
		region.strength = in.readByte2();
		region.active = in.readBoolean();
		return region;
	}

	@Override
	protected Object readBody (OpReader in, int version) throws IoException {
		return readRegion(in, version);
	}

	@Override
	protected void writeBody (OpWriter out, Object object) throws IoException {
		writeRegion(out, (Region2)object);
	}

}
