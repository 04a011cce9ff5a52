package com.elvovex.lib.gear.game.setup.rule.option;

/**
 * Preset start settings.
 */
public final class Presets {

	/** Not auto-started (what data written before the settings existed reads as). */
	public static final GameSettings DEFAULT = new GameSettings(false);

	private Presets() {
	}

}
