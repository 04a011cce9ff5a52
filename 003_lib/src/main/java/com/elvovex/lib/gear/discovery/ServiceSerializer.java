/*
 * Stores a service as its name only and restores it by looking the name up with Service.find, so
 * reading returns the shared instance from the known list rather than a new object.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class ServiceSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1; // version
	}
	
	protected void writeService(OpWriter out, Service service) {
		out.writeString(service.getName());
	}
	
	/**
	 * Returns null when the name is not in Service.all.
	 */
	protected Service readService(OpReader in, int version) throws IoException {
		String name = in.readString();
		return Service.find(name);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readService(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) {
		Service service = (Service) object;
		writeService(out, service);
	}

}
