package com.brineno.app.component;

import com.brineno.app.campaign.MapAccess;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.save.Record;
import com.brineno.app.world2.Focus;
import com.brineno.app.data.Estate;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.data.collection.OrderedMap;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;
import com.elvovex.lib.ids.Octet;

final class ArmyStateSerializer extends AbstractPairCodec
{
	protected void write(DataWriter stream, MapAccess function, GeneratorComponent data) throws IoException
	{
		stream.writeInt(data.costs.size());
		for (int i=0; i<data.costs.size(); i++)
		{
			Record key = (Record) data.costs.keyAt(i);
			Octet.serializer.write(stream, key != null ? key.getKey() : null);
			stream.writeInt(((Integer) data.costs.get(key)).intValue());
		}
		stream.writeInt(data.count);
		
		stream.writeBoolean(data.flagE);
		
		stream.writeInt(data.buildPoints);
		
		stream.writeBoolean(data.flagG);
		
		stream.writeBoolean(data.flagH);
		
		stream.writeBoolean(data.flagI);
		
		stream.writeBoolean(data.flagJ);
		
		stream.writeBoolean(data.ownerOnly);
		
		if (data.target != null)
		{
			stream.writeBoolean(true);
			Octet.serializer.write(stream, data.target.key());
		}
		else
		{
			stream.writeBoolean(false);
		}
		
		Focus.serializer.write(stream, data.range);
		
		stream.writeInt(data.allowedTypes.length);
		for (int i=0; i<data.allowedTypes.length; i++)
		{
			Octet.serializer.write(stream, data.allowedTypes[i].key());
		}
		
		stream.writeInt(data.qualifiers.length);
		for (int i=0; i<data.qualifiers.length; i++)
		{
			Octet.serializer.write(stream, data.qualifiers[i].key());
		}
		
		if (data.owner3 != null)
		{
			stream.writeBoolean(true);
			Octet.serializer.write(stream, data.owner3.key());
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
			Octet.serializer.write(stream, key != null ? key.getKey() : null);
			stream.writeInt(((Integer) data.refunds.get(key)).intValue());
		}
		
		stream.writeInt(data.level);
	}
	
	protected GeneratorComponent read(DataReader stream, MapAccess function, int version)
	{
		GeneratorComponent result = new GeneratorComponent();
		
		int count;
		
		count = stream.readInt();
		result.costs = new OrderedMap(count);
		for (int i=0; i<count; i++)
		{
			Octet bufferedOctet = (Octet) Octet.serializer.read(stream);
			Record bufferedValue = bufferedOctet != null ? function.getProvince(bufferedOctet) : null;
			result.costs.put(bufferedValue, Integer.valueOf(stream.readInt()));
		}
		
		result.count = stream.readInt();
		
		result.flagE = stream.readBoolean();
		
		result.buildPoints = stream.readInt();
		
		result.flagG = stream.readBoolean();
		
		result.flagH = stream.readBoolean();
		
		result.flagI = stream.readBoolean();
		
		result.flagJ = stream.readBoolean();
		
		result.ownerOnly = stream.readBoolean();
		
		if (stream.readBoolean())
		{
			result.target = function.getUnit((Octet) Octet.serializer.read(stream));
		}
		else
		{
			result.target = null;
		}
		
		result.range = (Focus) Focus.serializer.read(stream);
		
		count = stream.readInt();
		result.allowedTypes = new BuildingType[count];
		for (int i=0; i<count; i++)
		{
			result.allowedTypes[i] = function.getRoad((Octet) Octet.serializer.read(stream));
		}
		
		count = stream.readInt();
		result.qualifiers = new Estate[count];
		for (int i=0; i<count; i++)
		{
			result.qualifiers[i] = function.getRuin((Octet) Octet.serializer.read(stream));
		}
		
		if (stream.readBoolean())
		{
			result.owner3 = function.getBuilding((Octet) Octet.serializer.read(stream));
		}
		else
		{
			result.owner3 = null;
		}
		
		result.enabled = stream.readBoolean();
		
		count = stream.readInt();
		result.refunds = new OrderedMap(count);
		for (int i=0; i<count; i++)
		{
			Octet bufferedOctet = (Octet) Octet.serializer.read(stream);
			Record bufferedValue = bufferedOctet != null ? function.getProvince(bufferedOctet) : null;
			result.refunds.put(bufferedValue, Integer.valueOf(stream.readInt()));
		}
		
		result.level = stream.readInt();
		
		return result;
	}
	
	@Override
	protected int getBits()
	{
		return 1;
	}
	
	@Override
	protected void writePairData(DataWriter stream, Object function, Object data)
		throws IoException
	{
		write(stream, (MapAccess) function, (GeneratorComponent) data);
	}
	
	@Override
	protected Object readPairData(DataReader stream, Object function, int version)
	{
		return read(stream, (MapAccess) function, version);
	}
}
