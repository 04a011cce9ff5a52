package com.elvovex.lib.gear.game.setup.rule.option;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Settings sent with a game's start: whether it was started automatically (the world's start then
 * removes the empty nations instead of giving them to the AI).
 */
public final class GameSettings {

	public static final AbstractSerializer SERIALIZER = new GameSettingsSerializer();

	final boolean autoStart;

	GameSettings(boolean autoStart) {
		this.autoStart = autoStart;
	}

	public boolean isAutoStart() {
		return autoStart;
	}

}
