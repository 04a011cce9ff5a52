/*
 * Encodes an Army's troops and three flags under tag 1 and rebuilds a new Army from them; both
 * sides must keep the order troops, defending, attacking, retreating.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

// serializer for armies

final class ArmySerializer extends PairCodec<Game2, Army> {

	@Override
	protected int tag() {
	    return 1;
	}

	@Override
	protected void writeValue(DataWriter writer, Game2 context, Army army) {
		writer.writeCount(1);
		writer.writeSmallInt(army.troops);
        writer.writeBoolean(army.defending);
        writer.writeBoolean(army.attacking);
        writer.writeBoolean(army.retreating);
	}

	@Override
	protected Army readValue(StructuredReader reader, Game2 context, int version) throws LocalizedException {
		// The version argument is ignored; only the four fields are restored, and cachedLevel
		// keeps its initializer.
		Army army = new Army();
		army.troops = reader.readInt();
		army.defending = reader.readBoolean();
        army.attacking =  reader.readBoolean();
        army.retreating = reader.readBoolean();
		return army;
	}

}
