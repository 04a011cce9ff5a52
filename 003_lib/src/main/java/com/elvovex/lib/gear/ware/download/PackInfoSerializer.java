/*
 * Writes and reads PackInfo values as name, pack, address, both validity bounds, then size and
 * tag; reading always yields a PackInfoData, whatever PackInfo type was written. copy follows the
 * same rule through PackInfoData.copyOf, so a copy keeps only the seven PackInfo values.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializes information on a package.
 */
class PackInfoSerializer extends AbstractSerializer {

	@Override
	protected int getTag() { return 2; } 
	
	protected void writePackInfo(OpWriter output, PackInfo info) throws IoException {
		output.writeString(info.getName());
		PackId.serializer.write(output, info.getPack());
		SemanticVersion.SERIALIZER14.write(output, info.getAddress());
		CalendarTime.serializer.write(output, info.getValidFrom());
		CalendarTime.serializer.write(output, info.getValidTo());
		
		// 2.0
		output.writeAltValue(2);
		output.writeLong(info.getSize());
		output.writeAltValue(1);
		output.writeString(info.getTag());
	}

	protected PackInfo readPackInfo(OpReader input, int version) throws IoException {
		// default fields
		PackInfoData packInfo = new PackInfoData();
		packInfo.name = input.readString();
		packInfo.pack = (PackId)PackId.serializer.read(input);
		packInfo.address = (SemanticVersion)SemanticVersion.SERIALIZER14.read(input);
		packInfo.validFrom = (CalendarTime)CalendarTime.serializer.read(input);
		packInfo.validTo = (CalendarTime)CalendarTime.serializer.read(input);
		
		// 2.0
		if (version >= 2) {
			packInfo.size = input.readLong();
		} else {
			packInfo.size = -1;
		}
		packInfo.tag = input.readString();
		
		return packInfo;
	}
	
	public PackInfo copy(PackInfo source) {
		return PackInfoData.copyOf(source);
	}

	@Override
	public Object copy(Object source) {
		// Routes the generic copy to the typed copy, which requires the source to be a PackInfo.
		return copy((PackInfo)source);
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readPackInfo(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		writePackInfo(output, (PackInfo)object);
	}
	
}
