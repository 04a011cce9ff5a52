package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.io.VersionedSerializer;
import com.elvovex.lib.core.io.bit.BitInput;
import com.elvovex.lib.core.io.bit.BitOutput;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Serializer for kick (user action).
 */
class ValueSerializer extends VersionedSerializer {
	
	final Serializers owner;
	
	ValueSerializer(Serializers owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected int getBits() { 
		return 1; 
	}
	
	/**
	 * Only the kicked player is stored; the acting player is written by the user alter serializer
	 * afterwards.
	 */
	protected void write(BitOutput  writer, KickAlter kick) throws IoException {
		GearConfig.SERIALIZER.writeNullable(writer, kick.player3);
	}

	/**
	 * The result may hold a null player3 if null was written.
	 */
	protected KickAlter read(BitInput reader, int version) {
		KickAlter result = new KickAlter();
		result.player3 = (GearConfig)GearConfig.SERIALIZER.readValue(reader);
		return result;
	}

	@Override
	protected Object readData(BitInput reader, int version) {
		return this.read(reader, version);
	}

	@Override
	protected void writeData(BitOutput writer, Object value) throws IoException {
		this.write(writer, (KickAlter)value);
	}

}
