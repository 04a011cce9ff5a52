/*
 * Serializes a GameConfig by writing four parts in a fixed order: game rules, award rules from
 * ratedRules, sponsor settings from bettingRules, then bet rules from scoring. readSettings reads
 * them back in that same order into a new GameConfig.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.competition.format.AwardConfig;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.SponsorConfig;

final class RewardSettingsSerializer extends AbstractSerializer {

	RewardSettingsSerializer() {
	}

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * The order of these four writes is the stream layout and has to match readSettings step for
	 * step.
	 */
	protected void writeSettings(OpWriter out, GameConfig settings) throws IoException {
		// game rules
		GameRules.serializer.write(out, settings.rules);
		
		// award rules
		AwardConfig.serializer.write(out, settings.ratedRules);
		
		// sponsoring and betting settings
		SponsorConfig.serializer.write(out, settings.bettingRules);
		
		// bet rules
		BetRules.serializer.write(out, settings.scoring);
	}
	
	/**
	 * Each part is read by its own serializer and cast to the field's type; reordering two reads
	 * would hand one serializer the bytes written by another.
	 */
	protected GameConfig readSettings(OpReader in, int version) throws IoException {
		GameConfig settings = new GameConfig();

		// game rules
		settings.rules = (GameRules)GameRules.serializer.read(in);
		
		// award rules
		settings.ratedRules = (AwardConfig)AwardConfig.serializer.read(in);
		
		// sponsoring and betting settings
		settings.bettingRules = (SponsorConfig)SponsorConfig.serializer.read(in);
		
		// bet rules
		settings.scoring = (BetRules)BetRules.serializer.read(in);
		
		return settings;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readSettings(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		writeSettings(out, (GameConfig)data);
	}

}
