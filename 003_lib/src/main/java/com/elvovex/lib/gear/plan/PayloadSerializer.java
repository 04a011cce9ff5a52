/*
 * Writes any Payload as a one-byte kind followed by the body from that subtype's serializer, and
 * reads it back by switching on the same byte. Kinds 0x10, 0x20 and 0x40 map to number, item and
 * text payloads, while 0x00 has no body and reads back as the shared empty instance.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;

class PayloadSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writePayload(OpWriter out, Payload value) throws IoException {
		// identify data type
		byte kind = value.getKind();
		out.writeByte2(kind);
		
		// Each cast relies on getKind matching the class. A kind outside the four listed throws
		// RuntimeBootException after the kind byte has been written.
		switch (kind) {
			case 0x10: {
				NumberPayload number = (NumberPayload) value;
				NumberPayload.serializer29.write(out, number);
				break;
			}
			case 0x20: {
				ItemPayload item = (ItemPayload) value;
				ItemPayload.serializer28.write(out, item);
				break;
			}
			case 0x40: {
				TextPayload text = (TextPayload) value;
				TextPayload.serializer27.write(out, text);
				break;
			}
			case 0x00: {
				break;
			}
			default: {
				throw new RuntimeBootException("Class not serializable: " + value);
			}
		}
	}

	protected Payload readPayload(OpReader i, int version) throws IoException {
		// identify data type
		byte kind = i.readByte2();
		
		Payload result;
		switch (kind) {
			case 0x10: {
				result = (Payload) NumberPayload.serializer29.read(i);
				break;
			}
			case 0x20: {
				result = (Payload) ItemPayload.serializer28.read(i);
				break;
			}
			case 0x40: {
				result = (Payload) TextPayload.serializer27.read(i);
				break;
			}
			case 0x00: {
				result = EmptyPayload.getInstance();
				break;
			}
			default: {
				// unknown kind: fall back to the empty payload
				Log.error("Version not up-do-date; using dummy for pool entry ID " + kind + ".");
				result = EmptyPayload.getInstance();
			}
		}
		
		// Never null, because every branch, including the default one, assigns a payload.
		return result;
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readPayload(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writePayload(out, (Payload) o);
	}
	
}
