/*
 * Writes and reads InstalledPack records as a fixed sequence of fields, so the read order must
 * mirror the write order exactly, since only position ties a value to its field. readBody and
 * writeBody, called by AbstractSerializer, forward to readInstalledPack and writeInstalledPack.
 * The version passed to the reader decides which later-added sections are present, and older
 * records get defaults instead.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitArray;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

/**
 * Serializes a pack with address that has been installed.
 */
class InstalledPackSerializer extends AbstractSerializer {

	@Override
	protected int getTag() { return 4; } 
	
	/**
	 * Every field is written whatever the version; the reader's version checks are what keep older
	 * streams readable.
	 */
	protected void writeInstalledPack(OpWriter output, InstalledPack installed) throws IoException {
		// default fields 
		PackId.serializer.write(output, installed.pack);
		SemanticVersion.SERIALIZER14.write(output, installed.address);
		
		// 2.0
		output.writeAltValue(2);
		CalendarTime.serializer.write(output, installed.validFrom);
		CalendarTime.serializer.write(output, installed.validTo);
		
		// 4.0
		output.writeAltValue(4);
		output.writeLong(installed.size);
		output.writeAltValue(1);
		output.writeString(installed.tag);
		
		// fixed fields
		Level.SERIALIZER.write(output, installed.source);
		PackState.serializer.write(output, installed.state);
		
		// 3.0
		output.writeAltValue(3);
		SelectionMode.serializer.write(output, installed.mode);
		
		// 1.0
		output.writeAltValue(1);
		UserId.serializer.write(output, installed.group);
		output.writeString(installed.title);
		output.writeString(installed.label);
		Picture2.serializer.write(output, installed.auth);
		output.writeInt(installed.flags);
		output.writeString(installed.path);
		output.writeString(installed.location);
		output.writeBytes2(installed.data);
		BitArray.serializer.write(output, installed.extra);
		output.writeString(installed.version);
		output.writeLong(installed.timestamp);
		
		CalendarTime.serializer.write(output, installed.installedFrom);
		CalendarTime.serializer.write(output, installed.installedTo);
	}

	protected InstalledPack readInstalledPack(OpReader input, int version) throws IoException {
		// default fields 
		InstalledPack installed = new InstalledPack((PackId)PackId.serializer.read(input), (SemanticVersion)SemanticVersion.SERIALIZER14.read(input));
		
		// 2.0
		if (version >= 2) {
			installed.validFrom = (CalendarTime)CalendarTime.serializer.read(input);
			installed.validTo = (CalendarTime)CalendarTime.serializer.read(input);
		} else {
			installed.validFrom = null;
			installed.validTo = null;
		}
		
		// 4.0
		if (version >= 4) {
			installed.size = input.readLong();
		} else {
			installed.size = -1;
		}
		installed.tag = input.readString();

		// fixed fields
		installed.source = (Level)Level.SERIALIZER.read(input);
		installed.state = (PackState)PackState.serializer.read(input);
		
		// 3.0
		if (version >= 3) {
			installed.mode = (SelectionMode)SelectionMode.serializer.read(input);
		} else {
			installed.mode = SelectionMode.NORMAL;
		}
		
		// 1.0
		installed.group = (UserId)UserId.serializer.read(input);
		installed.title = input.readString();
		installed.label = input.readString();
		installed.auth = (Picture2)Picture2.serializer.read(input);
		installed.flags = input.readInt();
		installed.path = input.readString();
		installed.location = input.readString();
		installed.data = input.readBytes();
		installed.extra = (BitArray)BitArray.serializer.read(input);
		installed.version = input.readString();
		installed.timestamp = input.readLong();
		
		// The install bounds come last, after the timestamp, in the same order as they are
		// written.
		installed.installedFrom = (CalendarTime)CalendarTime.serializer.read(input);
		installed.installedTo = (CalendarTime)CalendarTime.serializer.read(input);
		
		return installed;
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readInstalledPack(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		writeInstalledPack(output, (InstalledPack)object);
	}
	
}
