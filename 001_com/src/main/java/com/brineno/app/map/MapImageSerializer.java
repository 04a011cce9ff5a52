/*
 * Writes and reads a MapImage as plain data: width, height, block count or -1 for none, then for
 * each region its key, the region itself, and optional base and overlay color lists. No pixel data
 * or pictures are written; on read the blocks and picture arrays are allocated at the stored
 * lengths with every entry null. writeImage and readImage must keep the same field order.
 */
package com.brineno.app.map;

import com.brineno.app.world2.Region;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.film.Picture2;

final class MapImageSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		// Fixed tag for MapImage records; MapStateSerializer returns 2.
		return 1;
	}

	protected void writeImage(OpWriter writer, MapImage mapImage) throws IoException {
		// image size and block count
		writer.writeInt(mapImage.width);
		writer.writeInt(mapImage.height);
		if (mapImage.blocks != null) {
			writer.writeInt(mapImage.blocks.length);
		} else {
			// -1 lets readImage tell a missing blocks array apart from an empty one.
			writer.writeInt(-1);
		}

		// store all regions
		writer.writeInt(mapImage.tileTypes.size());
		for (int i = 0; i < mapImage.tileTypes.size(); i++) {
			ByteValue key = (ByteValue)mapImage.tileTypes.keyAt(i);
			ByteValue.SERIALIZER.write(writer, key);
			
			Region.SERIALIZER.write(writer, mapImage.tileTypes.valueAt(i));
			
			// Each optional list is a boolean flag, then a count and that many points, read back
			// in this order by readImage.
			if (mapImage.tileColors.containsKey(key)) {
				writer.writeBoolean(true);
				Point2[] colors = (Point2[])mapImage.tileColors.get(key);
				writer.writeInt(colors.length);
				for (int j = 0; j < colors.length; j++) {
					Point2.shortSerializer.write(writer, colors[j]);
				}
			} else {
				writer.writeBoolean(false);
			}
			
			// Only overlay colors are written; readImage recreates an overlay picture array of the
			// same length, so overlayImages needs no data of its own.
			if (mapImage.overlayColors.containsKey(key)) {
				writer.writeBoolean(true);
				Point2[] colors = (Point2[])mapImage.overlayColors.get(key);
				writer.writeInt(colors.length);
				for (int j = 0; j < colors.length; j++) {
					Point2.shortSerializer.write(writer, colors[j]);
				}
			} else {
				writer.writeBoolean(false);
			}
		}
	}

	/**
	 * dataVersion does not change what is read here.
	 */
	protected MapImage readImage(OpReader reader, int dataVersion) throws IoException {
		MapImage mapImage = new MapImage();
		
		// image size and block count (the blocks themselves are not stored)
		mapImage.width = reader.readInt();
		mapImage.height = reader.readInt();
		int size = reader.readInt();
		if (size >= 0) {
			mapImage.blocks = new Picture2[size];
		} else {
			mapImage.blocks = null;
		}

		// read all regions
		int size2 = reader.readInt();
		// All five maps are replaced, sized to the stored region count.
		mapImage.tileTypes = new OrderedMap(size2);
		mapImage.tileColors = new OrderedMap(size2);
		mapImage.tileImages = new OrderedMap(size2);
		mapImage.overlayColors = new OrderedMap(size2);
		mapImage.overlayImages = new OrderedMap(size2);
		for (int i = 0; i< size2; i++) {
			ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(reader);
			Object tileType = Region.SERIALIZER.read(reader);
			mapImage.tileTypes.put(key, tileType);
			
			// A region written without base colors gets neither a tileColors nor a tileImages
			// entry.
			if (reader.readBoolean()) {
				Point2[] colors = new Point2[reader.readInt()];
				// The picture arrays match the color count and hold only nulls after reading.
				Picture2[] pictures = new Picture2[colors.length];
				for (int j = 0; j < colors.length; j++) {
					colors[j] = (Point2)Point2.shortSerializer.read(reader);
				}
				mapImage.tileColors.put(key, colors);
				mapImage.tileImages.put(key, pictures);
			}
			
			if (reader.readBoolean()) {
				Point2[] colors2 = new Point2[reader.readInt()];
				Picture2[] pictures2 = new Picture2[colors2.length];
				for (int j = 0; j < colors2.length; j++) {
					colors2[j] = (Point2)Point2.shortSerializer.read(reader);
				}
				mapImage.overlayColors.put(key, colors2);
				mapImage.overlayImages.put(key, pictures2);
			}
		}
		

		return mapImage;
	}

	@Override
	protected Object readBody(OpReader reader, int dataVersion) throws IoException {
		return readImage(reader, dataVersion);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		writeImage(writer, (MapImage)object);
	}

}
