package com.elvovex.lib.gear.game.setup.rule.option;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Writes the start settings: the auto start flag.
 */
class GameSettingsSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		out.writeBoolean(((GameSettings)object).autoStart);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return new GameSettings(in.readBoolean());
	}

}
