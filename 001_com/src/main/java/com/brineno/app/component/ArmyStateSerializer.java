/*
 * Converts a GeneratorComponent to and from a binary stream by writing its fields in one fixed
 * order and reading them back in exactly that order, so write and read must always change
 * together. Record-keyed maps go out as a count followed by key/integer pairs. Optional references
 * go out as a presence flag followed by a key, and arrays as a length followed by keys. On
 * reading, each key is turned back into an object through the MapAccess passed as the function
 * argument. The version argument is never consulted.
 */
package com.brineno.app.component;

import com.brineno.app.campaign.MapAccess;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.save.Record;
import com.brineno.app.world2.Focus;
import com.brineno.app.data.Estate;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Keeps no state of its own; writeValue and readValue are the untyped entry points, and they cast
 * their arguments and delegate to the typed write and read.
 */
final class ArmyStateSerializer extends ObjectSerializer
{
	protected void write(OpWriter stream, MapAccess function, GeneratorComponent data) throws IoException
	{
		stream.writeInt(data.costs.size());
		for (int i=0; i<data.costs.size(); i++)
		{
			Record key = (Record) data.costs.keyAt(i);
			// A null map key is written as a null key and read back as a null Record, so a null
			// entry round-trips; every value must be a non-null Integer for the unboxing cast.
			ByteValue.SERIALIZER.write(stream, key != null ? key.getKey() : null);
			stream.writeInt(((Integer) data.costs.get(key)).intValue());
		}
		// From here to the refunds map, the field order must match read one for one; swapping two
		// booleans would silently swap their values on load.
		stream.writeInt(data.count);
		
		stream.writeBoolean(data.usesBuildPoints);
		
		stream.writeInt(data.buildPoints);
		
		stream.writeBoolean(data.requireMoveRange);
		
		stream.writeBoolean(data.allowsBuilder);
		
		stream.writeBoolean(data.allowsSettler);
		
		stream.writeBoolean(data.allowsOtherMover);
		
		stream.writeBoolean(data.ownerOnly);
		
		// The flag lets read skip the key entirely when target is absent, instead of resolving a
		// null key.
		if (data.target != null)
		{
			stream.writeBoolean(true);
			ByteValue.SERIALIZER.write(stream, data.target.getKey());
		}
		else
		{
			stream.writeBoolean(false);
		}
		
		// Focus uses its own serializer, so its bytes are embedded inline at this point in the
		// sequence.
		Focus.serializer.write(stream, data.focus);
		
		// Each element must be non-null here, because getKey is called on every entry.
		stream.writeInt(data.allowedTypes.length);
		for (int i=0; i<data.allowedTypes.length; i++)
		{
			ByteValue.SERIALIZER.write(stream, data.allowedTypes[i].getKey());
		}
		
		stream.writeInt(data.qualifiers.length);
		for (int i=0; i<data.qualifiers.length; i++)
		{
			ByteValue.SERIALIZER.write(stream, data.qualifiers[i].getKey());
		}
		
		if (data.notice != null)
		{
			stream.writeBoolean(true);
			ByteValue.SERIALIZER.write(stream, data.notice.getKey());
		}
		else
		{
			stream.writeBoolean(false);
		}
		
		stream.writeBoolean(data.enabled);
		
		stream.writeInt(data.refunds.size());
		for (int i=0; i<data.refunds.size(); i++)
		{
			Record key = (Record) data.refunds.keyAt(i);
			ByteValue.SERIALIZER.write(stream, key != null ? key.getKey() : null);
			stream.writeInt(((Integer) data.refunds.get(key)).intValue());
		}
		
		stream.writeInt(data.level);
	}
	
	protected GeneratorComponent read(OpReader stream, MapAccess function, int version) throws IoException
	{
		// The counts read below size the maps and arrays directly.
		GeneratorComponent result = new GeneratorComponent();
		
		int count;
		
		count = stream.readInt();
		result.costs = new OrderedMap(count);
		for (int i=0; i<count; i++)
		{
			ByteValue bufferedOctet = (ByteValue) ByteValue.SERIALIZER.read(stream);
			// Map keys resolve through getMatter, the same lookup used for refunds; a null key
			// stays null rather than being looked up.
			Record bufferedValue = bufferedOctet != null ? function.getMatter(bufferedOctet) : null;
			result.costs.put(bufferedValue, Integer.valueOf(stream.readInt()));
		}
		
		result.count = stream.readInt();
		
		result.usesBuildPoints = stream.readBoolean();
		
		result.buildPoints = stream.readInt();
		
		result.requireMoveRange = stream.readBoolean();
		
		result.allowsBuilder = stream.readBoolean();
		
		result.allowsSettler = stream.readBoolean();
		
		result.allowsOtherMover = stream.readBoolean();
		
		result.ownerOnly = stream.readBoolean();
		
		if (stream.readBoolean())
		{
			// Each kind of key needs its matching lookup: target uses getNature, allowedTypes uses
			// getInvent, qualifiers uses getEstate and notice uses getBelief.
			result.target = function.getNature((ByteValue) ByteValue.SERIALIZER.read(stream));
		}
		else
		{
			result.target = null;
		}
		
		result.focus = (Focus) Focus.serializer.read(stream);
		
		count = stream.readInt();
		result.allowedTypes = new BuildingType[count];
		for (int i=0; i<count; i++)
		{
			result.allowedTypes[i] = function.getInvent((ByteValue) ByteValue.SERIALIZER.read(stream));
		}
		
		count = stream.readInt();
		result.qualifiers = new Estate[count];
		for (int i=0; i<count; i++)
		{
			result.qualifiers[i] = function.getEstate((ByteValue) ByteValue.SERIALIZER.read(stream));
		}
		
		if (stream.readBoolean())
		{
			result.notice = function.getBelief((ByteValue) ByteValue.SERIALIZER.read(stream));
		}
		else
		{
			result.notice = null;
		}
		
		result.enabled = stream.readBoolean();
		
		count = stream.readInt();
		result.refunds = new OrderedMap(count);
		for (int i=0; i<count; i++)
		{
			ByteValue bufferedOctet = (ByteValue) ByteValue.SERIALIZER.read(stream);
			Record bufferedValue = bufferedOctet != null ? function.getMatter(bufferedOctet) : null;
			result.refunds.put(bufferedValue, Integer.valueOf(stream.readInt()));
		}
		
		// level is the last field, so anything written after it in write must be read after it
		// here.
		result.level = stream.readInt();
		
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
		// function must be a MapAccess and data a GeneratorComponent, otherwise these casts throw
		// ClassCastException.
		write(stream, (MapAccess) function, (GeneratorComponent) data);
	}
	
	@Override
	protected Object readValue(OpReader stream, Object function, int version) throws IoException
	{
		return read(stream, (MapAccess) function, version);
	}
}
