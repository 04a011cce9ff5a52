/*
 * Binary codec for History. It writes the placements and then the snapshots, each list preceded by
 * its size, and hands each element to the Placement or Snapshot codec with the game as context.
 * Reading rebuilds a fresh History in the same order. The generic readValue and writeValue hooks
 * only cast their arguments and delegate to the typed methods.
 */
package com.elrefen.app.rules;

import com.elrefen.app.savegame.Game2;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

import java.util.ArrayList;

final class HistorySerializer extends PairCodec {
	
	@Override
	protected int tag() {
		return 1;
	}
	
	/**
	 * Placements go before snapshots, and readHistory reads them back in that same order.
	 */
	protected void writeHistory(DataWriter out, Game2 game, History history) {
		out.writeCount(1);
		out.writeSmallInt(history.placements.size());
		for (int i=0; i<history.placements.size(); i++) {
			Placement.serializer.write(out, game, history.placements.get(i));
		}
		out.writeSmallInt(history.snapshots.size());
		for (int i=0; i<history.snapshots.size(); i++) {
			Snapshot.serializer.write(out, game, history.snapshots.get(i));
		}
	}
	
	protected History readHistory(StructuredReader in, Game2 game, int version) throws LocalizedException {
		History history = new History();
		int placementCount = readCount(in);
		history.placements = new ArrayList(4);
		for (int i=0; i<placementCount; i++) {
			history.placements.add(Placement.serializer.read(in, game));
		}
		int snapshotCount = readCount(in);
		history.snapshots = new ArrayList(2);
        for (int i=0; i<snapshotCount; i++) {
            history.snapshots.add(Snapshot.serializer.read(in, game));
        }

		return history;
	}

	/**
	 * A negative list length is rejected with a localized error instead of being read as an empty
	 * list.
	 */
	private static int readCount(StructuredReader in) throws LocalizedException {
		int count = in.readInt();
		if (count < 0) {
			throw new LocalizedException("InvalidHistoryData[i18n]: Invalid history data.");
		}
		return count;
	}
	
	@Override
	protected Object readValue(StructuredReader in, Object game, int version) throws LocalizedException {
		return readHistory(in, (Game2)game, version);
	}
	
	@Override
	protected void writeValue(DataWriter out, Object game, Object history) {
		writeHistory(out, (Game2)game, (History)history);
	}


}
