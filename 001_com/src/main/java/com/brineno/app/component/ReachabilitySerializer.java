/*
 * Saves and loads a Reachability's two fields, the selected flag followed by the turn count, in
 * that order; the World argument is cast but plays no part in the encoding.
 */
package com.brineno.app.component;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class ReachabilitySerializer extends ObjectSerializer
{
	protected void write(OpWriter stream, World context, Reachability data) throws IoException
	{
		stream.writeBoolean(data.selected);
		stream.writeInt(data.turns);
	}
	
	protected Reachability read(OpReader stream, World context, int version) throws IoException
	{
		Reachability result = new Reachability();
		
		result.selected = stream.readBoolean();
		// The turn count is read back as stored, without the clamp that setTurns applies.
		result.turns = stream.readInt();
		
		return result;
	}
	
	@Override
	protected int getTag()
	{
		return 1;
	}
	
	@Override
	protected void writeValue(OpWriter stream, Object function, Object data) throws IoException
	{
		// function must be a World and data a Reachability, otherwise these casts throw
		// ClassCastException.
		write(stream, (World) function, (Reachability) data);
	}
	
	@Override
	protected Object readValue(OpReader stream, Object function, int version) throws IoException
	{
		return read(stream, (World) function, version);
	}
}
