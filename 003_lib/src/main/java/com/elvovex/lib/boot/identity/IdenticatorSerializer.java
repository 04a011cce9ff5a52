/*
 * Writes and reads an Identicator field by field, with getTag giving the current format version 4.
 * The optional groups are gated by version: virtual machine from 4, distributor pair from 3,
 * manufacturer pair from 2, each left null in older data. A root Locale is written in every record
 * and read back only to step past it.
 */
package com.elvovex.lib.boot.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.Locale;

class IdenticatorSerializer extends AbstractSerializer {

	public IdenticatorSerializer() {
	}

	@Override
	protected int getTag() {
		return 4; // version
	}
	
	protected void writeIdenticator(OpWriter out, Identicator info) throws IoException {
		out.writeString(info.name);
		// write platform info
		Locale.SERIALIZER.write(out, Locale.ROOT);
		Platform.serializer.write(out, info.environment);
		out.writeString(info.systemName);
		// Arch comes before version here and in readIdenticator; the two orders must match.
		out.writeString(info.systemArch);
		out.writeString(info.systemVersion);
		out.writeAltValue(4);
		out.writeString(info.virtualMachine);
		out.writeAltValue(3);
		out.writeString(info.distributor);
		out.writeString(info.distributorVersion);
		out.writeAltValue(2);
		out.writeString(info.manufacturer);
		out.writeString(info.manufacturerModel);
		out.writeAltValue(1);
	}
	
	protected Identicator readIdenticator(OpReader in, int version) throws IoException {
		Identicator info = new Identicator();
		// Goes through setName, so names read back are capped at 64 characters again.
		info.setName(in.readString());
		// read platform info
		Locale.SERIALIZER.read(in);
		info.environment = (Platform) Platform.serializer.read(in);
		info.systemName = in.readString();
		info.systemArch = in.readString();
		info.systemVersion = in.readString();
		// E.g. version 3 data reads distributor, distributorVersion, manufacturer and model right
		// after systemVersion, with no VM entry.
		if (version >= 4) {
			info.virtualMachine = in.readString();
		} else {
			info.virtualMachine = null; // unknown
		}
		if (version >= 3) {
			info.distributor = in.readString();
			info.distributorVersion = in.readString();
		} else {
			info.distributor = null; // unknown
			info.distributorVersion = null;
		}
		if (version >= 2) {
			info.manufacturer = in.readString();
			info.manufacturerModel = in.readString();
		} else {
			info.manufacturer = null; // unknown
			info.manufacturerModel = null;
		}
		return info;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readIdenticator(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeIdenticator(out, (Identicator) value);
	}

}
