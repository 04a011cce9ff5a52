/*
 * Holds the download description and the rules of one game setup, and checks those rules against
 * the start mode, GameOptions and GameSetup. create copies each argument into a field, and the
 * DownloadInfo getters and the other accessors read those fields back. validate checks the turn
 * schedule, competitive time limits, start time, rating, betting, AI and ranking rules in a fixed
 * order, and throws CheckedException at the first rule broken.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.BitVector;
import com.elvovex.lib.base.model.time.Kind;
import com.elvovex.lib.base.model.time.Spans;
import com.elvovex.lib.base.model.time.TimeSpan;
import com.elvovex.lib.base.util.time.Moment;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.gear.ai.AiLevel;
import com.elvovex.lib.gear.timecontrol.TurnSettings;
import com.elvovex.lib.gear.game.start.GameStartMode;
import com.elvovex.lib.gear.ware.download.DownloadInfo;
import com.elvovex.lib.gear.ware.download.PackProp;

public final class GameConfig implements DownloadInfo {

	/**
	 * One codec instance, a GameConfigSerializer, shared by all callers.
	 */
	public static final AbstractCodec serializer = new GameConfigSerializer();

	String name;
	PackProp owner;
	Kind type;
	Moment startTime;
	Moment endTime;
	long seed;
	String description;
	TimeSpan timeSpan;
	TurnSettings schedule;
	long mode;
	Long maxTurns;
	boolean unrated;
	boolean challenge;
	AiLevel aiType;
	byte[] data;
	BitVector options;
	String label;
	
	/**
	 * The constructor.
	 */
	GameConfig() {
	}

	/**
	 * Creates a new game config settings.
	 * 
	 * @return new game config setting.
	 */
	public static GameConfig create(String name, PackProp pack, Kind file, Moment minVersion, Moment maxVersion, long size, String checksum, TimeSpan timeSpan, TurnSettings timeSettings, long mode, Long maxTurns, boolean unrated, boolean challenge, AiLevel aiType, byte[] data, BitVector options, String info) {
		// Arguments map to fields by position, not by name: minVersion and maxVersion go to
		// startTime and endTime, size goes to seed, checksum to description and info to label. No
		// argument is checked for null here, but validate dereferences schedule.
		final GameConfig config = new GameConfig();
		config.name = name; // resource file name
		config.owner = pack;
		config.type = file;
		config.startTime = minVersion;
		config.endTime = maxVersion;
		config.seed = size;
		config.description = checksum;
		config.timeSpan = timeSpan;
		config.schedule = timeSettings;
		config.mode = mode;
		config.maxTurns = maxTurns;
		config.unrated = unrated;
		config.challenge = challenge;
		config.aiType = aiType;
		config.data = data;
		config.options = options;
		config.label = info;
		return config;
	}
	
	public void validate(GameStartMode startMode, GameOptions options, GameSetup setup) throws CheckedException {
		// Unless the term is always active, the turn span in milliseconds must be shorter than the
		// daily active window. With 480 active minutes the window is 480 × 60 × 1000 = 28,800,000
		// ms, so a span of 28,800,000 or more throws. The cast to long keeps the product from
		// overflowing int.
		if (!schedule.getTerm().isAlways() && schedule.getSpan() >= ((long)schedule.getTerm().getActiveMinutes()) * 60L * 1000L) {
			throw new CheckedException("NonsensicalSpanSettingETC[i18n]: Nonsensical setting chosen: the time per turn needs to be shorter than the active period in a day.");
		}
		
		// check the time setting for competitive games!
		if (options.getVariant().isCompetitive()) {
			// must have a time limit set
			if (schedule.getLast().isNone()) {
				throw new CheckedException("NoTimeLimitSetETC[i18n]: No time limit set.");
			}
			
			// no longer than 90 days / minutes
			long duration = schedule.getLast().getCount() * schedule.getSpan();
			// Total duration is the last-turn count times the span. Daily schedules are capped at
			// 90 days (7,776,000,000 ms) and others at 90 minutes (5,400,000 ms). Only a strictly
			// greater duration throws, so 30 turns of 259,200,000 ms each lands exactly on the
			// daily cap and passes.
			if (schedule.getType().isDaily()) {
				// check maximum number of days in future
				long maxDays = ((long)90) * 24 * 60 * 60 * 1000;
				if (duration > maxDays) {
					throw new CheckedException("CompetitionGamesLongerThanXDaysETC[i18n]: Competition games should not last more than {0} days.", 90);
				}

			}
			else {
				// check maximum number of minutes in future
				long maxMinutes = ((long)90) * 60 * 1000;
				if (duration > maxMinutes) {
					throw new CheckedException("CompetitionGamesLongerThanXMinutesETC[i18n]: Competition games should not last more than {0} minutes.", 90);
				}
			}
		}
		
		// start time checks when no start mode is given
		if (startMode == GameStartMode.NONE) {
			// if we have explicit schedule then no start time in 2 months or more
			if (schedule.getState().isScheduled() && options.getStartTime() != null) {
				// The cap is 5,185,800,000 ms. The message argument divides it by 86,400,000 using
				// integer division, so the extra 30 minutes drop away and the message reports 60.
				long maxFuture = 60L * 24L * 60L * 60L * 1000L + 30L * 60L * 1000L; // 60 days + 30 minutes
				if (options.getStartTime().isAfter(Moment.currentTime() + maxFuture)) {
					throw new CheckedException("StartTimeMoreThanXDaysInFutureETC[i18n]: Start time cannot lie more than {0} days in the future.", (maxFuture / 24L / 60L / 60L / 1000L));
				}
			}
			// no start time for fast games!
			if (schedule.getState().isFast() && options.getStartTime() != null) {
				throw new CheckedException("StartTimeCannotBeSetForFastGamesETC[i18n]: No start time cannot be preset for fast games.");
			}
		}

		// no rating or betting on an unbalanced setup!
		if (startMode == GameStartMode.NONE) {
			// Rated rules are checked before betting rules, so a setup that is both reports only
			// the rated error. An unrated config skips both checks.
			if (!unrated) {
				if (setup.getRatedRules().isRated()) {
					throw new CheckedException("NoRatedGamesOnUnbalancedETC[i18n]: You cannot create rated games using an unbalanced scenario.");
				} else if (setup.getBettingRules().hasConsumableCosts()) {
					throw new CheckedException("NoBettingGamesOnUnbalancedETC[i18n]: You cannot create betting games using an unbalanced scenario.");
				}
			}
		}
		
		// no placeholder AI for rated games!
		if (startMode == GameStartMode.NONE && !BootSettings.AppContext.isOffline()) {
			// Runs only when the application is not offline and no start mode is given.
			if (aiType == AiLevel.STATIC) {
				if (setup.getRatedRules().isRated()) {
					throw new CheckedException("NoPlaceholderAIForRatedETC[i18n]: You cannot use the placeholder AI for rated games.");
				}
			}
		}

		// no special challenger games other than with event!
		if (startMode != GameStartMode.PLAN && setup.getRatedRules().isRanked()) {
			// Applies to every start mode except PLAN, including NONE, so a ranked setup passes
			// this check only with PLAN.
			throw new CheckedException("ChallengeGamesOnlyAsEventETC[i18n]: Special challenger games can only be setup as an event.");
		}
	}

	@Override
	public String getFileName() {
		return name;
	}

	@Override
	public PackProp getPack() {
		return owner;
	}

	@Override
	public Kind getFile() {
		return type;
	}

	@Override
	public Moment getMinSpeed() {
		return startTime;
	}

	@Override
	public Moment getMaxSpeed() {
		return endTime;
	}

	@Override
	public long getSize() {
		return seed;
	}

	@Override
	public String getChecksum() {
		return description;
	}

	public boolean hasTimeSpan() {
		return Spans.isSet(timeSpan);
	}

	public TimeSpan getTimeSpan() {
		return timeSpan;
	}

	public TurnSettings getSchedule() {
		return schedule;
	}

	public boolean isTeamGame() {
		// True only when mode is exactly 2. Every other mode value counts as not a team game.
		return mode == 2L;
	}

	public long getMode() {
		return mode;
	}

	public boolean hasMaxTurns() {
		// A null maxTurns means no maximum number of turns was given.
		return (maxTurns != null);
	}

	public Long getMaxTurns() {
		return maxTurns;
	}

	public boolean isChallenge() {
		return challenge;
	}
	
	public AiLevel getAiType() {
		return aiType;
	}
	
	public byte[] getData() {
		return data;
	}
	
	public BitVector getOptions() {
		return this.options;
	}
	
	public String getLabel() {
		return this.label;
	}
	
}
