/*
 * Writes a DownloadQuery as owner, then version, then an optional filter block, and reads them
 * back in the same order. The two methods must stay in step field by field.
 */
package com.elvovex.lib.gear.ware.download;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.boot.exception.RuntimeBootException;

final class DownloadQuerySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, DownloadQuery query) throws IoException {
		PackId.serializer.write(writer, query.owner);
		SemanticVersion.SERIALIZER14.write(writer, query.location);
		// A presence boolean keeps null apart from an empty array: null writes false, an empty
		// array writes true and then 0, and reading restores each as it was written.
		if (query.filters != null) {
			writer.writeBoolean(true);
			writer.writeInt(query.filters.length);
			for (int i = 0; i < query.filters.length; i++) {
				Picture2.serializer.write(writer, query.filters[i]);
			}
		} else {
			writer.writeBoolean(false);
		}
	}	

	protected DownloadQuery readQuery(OpReader reader, int version) throws IoException {
		DownloadQuery query = new DownloadQuery((PackId)PackId.serializer.read(reader),
 (SemanticVersion)SemanticVersion.SERIALIZER14.read(reader));
		if (reader.readBoolean()) {
			int count = reader.readInt();
			// A negative count is rejected before the loop runs; a count of zero yields an empty
			// array, not null.
			if (count < 0) {
				throw new RuntimeBootException("Invalid filter count: " + count);
			}
			List<Picture2> filters = new ArrayList<Picture2>();
			for (int i = 0; i < count; i++) {
				filters.add((Picture2)Picture2.serializer.read(reader));
			}
			// The filters are gathered in a list and then copied into an array of exactly count
			// entries.
			query.filters = filters.toArray(new Picture2[filters.size()]);
		} else {
			query.filters = null;
		}
		return query;
	}	

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readQuery(reader, version);
	}	

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (DownloadQuery)object);
	}
}
