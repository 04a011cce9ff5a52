package com.brineno.app.map;

import com.brineno.app.world2.Region;
import com.brineno.app.component.enums.Heading;
import com.elvovex.lib.geom.Point;
import com.elvovex.lib.geom.shape.Polygon;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.ids.Pair;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;

/**
 * Writes a WorldMap field by field; readWorldMap must read in exactly the same order.
 */
final class WorldMapSerializer extends AbstractPairCodec {

    @Override
    protected int getBits() {
    	return 1;
    }
    
	protected void writeWorldMap(DataWriter output, MapImage system, WorldMap value) throws IoException {
		// Grid and points use the short serializers, so their coordinates must fit the short
		// range.
		Polygon.shortSerializer.writeNullable(output, value.grid);
		Point.shortSerializer.writeNullable(output, value.elevation);
		Heading.serializer.writeNullable(output, value.owner);
		Point.shortSerializer.writeNullable(output, value.humidity);
		Point.shortSerializer.writeNullable(output, value.temperature);
		Point.shortSerializer.writeNullable(output, value.rainfall);
		Point.shortSerializer.writeNullable(output, value.sunlight);
		output.writeInt(value.entries.size());
        for (int i=0; i<value.entries.size(); i++) {
            // Only the region's place id is stored; the reader resolves it to a tile type through
            // the MapImage.
            Octet.serializer.writeNullable(output, ((Region) ((Pair) value.entries.get(i)).getFirst()).getPlaceId());
            Point.shortSerializer.writeNullable(output, ((Pair) value.entries.get(i)).getSecond());
        }
	}

	protected WorldMap readWorldMap(DataReader input, MapImage system, int bits) {
		// A map read here is built directly and does not get the defaults from WorldMap.create.
		WorldMap value = new WorldMap();
		value.grid = (Polygon) Polygon.shortSerializer.readValue(input);
		value.elevation = (Point) Point.shortSerializer.readValue(input);
		value.owner = (Heading) Heading.serializer.readValue(input);
		value.humidity = (Point) Point.shortSerializer.readValue(input);
		value.temperature = (Point) Point.shortSerializer.readValue(input);
		value.rainfall = (Point) Point.shortSerializer.readValue(input);
		value.sunlight = (Point) Point.shortSerializer.readValue(input);
		// The entry count comes before the key and position pairs.
		int size = input.readInt();
		value.entries = new List2(size);
		for (int i=0; i<size; i++) {
		    value.entries.add(
                    new Pair(
                            system.getTileTypeByKey((Octet) Octet.serializer.readValue(input)),
                            Point.shortSerializer.readValue(input)));
		}
		return value;
	}

	@Override
	protected Object readObject(DataReader input, Object system, int bits) {
		return readWorldMap(input, (MapImage) system, bits);
	}

	@Override
	protected void writeObject(DataWriter output, Object system, Object value) throws IoException {
		writeWorldMap(output, (MapImage) system, (WorldMap) value);
	}
}
