/*
 * Writes and reads the seven fields of a Notice in one fixed order: key, heading, body, footer,
 * code, urgent and priority. readNotice ignores its version argument, so every stream is read as
 * version 1.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class NoticeSerializer extends com.elvovex.lib.loader.AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
    protected void writeNotice(OpWriter writer, Notice notice) throws com.elvovex.lib.boot.exception.IoException {
        // version 1
    	com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.write(writer, notice.key);
    	writer.writeString(notice.heading);
    	writer.writeString(notice.body);
    	writer.writeString(notice.footer);
    	writer.writeInt(notice.code);
    	writer.writeBoolean(notice.urgent);
    	// The priority is written with writeByte2, and readNotice reads it with readByte2. The two
    	// must stay paired for the byte to come back unchanged.
    	writer.writeByte2(notice.priority);
    }

    protected Notice readNotice(OpReader reader, int version) throws IoException {
        // version 1
        Notice notice = new Notice();
        // Reads in exactly the order writeNotice writes, and returns a fresh Notice built with the
        // package constructor.
        notice.key = (com.elvovex.lib.a.d.values.ByteValue) com.elvovex.lib.a.d.values.ByteValue.SERIALIZER.read(reader);
        notice.heading = reader.readString();
        notice.body = reader.readString();
        notice.footer = reader.readString();
        notice.code = reader.readInt();
        notice.urgent = reader.readBoolean();
        notice.priority = reader.readByte2();
        return notice;
    }

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readNotice(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws com.elvovex.lib.boot.exception.IoException {
		writeNotice(writer, (Notice) object);
	}
    
}
