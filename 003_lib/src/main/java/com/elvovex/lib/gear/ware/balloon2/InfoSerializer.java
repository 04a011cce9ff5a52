/*
 * Writes and reads the fields of an Info in one fixed sequence: name, image through the TileInfo
 * codec, the hidden and locked flags, then the primary and secondary times.
 */
package com.elvovex.lib.gear.ware.balloon2;

import com.elvovex.lib.boot.tile.TileInfo;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Info serializer.
 * 
 * @see AbstractSerializer
 */
class InfoSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag(){
		return 1;
	}

	protected void write(OpWriter out, Info info) throws IoException {
		out.writeString(info.name);

		TileInfo.CODEC.write(out, info.image);
        out.writeBoolean(info.hidden);
        out.writeBoolean(info.locked);

		CalendarTime.SERIALIZER.write(out,info.primary);
		CalendarTime.SERIALIZER.write(out,info.secondary);
	}

	/**
	 * The stream carries no field tags, so reading must follow the write order exactly; swapping
	 * two lines in either method shifts every later field, such as reading the hidden flag where
	 * locked was written.
	 */
	protected Info read(OpReader in, int version) throws IoException {
		// new object to return
		Info info = new Info();

		info.name = in.readString();

		info.image = (TileInfo)TileInfo.CODEC.read(in);
		info.hidden = in.readBoolean();
        info.locked = in.readBoolean();

        info.primary = (CalendarTime)CalendarTime.SERIALIZER.read(in);
        info.secondary = (CalendarTime)CalendarTime.SERIALIZER.read(in);

		return info;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		write(out, (Info)object);
	}
}
