package com.brineno.app.component;

import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.io.stream.Reader;
import com.elvovex.lib.io.stream.Writer;
import com.elvovex.lib.boot.error.IoException;

final class BuildingSerializer extends AbstractPairCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeBuilding(Writer writer, World keyData, Building buildingData) throws IoException {
		EnhanceLevel.serializer.write(writer, buildingData.level);
		writer.writeInt(buildingData.timer);
	}

	protected Building readBuilding(Reader reader, World keyData, int ver) {
		Building buildingData = new Building();
		
		buildingData.level = (EnhanceLevel) EnhanceLevel.serializer.read(reader);
		buildingData.timer = reader.readInt();
		
		return buildingData;
	}

	@Override
	protected Object readPairData(Reader reader, Object keyData, int ver) {
		return readBuilding(reader, (World) keyData, ver);
	}

	@Override
	protected void writePairData(Writer writer, Object keyData, Object infoData) throws IoException {
		writeBuilding(writer, (World) keyData, (Building) infoData);
	}
}
