package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.CodecInput;
import com.elvovex.lib.base.data.stream.CodecOutput;
import com.elvovex.lib.boot.error.IoException;

final class RewardSettingsSerializer extends AbstractCodec {

	RewardSettingsSerializer() {
	}

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Fields go out in this order: rules, ratedRules, bettingRules, scoring. readSettings must
	 * read them back in the same order, so reorder both methods together or older data will
	 * misread.
	 */
	protected void writeSettings(CodecOutput out, GameSetup settings) throws IoException {
		// game rules
		GameRules.serializer.writeNullable(out, settings.rules);
		
		// award rules
		AwardRules.serializer.writeNullable(out, settings.ratedRules);
		
		// sponsoring and betting settings
		SponsorSettings.serializer.writeNullable(out, settings.bettingRules);
		
		// bet rules
		BetRules.serializer.writeNullable(out, settings.scoring);
	}
	
	/**
	 * The version is not consulted; every field is read on every version, and each nested codec
	 * handles its own versioning.
	 */
	protected GameSetup readSettings(CodecInput in, int version) {
		GameSetup settings = new GameSetup();

		// game rules
		settings.rules = (GameRules)GameRules.serializer.readValue(in);
		
		// award rules
		settings.ratedRules = (AwardRules)AwardRules.serializer.readValue(in);
		
		// sponsoring and betting settings
		settings.bettingRules = (SponsorSettings)SponsorSettings.serializer.readValue(in);
		
		// bet rules
		settings.scoring = (BetRules)BetRules.serializer.readValue(in);
		
		return settings;
	}

	@Override
	protected Object readData(CodecInput in, int version) {
		return readSettings(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object data) throws IoException {
		writeSettings(out, (GameSetup)data);
	}

}
