/*
 * Codec for SupremacyGoal values, which carry no data of their own. Writing emits the single value
 * 1, and reading returns a new SupremacyGoal without using the reader or the version. The generic
 * hooks cast their arguments and delegate to the typed methods.
 */
package com.elrefen.app.rules;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elrefen.app.savegame.Game2;

final class SessionCodec extends PairCodec {
	
	@Override
	protected int tag() {
		return 1;
	}
	
	protected void writeState(OpWriter out, Game2 game, SupremacyGoal values) throws IoException {
		out.writeAltValue(1);
	}
	
	protected SupremacyGoal readState(OpReader in, Game2 game, int version) {
		return new SupremacyGoal();
	}
	
	@Override
	protected Object readValue(OpReader in, Object game, int version) {
		return readState(in, (Game2)game, version);
	}
	
	@Override
	protected void writeValue(OpWriter out, Object game, Object values) throws IoException {
		writeState(out, (Game2)game, (SupremacyGoal)values);
	}
}
