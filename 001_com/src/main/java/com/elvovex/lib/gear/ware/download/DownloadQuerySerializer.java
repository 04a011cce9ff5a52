package com.elvovex.lib.gear.ware.download;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.space.Location;
import com.elvovex.lib.boot.system.util.error.BootRuntimeException;

/**
 * Filters are written as a presence flag, a count, then each entry, so null and empty survive a
 * round trip separately.
 */
final class DownloadQuerySerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(DataWriter writer, DownloadQuery query) throws IoException {
		PackProp.serializer.writeNullable(writer, query.owner);
		Location.serializer.writeNullable(writer, query.location);
		if (query.filters != null) {
			writer.writeBoolean(true);
			writer.writeInt(query.filters.length);
			for (int i = 0; i < query.filters.length; i++) {
				Picture.serializer.writeNullable(writer, query.filters[i]);
			}
		} else {
			writer.writeBoolean(false);
		}
	}	

	protected DownloadQuery readQuery(DataReader reader, int version) {
		DownloadQuery query = new DownloadQuery((PackProp)PackProp.serializer.readValue(reader),
 (Location)Location.serializer.readValue(reader));
		if (reader.readBoolean()) {
			int count = reader.readInt();
			// Rejects a negative count from corrupt input; a huge count is still read element by
			// element.
			if (count < 0) {
				throw new BootRuntimeException("Invalid filter count: " + count);
			}
			List<Picture> filters = new ArrayList<Picture>();
			for (int i = 0; i < count; i++) {
				filters.add((Picture)Picture.serializer.readValue(reader));
			}
			// Entries may be null, because each one is read as a nullable value.
			query.filters = filters.toArray(new Picture[filters.size()]);
		} else {
			query.filters = null;
		}
		return query;
	}	

	@Override
	protected Object readData(DataReader reader, int version) {
		return readQuery(reader, version);
	}	

	@Override
	protected void writeData(DataWriter writer, Object object) throws IoException {
		write(writer, (DownloadQuery)object);
	}
}
