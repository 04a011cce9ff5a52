/*
 * ObjectCodec for Endpoint: writes a version count of 1 followed by host and port. On read it
 * creates an empty Endpoint, sets host and port and calls init.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Serializer for Endpoint class.
 */
final class EndpointSerializer extends ObjectCodec {
	
	protected int tag() {
		return 1; // standard version
	}
	
	protected void writeEndpoint(DataWriter out, Endpoint item) {
		out.writeCount(1); // version 1
		
		// write data
		out.writeString(item.host);
		out.writeSmallInt(item.port);
	}

	protected Endpoint readEndpoint(StructuredReader in, int version) throws LocalizedException {
		Endpoint item = new Endpoint();

		// read data
		item.host = in.readString();
		item.port = in.readInt();

		// init internal state
		item.init();

		return item;
	}

	protected Object readValue(StructuredReader in, int version) throws LocalizedException {
		return readEndpoint(in, version);
	}

	protected void writeValue(DataWriter out, Object value) {
		writeEndpoint(out, (Endpoint)value);
	}

}
