/*
 * Bundles the four rule sets of a game setup, requires all four to be present, and validates them
 * together.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.boot.error.CheckedException;

public final class GameSetup {

	public static final AbstractCodec serializer = new RewardSettingsSerializer();

	GameRules rules;
	AwardRules ratedRules;
	SponsorSettings bettingRules;
	BetRules scoring;
	
	/**
	 * The constructor.
	 */
	GameSetup() {
	}

	public static GameSetup create(GameRules rules, AwardRules ratedRules, SponsorSettings bettingRules, BetRules scoring) {
		// Any null argument throws IllegalArgumentException, so the getters of a setup built by
		// create never return null.
		if (rules != null && ratedRules != null && bettingRules != null && scoring != null) {
			final GameSetup setup = new GameSetup();
			setup.rules = rules;
			setup.ratedRules = ratedRules;
			setup.bettingRules = bettingRules;
			setup.scoring = scoring;
			return setup;
		}
		else {
			throw new IllegalArgumentException("Parameters cannot be null.");
		}
	}
	
	/**
	 * Validates all settings.
	 */
	public void validate() throws CheckedException {
		// Validation runs in this fixed order and stops at the first CheckedException thrown.
		rules.validate();
		ratedRules.validate();
		bettingRules.validate();
		scoring.validate();
	}

	public GameRules getRules() {
		return rules;
	}

	public AwardRules getRatedRules() {
		return ratedRules;
	}

	public SponsorSettings getBettingRules() {
		return bettingRules;
	}

}
