/*
 * Stores an Identicator and restores it, with later groups guarded by version numbers. write()
 * emits every field on each call, with markers 0b100, 0b011, 0b010 and 0b001 between groups, while
 * read() uses bits to decide which groups exist and sets the absent ones to null.
 */
package com.elvovex.lib.boot.app;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.lang.io.AbstractCodecInput;
import com.elvovex.lib.base.lang.io.AbstractCodecOutput;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.error.IoException;

/**
 * Serializer for the Identicator DTO.
 */
final class IdenticatorSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 0b100;
	}
	
	@Override
	protected void write(AbstractCodecOutput out, Object obj) throws IoException {
		this.write(out, (Identicator)obj);
	}
	
	protected void write(AbstractCodecOutput out, Identicator info) throws IoException {
		out.writeString(info.identicator);
		// Writes Locale.UNDEFINED in the slot a locale takes; read() consumes that value and
		// discards it so the fields after it stay aligned.
		Locale.serializer.writeNullable(out, Locale.UNDEFINED);
		Platform.serializer.writeNullable(out, info.environment);
		out.writeString(info.osVersion);
		out.writeString(info.osBuild);
		out.writeString(info.cpuArchitecture);

		out.writeMarker(0b100);
		out.writeString(info.vmName);
		
		out.writeMarker(0b011);
		out.writeString(info.distributor);
		out.writeString(info.distributorDetail);
		
		out.writeMarker(0b010);
		out.writeString(info.manufacturer);
		out.writeString(info.manufacturerDetail);

		out.writeMarker(0b001);
	}
	
	protected Identicator read(AbstractCodecInput in, int bits) {
		Identicator instance = new Identicator();
		// Goes through setIdenticator, so a stored name longer than 64 characters comes back cut
		// to its first 64.
		instance.setIdenticator(in.readString());
		Locale.serializer.readValue(in);
		instance.environment = (Platform)Platform.serializer.readValue(in);
		instance.osVersion = in.readString();
		instance.osBuild = in.readString();
		instance.cpuArchitecture = in.readString();
		
		if (bits >= 0b100) {
			// present since version 4.
			instance.vmName = in.readString();
		} else {
			instance.vmName = null;
		}
		
		if (bits >= 0b011) {			
			// present since version 3.
			instance.distributor = in.readString();
			instance.distributorDetail = in.readString();
		} else {
			instance.distributor = null;
			instance.distributorDetail = null;
		}

		// Example: bits = 0b010 skips the vmName and distributor reads, so the two strings after
		// cpuArchitecture land in manufacturer and manufacturerDetail.
		if (bits >= 0b010) {			
			// present since version 2.
			instance.manufacturer = in.readString();
			instance.manufacturerDetail = in.readString();
		} else {
			instance.manufacturer = null;
			instance.manufacturerDetail = null;
		}

		return instance;
	}
	
	@Override
	protected Object readData(AbstractCodecInput in, int bits) {
		return this.read(in, bits);
	}
	
}
