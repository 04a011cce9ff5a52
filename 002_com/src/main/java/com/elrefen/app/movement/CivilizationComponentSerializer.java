/*
 * Writes a CivilizationComponent field by field and rebuilds it from the same order. On write each
 * upgrade bin becomes its key, and on read each key is resolved through the Game. readValue and
 * writeValue cast the untyped arguments and forward to the typed methods.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game;
import com.elrefen.app.board2.Size;
import com.elrefen.app.model.Upgrade;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.common.util.key.Key;

final class CivilizationComponentSerializer extends PairCodec {

	@Override
	protected int tag() {
		return 1;
	}

	protected void write(DataWriter out, Game data, CivilizationComponent value) {
		// A count of 1 precedes the fields; read begins directly with the largeness, so the order
		// below is the layout read relies on.
		out.writeCount(1);
		
		Size.serializer.write(out, value.largeness);
		out.writeBoolean(value.allowsLargeUnits);
		out.writeBoolean(value.allowsSmallUnits);
		// The bin count comes before the bin keys; read uses it to size the array.
		out.writeSmallInt(value.bins.length);
		for (int i=0; i<value.bins.length; i++) {
			Key.SERIALIZER.write(out, value.bins[i].getKey());
		}
		out.writeSmallInt(value.ownValue);
		out.writeSmallInt(value.movValue);
		out.writeSmallInt(value.binValue);
	}

	protected CivilizationComponent read(StructuredReader in, Game data, int version) throws LocalizedException {
		// Built with the package-private constructor; fields are assigned in exactly the order
		// write produced them.
		CivilizationComponent value = new CivilizationComponent();
		
		value.largeness = (Size)Size.serializer.read(in);
		value.allowsLargeUnits = in.readBoolean();
		value.allowsSmallUnits = in.readBoolean();
		value.bins = new Upgrade[in.readInt()];
		for (int i=0; i<value.bins.length; i++) {
			// Each key is resolved against the game's upgrades, so those upgrades must already be
			// in the game data when loading.
			value.bins[i] = data.getUpgrade((Key)Key.SERIALIZER.read(in));
		}
		value.ownValue = in.readInt();
		value.movValue = in.readInt();
		value.binValue = in.readInt();

		return value;
	}
	
	@Override
	protected Object readValue(StructuredReader in, Object data, int version) throws LocalizedException {
		// data must be a Game; any other type fails the cast.
		return read(in, (Game)data, version);
	}
	
	@Override
	protected void writeValue(DataWriter out, Object data, Object value) {
		write(out, (Game)data, (CivilizationComponent)value);
	}
	
}
