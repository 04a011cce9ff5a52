package com.brineno.app.map;

import com.brineno.app.world2.Region;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.base.stream.DataReader;
import com.elvovex.lib.core.base.stream.DataWriter;
import com.elvovex.lib.core.base.util.OrderedMap;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.geom.Point;
import com.elvovex.lib.core.graphics.Picture;

final class MapImageSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeImage(DataWriter writer, MapImage mapImage) throws IoException {
		// image size and block count
		writer.writeInt(mapImage.width);
		writer.writeInt(mapImage.height);
		if (mapImage.blocks != null) {
			writer.writeInt(mapImage.blocks.length);
		} else {
			writer.writeInt(-1);
		}

		// store all regions
		writer.writeInt(mapImage.tileTypes.size());
		for (int i = 0; i < mapImage.tileTypes.size(); i++) {
			Octet key = (Octet)mapImage.tileTypes.keyAt(i);
			Octet.serializer.writeNullable(writer, key);
			
			Region.SERIALIZER.writeNullable(writer, mapImage.tileTypes.valueAt(i));
			
			if (mapImage.tileColors.containsKey(key)) {
				writer.writeBoolean(true);
				Point[] colors = (Point[])mapImage.tileColors.get(key);
				writer.writeInt(colors.length);
				for (int j = 0; j < colors.length; j++) {
					Point.shortSerializer.writeNullable(writer, colors[j]);
				}
			} else {
				writer.writeBoolean(false);
			}
			
			if (mapImage.overlayColors.containsKey(key)) {
				writer.writeBoolean(true);
				Point[] colors = (Point[])mapImage.overlayColors.get(key);
				writer.writeInt(colors.length);
				for (int j = 0; j < colors.length; j++) {
					Point.shortSerializer.writeNullable(writer, colors[j]);
				}
			} else {
				writer.writeBoolean(false);
			}
		}
	}

	protected MapImage readImage(DataReader reader, int dataVersion) {
		MapImage mapImage = new MapImage();
		
		// image size and block count (the blocks themselves are not stored)
		mapImage.width = reader.readInt();
		mapImage.height = reader.readInt();
		int size = reader.readInt();
		if (size >= 0) {
			mapImage.blocks = new Picture[size];
		} else {
			mapImage.blocks = null;
		}

		// read all regions
		int size2 = reader.readInt();
		mapImage.tileTypes = new OrderedMap(size2);
		mapImage.tileColors = new OrderedMap(size2);
		mapImage.tileImages = new OrderedMap(size2);
		mapImage.overlayColors = new OrderedMap(size2);
		mapImage.overlayImages = new OrderedMap(size2);
		for (int i = 0; i< size2; i++) {
			Octet key = (Octet)Octet.serializer.readValue(reader);
			Object tileType = Region.SERIALIZER.readValue(reader);
			mapImage.tileTypes.put(key, tileType);
			
			if (reader.readBoolean()) {
				Point[] colors = new Point[reader.readInt()];
				Picture[] pictures = new Picture[colors.length];
				for (int j = 0; j < colors.length; j++) {
					colors[j] = (Point)Point.shortSerializer.readValue(reader);
				}
				mapImage.tileColors.put(key, colors);
				mapImage.tileImages.put(key, pictures);
			}
			
			if (reader.readBoolean()) {
				Point[] colors2 = new Point[reader.readInt()];
				Picture[] pictures2 = new Picture[colors2.length];
				for (int j = 0; j < colors2.length; j++) {
					colors2[j] = (Point)Point.shortSerializer.readValue(reader);
				}
				mapImage.overlayColors.put(key, colors2);
				mapImage.overlayImages.put(key, pictures2);
			}
		}
		

		return mapImage;
	}

	@Override
	protected Object readData(DataReader reader, int dataVersion) {
		return readImage(reader, dataVersion);
	}

	@Override
	protected void writeData(DataWriter writer, Object object) throws IoException {
		writeImage(writer, (MapImage)object);
	}

}
