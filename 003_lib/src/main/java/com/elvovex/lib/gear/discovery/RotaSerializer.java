/*
 * Writes and reads a Rota as its service, time, host list, salt and key, in that order. Each part
 * goes through that type's own serializer, and the key is written as a string. readRota must keep
 * the same order as writeRota, or fields are read from the wrong bytes. The rota is built with the
 * empty constructor and its fields are set directly, so a freshly read rota has no cache.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.keys.SecretKey;

class RotaSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1; // version
	}
	
	protected void writeRota(OpWriter out, Rota rota) throws IoException {
		Service.serializer.write(out, rota.service);
		CalendarTime.serializer.write(out, rota.time);
		HostPortList.serializer.write(out, rota.hosts);
		SecretKey.serializer.write(out, rota.salt);
		out.writeString(rota.key);
	}
	
	protected Rota readRota(OpReader in, int version) throws IoException {
		Rota result = new Rota();
		// read data:
		result.service = (Service) Service.serializer.read(in);
		result.time = (CalendarTime) CalendarTime.serializer.read(in);
		result.hosts = (HostPortList) HostPortList.serializer.read(in);
		result.salt = (SecretKey) SecretKey.serializer.read(in);
		result.key = in.readString();
		return result;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readRota(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		Rota rota = (Rota) object;
		writeRota(out, rota);
	}

}
