/*
 * Saves and restores a Building as its enhancement level followed by its timer, in that fixed
 * order; the World key data is passed through but not read.
 */
package com.brineno.app.component;

import com.brineno.app.component.enums.EnhanceLevel;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class BuildingSerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeBuilding(OpWriter writer, World keyData, Building buildingData) throws IoException {
		EnhanceLevel.serializer.write(writer, buildingData.level);
		writer.writeInt(buildingData.timer);
	}

	protected Building readBuilding(OpReader reader, World keyData, int ver) throws IoException {
		// The restored piece gets only level and timer; its owner is not set here.
		Building buildingData = new Building();
		
		// Must mirror writeBuilding: level first, then the int timer.
		buildingData.level = (EnhanceLevel) EnhanceLevel.serializer.read(reader);
		buildingData.timer = reader.readInt();
		
		return buildingData;
	}

	@Override
	protected Object readValue(OpReader reader, Object keyData, int ver) throws IoException {
		return readBuilding(reader, (World) keyData, ver);
	}

	@Override
	protected void writeValue(OpWriter writer, Object keyData, Object infoData) throws IoException {
		writeBuilding(writer, (World) keyData, (Building) infoData);
	}
}
