/*
 * Writes a WorldMap as its grid, the elevation point, the owner heading, the humidity,
 * temperature, rainfall and sunlight points, then the entry count followed by each entry's region
 * key and position, and reads the same order back. Regions are stored only as keys and resolved on
 * read through the MapImage passed as system. The cached view and mask shapes are not stored; the
 * new WorldMap starts with them null and builds them on first use.
 */
package com.brineno.app.map;

import com.brineno.app.world2.Region;
import com.brineno.app.component.enums.Heading;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.geom.shape.Polygon;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class WorldMapSerializer extends ObjectSerializer {

    @Override
    protected int getTag() {
    	return 1;
    }
    
	protected void writeWorldMap(OpWriter output, MapImage system, WorldMap value) throws IoException {
		Polygon.shortSerializer.write(output, value.grid);
		Point2.shortSerializer.write(output, value.elevation);
		Heading.serializer.write(output, value.owner);
		// Humidity comes before temperature here, unlike the field order in WorldMap, and
		// readWorldMap must keep this same sequence.
		Point2.shortSerializer.write(output, value.humidity);
		Point2.shortSerializer.write(output, value.temperature);
		Point2.shortSerializer.write(output, value.rainfall);
		Point2.shortSerializer.write(output, value.sunlight);
		output.writeInt(value.entries.size());
        for (int i=0; i<value.entries.size(); i++) {
            ByteValue.SERIALIZER.write(output, ((Region) ((Pair) value.entries.get(i)).getFirst()).getKey());
            Point2.shortSerializer.write(output, ((Pair) value.entries.get(i)).getSecond());
        }
	}

	protected WorldMap readWorldMap(OpReader input, MapImage system, int bits) throws IoException {
		// Uses the bare constructor rather than WorldMap.create, so every field comes from the
		// stream.
		WorldMap value = new WorldMap();
		value.grid = (Polygon) Polygon.shortSerializer.read(input);
		value.elevation = (Point2) Point2.shortSerializer.read(input);
		value.owner = (Heading) Heading.serializer.read(input);
		value.humidity = (Point2) Point2.shortSerializer.read(input);
		value.temperature = (Point2) Point2.shortSerializer.read(input);
		value.rainfall = (Point2) Point2.shortSerializer.read(input);
		value.sunlight = (Point2) Point2.shortSerializer.read(input);
		int size = input.readInt();
		value.entries = new ObjectList(size);
		for (int i=0; i<size; i++) {
		    // Each region key is resolved with getTileTypeByKey before its position is read,
		    // matching the key-then-position order written above.
		    value.entries.add(
                    new Pair(
                            system.getTileTypeByKey((ByteValue) ByteValue.SERIALIZER.read(input)),
                            Point2.shortSerializer.read(input)));
		}
		return value;
	}

	@Override
	protected Object readValue(OpReader input, Object system, int bits) throws IoException {
		return readWorldMap(input, (MapImage) system, bits);
	}

	@Override
	protected void writeValue(OpWriter output, Object system, Object value) throws IoException {
		writeWorldMap(output, (MapImage) system, (WorldMap) value);
	}
}
