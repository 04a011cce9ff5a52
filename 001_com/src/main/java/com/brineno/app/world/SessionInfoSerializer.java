package com.brineno.app.world;

import com.brineno.app.map.GameDate;
import com.brineno.app.objective.ObjectiveType;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Input;
import com.elvovex.lib.core.io.stream.Output;
import com.elvovex.lib.core.model.file.FileInfo;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.core.time.stamp.Stamp;
import com.elvovex.lib.gear.game.GameAddress;
import com.elvovex.lib.gear.timecontrol.TurnSettings;
import com.elvovex.lib.gear.timecontrol.TurnState;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.ware.download.PackProp;

/**
 * Format has versions; readInfo must read fields in exactly the order writeInfo writes them, with
 * the same version gates.
 */
final class SessionInfoSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 4;
	}
	
	// write
	protected void writeInfo(final Output out, final SessionInfo info) throws IoException {
		GameAddress.serializer.writeNullable(out, info.address);
		
		PackProp.serializer.writeNullable(out, info.pack);
		
		FileInfo.serializer.writeNullable(out, info.file);
		// Version markers tag the fields after them; readers with a lower version skip those
		// fields and use the defaults below.
		out.version(2);  // updated v2
		Stamp.serializer.writeNullable(out, info.minSpeed);
		Stamp.serializer.writeNullable(out, info.maxSpeed);
		out.version(4);  // updated v4
		// Size is only read when v >= 4; older streams get -1.
		out.writeLong(info.size);
		out.version(1);  // updated v1
		out.writeString(info.checksum);
		
		Tier.serializer.writeNullable(out, info.clock);
		out.writeString(info.fileName);
		
		out.writeString(info.title);
		GearConfig.serializer.writeNullable(out, info.owner);
		out.writeString(info.ownerName);
		out.writeString(info.description);
		Picture.serializer.writeNullable(out, info.picture);
	
		out.version(3);  // updated v3
		// Active is only read when v >= 3; older streams get false.
		out.writeBoolean(info.active);
		
		out.version(1);  // updated v1
		TurnState.serializer.writeNullable(out, info.state);
		ObjectiveType.SERIALIZER.writeNullable(out, info.objective);
		TurnSettings.serializer.writeNullable(out, info.turnSettings);
		
		out.writeInt(info.tileCount);
		GameDate.SERIALIZER.writeNullable(out, info.date);
		
		out.writeInt(info.count);
		out.writeInt(info.flaggedPlayers);
		out.writeInt(info.cityTotal);
		out.writeInt(info.activeCities);
	}

	// read
	protected SessionInfo readInfo(final Input in, final int v) {
		SessionInfo info = new SessionInfo((GameAddress) GameAddress.serializer.readValue(in));
		info.pack = (PackProp) PackProp.serializer.readValue(in);
		info.file = (FileInfo) FileInfo.serializer.readValue(in);
		if (v >= 2) {
			info.minSpeed = (Stamp) Stamp.serializer.readValue(in);
			info.maxSpeed = (Stamp) Stamp.serializer.readValue(in);
		} else {
			info.minSpeed = null;
			info.maxSpeed = null;
		}
		if (v >= 4) {
			info.size = in.readLong();
		} else {
			// -1 marks an unknown size, which is not the same as an empty file of size 0.
			info.size = -1;  // unknown
		}
		info.checksum = in.readString();
		info.clock = (Tier) Tier.serializer.readValue(in);
		info.fileName = in.readString();
		
		info.title = in.readString();
		info.owner = (GearConfig) GearConfig.serializer.readValue(in);
		info.ownerName = in.readString();
		info.description = in.readString();
		info.picture = (Picture) Picture.serializer.readValue(in);
		
		if (v >= 3) {
			info.active = in.readBoolean();
		} else {
			// Streams older than v3 have no flag, so false here also covers worlds that were
			// active.
			info.active = false;  // unknown
		}
		
		info.state = (TurnState) TurnState.serializer.readValue(in);
		info.objective = (ObjectiveType) ObjectiveType.SERIALIZER.readValue(in);
		
		info.turnSettings = (TurnSettings) TurnSettings.serializer.readValue(in);
		
		info.tileCount = in.readInt();
		info.date = (GameDate) GameDate.SERIALIZER.readValue(in);
		
		info.count = in.readInt();
		info.flaggedPlayers = in.readInt();
		info.cityTotal = in.readInt();
		info.activeCities = in.readInt();
		
		return info;
	}

	
	@Override
	protected Object readData(final Input in, final int v) {
		return readInfo(in, v);
	}

	@Override
	protected void writeData(final Output out, final Object object) throws IoException {
		writeInfo(out, (SessionInfo) object);
	}

}
