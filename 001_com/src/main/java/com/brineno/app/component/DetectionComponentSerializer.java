package com.brineno.app.component;

import com.brineno.app.campaign.MapAccess;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * Format: the two ranges, then the two flags, in field order.
 */
final class DetectionComponentSerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, MapAccess state, DetectionComponent info) throws IoException {
		out.writeInt(info.rangeEarth);
		out.writeInt(info.rangeWater);
		out.writeBoolean(info.ownerDetermine);
		out.writeBoolean(info.commandoable);
	}

	protected DetectionComponent read(OpReader in, MapAccess state, int version) throws IoException {
		DetectionComponent info = new DetectionComponent();
		info.rangeEarth = in.readInt();
		info.rangeWater = in.readInt();
		info.ownerDetermine = in.readBoolean();
		info.commandoable = in.readBoolean();
		return info;
	}

	@Override
	protected Object readValue(OpReader in, Object state, int version) throws IoException {
		return read(in, (MapAccess) state, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object state, Object info) throws IoException {
		write(out, (MapAccess) state, (DetectionComponent) info);
	}

}
