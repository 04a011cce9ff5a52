/*
 * Writes a MovementComponent's fields to a binary stream and reads them back in the same fixed
 * order. That order is the three two-slot cost arrays, the consumeRates and supplyRates maps, the
 * two turn counts, ten boolean flags and finally the consumes map. Each map is encoded as a count
 * followed by key/integer pairs, and on reading the keys are resolved back to Records through
 * MapAccess.getMatter. Nothing in the stream names the fields, so any reordering in write must be
 * mirrored in read.
 */
package com.brineno.app.component;

import com.brineno.app.campaign.MapAccess;
import com.brineno.app.save.Record;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class MovementComponentSerializer extends ObjectSerializer
{
	protected void write(OpWriter stream, MapAccess function, MovementComponent data)
		throws IoException
	{
		// Only slots 0 and 1 are written, so each array needs at least two entries, and any extra
		// entries are not saved.
		stream.writeInt(data.baseCost[0]);
		
		stream.writeInt(data.baseCost[1]);
		
		stream.writeInt(data.moveCost[0]);
		
		stream.writeInt(data.moveCost[1]);
		
		stream.writeInt(data.hillCost[0]);
		
		stream.writeInt(data.hillCost[1]);
		
		stream.writeInt(data.consumeRates.size());
		for (int i=0; i<data.consumeRates.size(); i++)
		{
			Record key = (Record) data.consumeRates.keyAt(i);
			// A null key round-trips as null; values must be non-null Integers.
			ByteValue.SERIALIZER.write(stream, key != null ? key.getKey() : null);
			stream.writeInt(((Integer) data.consumeRates.get(key)).intValue());
		}
		
		stream.writeInt(data.supplyRates.size());
		for (int i=0; i<data.supplyRates.size(); i++)
		{
			Record key = (Record) data.supplyRates.keyAt(i);
			ByteValue.SERIALIZER.write(stream, key != null ? key.getKey() : null);
			stream.writeInt(((Integer) data.supplyRates.get(key)).intValue());
		}
		
		stream.writeInt(data.maxTurns);
		
		stream.writeInt(data.turnsPerRound);
		
		// The flag order must match read exactly; a mismatch shifts each later boolean onto the
		// wrong field without any error.
		stream.writeBoolean(data.canFly);
		
		stream.writeBoolean(data.canSwim);
		
		stream.writeBoolean(data.canCross);
		
		stream.writeBoolean(data.canRaid);
		
		stream.writeBoolean(data.canHide);
		
		stream.writeBoolean(data.canSiege);
		
		stream.writeBoolean(data.isCivil);
		
		stream.writeBoolean(data.canEscort);
		
		stream.writeBoolean(data.canScout);
		
		stream.writeBoolean(data.isMoveable);
		
		stream.writeInt(data.consumes.size());
		for (int i=0; i<data.consumes.size(); i++)
		{
			Record key = (Record) data.consumes.keyAt(i);
			ByteValue.SERIALIZER.write(stream, key != null ? key.getKey() : null);
			stream.writeInt(((Integer) data.consumes.get(key)).intValue());
		}
	}
	
	protected MovementComponent read(OpReader stream, MapAccess function, int version) throws IoException
	{
		// The no-argument constructor leaves every field unset, so read allocates fresh two-slot
		// arrays and new maps before filling them.
		MovementComponent result = new MovementComponent();
		
		int count;
		
		result.baseCost = new int[2];
		result.baseCost[0] = stream.readInt();
		result.baseCost[1] = stream.readInt();
		
		result.moveCost = new int[2];
		result.moveCost[0] = stream.readInt();
		result.moveCost[1] = stream.readInt();
		
		result.hillCost = new int[2];
		result.hillCost[0] = stream.readInt();
		result.hillCost[1] = stream.readInt();
		
		count = stream.readInt();
		result.consumeRates = new OrderedMap(count);
		for (int i=0; i<count; i++)
		{
			ByteValue bufferedOctet = (ByteValue) ByteValue.SERIALIZER.read(stream);
			// Keys resolve through getMatter; a key written as null stays null.
			Record bufferedValue = bufferedOctet != null ? function.getMatter(bufferedOctet) : null;
			result.consumeRates.put(bufferedValue, Integer.valueOf(stream.readInt()));
		}
		
		count = stream.readInt();
		result.supplyRates = new OrderedMap(count);
		for (int i=0; i<count; i++)
		{
			ByteValue bufferedOctet = (ByteValue) ByteValue.SERIALIZER.read(stream);
			Record bufferedValue = bufferedOctet != null ? function.getMatter(bufferedOctet) : null;
			result.supplyRates.put(bufferedValue, Integer.valueOf(stream.readInt()));
		}
		
		// A maxTurns of Integer.MAX_VALUE comes back unchanged, which keeps the no-limit marker
		// that hasMaxTurns checks.
		result.maxTurns = stream.readInt();
		
		result.turnsPerRound = stream.readInt();
		
		result.canFly = stream.readBoolean();
		
		result.canSwim = stream.readBoolean();
		
		result.canCross = stream.readBoolean();
		
		result.canRaid = stream.readBoolean();
		
		result.canHide = stream.readBoolean();
		
		result.canSiege = stream.readBoolean();
		
		result.isCivil = stream.readBoolean();
		
		result.canEscort = stream.readBoolean();
		
		result.canScout = stream.readBoolean();
		
		result.isMoveable = stream.readBoolean();
		
		count = stream.readInt();
		result.consumes = new OrderedMap(count);
		for (int i=0; i<count; i++)
		{
			ByteValue bufferedOctet = (ByteValue) ByteValue.SERIALIZER.read(stream);
			Record bufferedValue = bufferedOctet != null ? function.getMatter(bufferedOctet) : null;
			result.consumes.put(bufferedValue, Integer.valueOf(stream.readInt()));
		}
		
		return result;
	}
	
	@Override
	protected int getTag()
	{
		// Format tag reported to the base ObjectSerializer.
		return 1;
	}
	
	@Override
	protected void writeValue(OpWriter stream, Object function, Object data)
		throws IoException
	{
		// function must be a MapAccess and data a MovementComponent, otherwise these casts throw
		// ClassCastException.
		write(stream, (MapAccess) function, (MovementComponent) data);
	}
	
	@Override
	protected Object readValue(OpReader stream, Object function, int version) throws IoException
	{
		return read(stream, (MapAccess) function, version);
	}
}
