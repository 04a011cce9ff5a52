/*
 * Encodes a WareInfo record field by field, in groups marked x1 to x4 by the format version that
 * added them. write always emits every group and calls writeTag before each group after the first.
 * readDownload checks the stored version and fills defaults for any group that version lacks.
 * getBits returns 4, the highest version readDownload tests.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.core.data.space.Location;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.util.BitVector;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.core.locale.time.Timestamp;

final class DownloadSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 4;
	}
	
	protected void write(DataWriter writer, WareInfo download) throws IoException {
		// x1
		PackProp.serializer.writeNullable(writer, download.key);
		Location.serializer.writeNullable(writer, download.location);
		
		// x2
		writer.writeTag(2);
		Timestamp.serializer.writeNullable(writer, download.lowerBound);
		Timestamp.serializer.writeNullable(writer, download.upperBound);
		
		// x4
		writer.writeTag(4);
		writer.writeLong(download.size);
		
		// x1
		writer.writeTag(1);
		writer.writeString(download.title);
		Tier.serializer.writeNullable(writer, download.loader);
		DownloadStatus.serializer.writeNullable(writer, download.panel);
		
		// x3
		writer.writeTag(3);
		DownloadFlag.serializer.writeNullable(writer, download.view);
		
		// x1
		writer.writeTag(1);
		GearConfig.serializer.writeNullable(writer, download.config);
		writer.writeString(download.path);
		writer.writeString(download.name);
		Picture.serializer.writeNullable(writer, download.listener);
		writer.writeInt(download.count);
		writer.writeString(download.description);
		writer.writeString(download.version);
		writer.writeBytes(download.data);
		BitVector.serializer.writeNullable(writer, download.resource);
		writer.writeString(download.source);
		writer.writeLong(download.modified);
		Timestamp.serializer.writeNullable(writer, download.lowerLimit);
		Timestamp.serializer.writeNullable(writer, download.filter);
	}	

	protected WareInfo readDownload(DataReader reader, int version) {
		PackProp key = (PackProp)PackProp.serializer.readValue(reader);
		Location location = (Location)Location.serializer.readValue(reader);
		WareInfo download = new WareInfo(key, location);
		
		// x2
		if (version >= 2) {
			download.lowerBound = (Timestamp)Timestamp.serializer.readValue(reader);
			download.upperBound = (Timestamp)Timestamp.serializer.readValue(reader);
		} else {
			download.lowerBound = null;
			download.upperBound = null;
		}
				
		// x4
		if (version >= 4) {
			download.size = reader.readLong();
		} else {
			download.size = -1;
		}
		
		// x1
		download.title = reader.readString();
		download.loader = (Tier)Tier.serializer.readValue(reader);
		download.panel = (DownloadStatus)DownloadStatus.serializer.readValue(reader);
		
		// x3
		if (version >= 3) {
			download.view = (DownloadFlag)DownloadFlag.serializer.readValue(reader);
		} else {
			download.view = DownloadFlag.NORMAL;
		}

		// x1
		download.config = (GearConfig)GearConfig.serializer.readValue(reader);
		download.path = reader.readString();
		download.name = reader.readString();
		download.listener = (Picture)Picture.serializer.readValue(reader);
		download.count = reader.readInt();
		download.description = reader.readString();
		download.version = reader.readString();
		download.data = reader.readBytes();
		download.resource = (BitVector)BitVector.serializer.readValue(reader);
		download.source = reader.readString();
		download.modified = reader.readLong();
		download.lowerLimit = (Timestamp)Timestamp.serializer.readValue(reader);
		download.filter = (Timestamp)Timestamp.serializer.readValue(reader);
		return download;
	}	

	@Override
	protected Object readData(DataReader reader, int version) {
		return readDownload(reader, version);
	}	

	@Override
	protected void writeData(DataWriter writer, Object object) throws IoException {
		write(writer, (WareInfo)object);
	}
}
