package com.brineno.app.diplomacy;

import com.elvovex.lib.core.util.stream.DataReader;
import com.elvovex.lib.core.util.stream.DataWriter;

final class NoticeSerializer extends com.elvovex.lib.core.data.AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
    /**
     * Field order is the version 1 format and must match readNotice.
     */
    protected void writeNotice(DataWriter writer, Notice notice) throws com.elvovex.lib.boot.error.IoException {
        // version 1
    	com.elvovex.lib.ids.Octet.serializer.writeNullable(writer, notice.key);
    	writer.writeString(notice.heading);
    	writer.writeString(notice.body);
    	writer.writeString(notice.footer);
    	writer.writeInt(notice.code);
    	writer.writeBoolean(notice.urgent);
    	writer.writeByte(notice.priority);
    }

    protected Notice readNotice(DataReader reader, int version) {
        // version 1
        Notice notice = new Notice();
        notice.key = (com.elvovex.lib.ids.Octet) com.elvovex.lib.ids.Octet.serializer.readValue(reader);
        notice.heading = reader.readString();
        notice.body = reader.readString();
        notice.footer = reader.readString();
        notice.code = reader.readInt();
        notice.urgent = reader.readBoolean();
        notice.priority = reader.readByte();
        return notice;
    }

	@Override
	protected Object readData(DataReader reader, int version) {
		return readNotice(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object object) throws com.elvovex.lib.boot.error.IoException {
		writeNotice(writer, (Notice) object);
	}
    
}
