package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.io.VersionedSerializer;
import com.elvovex.lib.core.io.bit.BitInput;
import com.elvovex.lib.core.io.bit.BitOutput;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Serializer for join (user action).
 */
class EntrySerializer extends VersionedSerializer {
	
	final Serializers owner;
	
	EntrySerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getBits() { 
		return 1; 
	}
	
	/**
	 * Field order is club, value, then second player; read must match it exactly.
	 */
	protected void write(BitOutput  writer, JoinAlter join) throws IoException {
		Account.SERIALIZER.writeNullable(writer, join.club);
		// The value goes through the context serializer, so its layout is defined there, not here.
		owner.context.writeNullable(writer, join.value);
		GearConfig.SERIALIZER.writeNullable(writer, join.player2);
	}

	/**
	 * Each field may be null, since all three are written as nullable.
	 */
	protected JoinAlter read(BitInput reader, int version) {
		JoinAlter result = new JoinAlter();
		result.club = (Account)Account.SERIALIZER.readValue(reader);
		result.value = owner.context.readValue(reader);
		result.player2 = (GearConfig)GearConfig.SERIALIZER.readValue(reader);
		return result;
	}

	@Override
	protected Object readData(BitInput reader, int version) {
		return this.read(reader, version);
	}

	@Override
	protected void writeData(BitOutput writer, Object value) throws IoException {
		this.write(writer, (JoinAlter)value);
	}

}
