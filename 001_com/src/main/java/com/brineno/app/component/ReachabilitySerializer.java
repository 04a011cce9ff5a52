package com.brineno.app.component;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;

final class ReachabilitySerializer extends AbstractPairCodec
{
	protected void write(DataWriter stream, World context, Reachability data)
	{
		stream.writeBoolean(data.selected);
		stream.writeInt(data.turns);
	}
	
	protected Reachability read(DataReader stream, World context, int version)
	{
		Reachability result = new Reachability();
		
		result.selected = stream.readBoolean();
		result.turns = stream.readInt();
		
		return result;
	}
	
	@Override
	protected int getBits()
	{
		return 1;
	}
	
	@Override
	protected void writePairData(DataWriter stream, Object function, Object data)
	{
		write(stream, (World) function, (Reachability) data);
	}
	
	@Override
	protected Object readPairData(DataReader stream, Object function, int version)
	{
		return read(stream, (World) function, version);
	}
}
