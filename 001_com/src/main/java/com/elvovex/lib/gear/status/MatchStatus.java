/*
 * Maps contestants, their turns and per-game details onto one display status with an optional
 * Duration, and gives each status a localizable label and an ARGB color. Evaluation runs top-down.
 * statusOf over a server list calls statusOf per server snapshot, which calls statusOfStep per
 * contestant, which calls statusOfTurnIn and statusOfTurn for each turn located at that
 * contestant. At every level the candidate with the lowest ordinal wins, and ties go to the
 * candidate with the earlier non-null Duration, so the constant order is the priority order.
 */
package com.elvovex.lib.gear.status;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.ids.Pair;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.locale.time.Duration;
import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.gear.game.Contestant;
import com.elvovex.lib.gear.game.GameStatus;
import com.elvovex.lib.gear.game.PlayEntry;
import com.elvovex.lib.gear.game.PlayRecord;
import com.elvovex.lib.gear.play.game.rules.setup.AsyncCompetition;
import com.elvovex.lib.gear.play.game.rules.setup.OpenCompetition;
import com.elvovex.lib.gear.play.game.rules.setup.TimedCompetition;
import com.elvovex.lib.gear.timecontrol.Speed;
import com.elvovex.lib.gear.timecontrol.SpeedRule;
import com.elvovex.lib.gear.play.view.ServerInfo;

/**
 * Declaration order is the priority order: INPUT_ALIVE (ordinal 0) is the most actionable and
 * BROKE (11) the least, so PAUSE_ALIVE (3) beats READY (8) wherever two statuses are compared;
 * reordering constants changes every result.
 */
public enum MatchStatus {

	// the match, turn, and contestant status
	
	INPUT_ALIVE("PlayETC[i18n]: Play...", 0xFF00FF00),
	CLEAR_ALIVE("EndedPlayETC[i18n]: Ended/Play...", 0xFF00FF00),
	CLEAR("EndedPlayDOTDead[i18n]: Ended/Play... (dead)", 0xFF00C000),
	PAUSE_ALIVE("Wait[i18n]: Wait", 0xFFFFFF00),
	SETUP("Setup[i18n]: Setup", 0xFFFFFF00),
	SETUP_ALIVE("Wait/Setup[i18n]: Wait/Setup", 0xFFFFFF00),
	INPUT("PlayDOTDead[i18n]: Play... (dead)", 0xFFFFFF00),
	PAUSE("WaitDead[i18n]: Wait (dead)", 0xFFFFFF00),
	READY("Active[i18n]: Active", 0xFF00FF00),
	ENDED("Ended[i18n]: Ended", 0xFF00AEEF),
	EMPTY("nonejoined[i18n]: none joined", 0xFF808080),
	BROKE("offline[i18n]: offline", 0xFF808080);

	private final String label;
	/**
	 * Packed 0xAARRGGBB value; every constant uses full alpha 0xFF.
	 */
	private final int color;
	private static final MatchStatus[] ALL = values();

	private MatchStatus(String label, int color) {
		this.label = label;
		this.color = color;
	}

	public String getLabel() {
		return label;
	}

	public int getColor() {
		return color;
	}

	public String localize(Locale locale) {
		return Localizer.localize(locale, getLabel());
	}

	@Override
	public String toString() {
		// Localizes with the default locale at call time, so the same constant prints differently
		// if that default changes.
		return this.localize(Locale.getDefault());
	}
	
	
	// mapping
	
	public static Pair statusOf(ServerList conditions) {
		// Filters with the concurrent speed and the sequential fast speed from SpeedRule.
		return statusOf(conditions, SpeedRule.concurrentSpeed, SpeedRule.sequentialFastSpeed);
	}
	
	public static Pair statusOf(ServerList conditions, Speed concurrent, Speed sequential) {
		Duration minor = null;
		// A null or empty server list yields EMPTY with no duration, the same result as when every
		// server is skipped.
		if ((conditions == null) || (conditions.size() == 0)) return new Pair(EMPTY, minor);
		Pair status = null;
		for (int i = 0; i < conditions.size(); i++) {
			ServerInfo condition = conditions.get(i);
			// Servers whose info does not support the given speeds are skipped and cannot affect
			// the result.
			if (!condition.supports(concurrent, sequential)) continue;

			// get all info about status
			Pair newStatus = statusOf((conditions.findConnection(condition.getKey()) != null), conditions.findStatus(condition.getKey()), concurrent, sequential);
			// choose the most pertinent status (most actionable item)
			if ((status == null) ||
				(((MatchStatus)newStatus.getFirst()).ordinal() < ((MatchStatus)status.getFirst()).ordinal()) ||
				(((((MatchStatus)newStatus.getFirst()).ordinal() == ((MatchStatus)status.getFirst()).ordinal()) && (newStatus.getSecond() != null) && ((status.getSecond() == null) || ((Duration)newStatus.getSecond()).isBefore((Duration)status.getSecond()))))) {
				// Replaces the pick on a lower ordinal, or on the same ordinal when the new
				// Duration is non-null and either the current one is null or the new one is
				// earlier; equal Durations keep the server seen first.
				status = newStatus;
			}
		}
		// status stays null only when every server was skipped by the speed filter.
		return (status == null) ? new Pair(EMPTY, minor) : status;
	}

	public static Pair statusOf(boolean online, StatusSnapshot entries, Speed concurrent, Speed sequential) {
		Duration minor = null;
		// Offline is checked first, so a disconnected server reports BROKE even if its snapshot
		// has entries.
		if (!online) return new Pair(BROKE, minor);
		if ((entries == null) || (entries.size() == 0)) return new Pair(EMPTY, minor);
		// Starting from EMPTY means any contestant status replaces it, since every status
		// statusOfStep can return has a lower ordinal than EMPTY; a snapshot whose contestants are
		// all skipped reports EMPTY.
		Pair status = new Pair(EMPTY, minor);
		for (int i = 0; i < entries.size(); i++) {
			Contestant contestant = entries.getContestant(i);
			if (contestant == null) continue;
			if (contestant.getSettings() == null) continue;
			// The null settings check must stay before getRule(); contestants whose rule does not
			// support the given speeds are skipped.
			if (!contestant.getSettings().getRule().supports(concurrent, sequential)) continue;
			// check status all steps for this contestant (all vs. one)
			Pair newStatus = statusOfStep(contestant, entries.getRecords(contestant.getKey()), entries.getTurns(), entries.getDetails());
			// choose the most pertinent status (most actionable item)
			if ((status == null) ||
				(((MatchStatus)newStatus.getFirst()).ordinal() < ((MatchStatus)status.getFirst()).ordinal()) ||
				(((((MatchStatus)newStatus.getFirst()).ordinal() == ((MatchStatus)status.getFirst()).ordinal()) && (newStatus.getSecond() != null) && ((status.getSecond() == null) || ((Duration)newStatus.getSecond()).isBefore((Duration)status.getSecond()))))) {
				status = newStatus;
			}
		}
		return status;
	}

	/**
	 * Takes the first record whose location equals the contestant key; when none matches, record
	 * is null and the overload uses its no-record branch.
	 */
	static Pair statusOfStep(Contestant contestant, EntryTable records, EntryTable turns, EntryTable details) {
		// find the record
		PlayRecord record = null;
		for (long i = 0; i < records.size(); i++) {
			PlayRecord entry = (PlayRecord)records.get(i);
			if (contestant.getKey().equals(entry.getLocation())) {
				record = entry;
				break;
			}
		}
		
		return statusOfStep(contestant, record, turns, details);
	}
	
	/**
	 * Turn statuses override the phase default in every phase, so record and step phase decide the
	 * status only when the contestant has no turns.
	 */
	static Pair statusOfStep(Contestant contestant, PlayRecord record, EntryTable turns, EntryTable details) {
		// find all match turns
		Pair currentStatus = null;
		for (long i = 0; i < turns.size(); i++) {
			PlayEntry turn = (PlayEntry)turns.get(i);
			if (contestant.getKey().equals(turn.getLocation())) {
				// Turns located at another contestant are ignored; details may be null, in which
				// case each turn is evaluated without game details.
				Pair newStatus = statusOfTurnIn(contestant, turn, details);
				
				// select best match status
				if (currentStatus == null) {
					currentStatus = newStatus;
				} else {
					// On equal ordinals a Duration beats none and the earlier Duration wins, e.g.
					// 30 seconds replaces 60; equal Durations keep the earlier turn.
					if (((MatchStatus)currentStatus.getFirst()).ordinal() == ((MatchStatus)newStatus.getFirst()).ordinal()) {
						Duration oldDur = (Duration)currentStatus.getSecond();
						Duration newDur = (Duration)newStatus.getSecond();
						if (oldDur == null) {
							if (newDur == null) {
								// no duration (skip)
							} else {
								// only the new status has a duration
								currentStatus = newStatus;
							}
						} else {
							if (newDur == null) {
								// no duration (skip)
							} else {
								// prefer the earlier time
								if (oldDur.isAfter(newDur)) currentStatus = newStatus;
							}
						}
					} else if (((MatchStatus)currentStatus.getFirst()).ordinal() > ((MatchStatus)newStatus.getFirst()).ordinal()) {
						// A lower ordinal replaces the current pick regardless of either Duration.
						currentStatus = newStatus;
					}
				}
			}
		}
		
		// process the status for the step
		if (record == null) {
			// No record and no turns: INIT gives SETUP with the competition setup time, LIVE gives
			// READY with the step duration (null for continuous rules), OVER gives ENDED.
			switch (contestant.getStep().getPhase()) {
				case INIT:
					// current status
					if (currentStatus != null) return currentStatus; // blocking status due to match
					
					// this mapping is determined by the contestant and the step status
					return new Pair(SETUP,
							contestant.getCompetition().getSetupTime());
				case LIVE:
					// current status
					if (currentStatus != null) return currentStatus; // blocking status due to match
					
					// this mapping is determined by the contestant and the step status
					if (contestant.getSettings().getRule().getType().isContinuous()) {
						return new Pair(READY, null);
					} else {
						return new Pair(READY,
								contestant.getStep().getDuration());
					}
				case OVER:
					// current status
					if (currentStatus != null) return currentStatus; // blocking status due to match
					
					// this mapping is determined by the contestant and the step status
					return new Pair(ENDED, null);
				default:
					// Any other phase throws BootException2 instead of falling back to a status.
					throw new BootException2("Step not implemented: " + contestant.getStep().getPhase());
			}
		} else {
			// this mapping is determined by the contestant and the step status
			switch (contestant.getStep().getPhase()) {
				case INIT:
					// current status
					if (currentStatus != null) return currentStatus; // blocking status due to match
					
					return new Pair(SETUP,
							contestant.getCompetition().getSetupTime());
				// With a record and no turns, a LIVE step maps to a wait status; the standalone
				// test runs before the type comparisons, so a standalone type takes that branch
				// whatever its class.
				case LIVE:
					// check current status first
					if (currentStatus != null) return currentStatus; // blocking status due to match
					
					// default: state status
					if (contestant.getCompetition().getType().isStandalone()) {
						Log.debug("Invalid state detected for match: " + contestant.getStep().getPhase());
						return new Pair(PAUSE_ALIVE, null);
					} else if (contestant.getCompetition().getType() == TimedCompetition.TYPE) {
						// When isTimedOut reports true for the record's elapsed and length values
						// the status is PAUSE, otherwise PAUSE_ALIVE.
						if (((TimedCompetition)contestant.getCompetition()).isTimedOut(record.getElapsed(), record.getLength())) {
							return new Pair(PAUSE, null);
						} else {
							return new Pair(PAUSE_ALIVE, null);
						}
					} else if (contestant.getCompetition().getType() == AsyncCompetition.TYPE) {
						return new Pair(PAUSE_ALIVE, null);
					} else if (contestant.getCompetition().getType() == OpenCompetition.TYPE) {
						return new Pair(PAUSE_ALIVE, null);
					} else {
						// Competition types other than the three compared above, when not
						// standalone, throw instead of returning a status.
						throw new BootException2("Competition type not implemented: " + contestant.getCompetition().getType());
					}
				case OVER:
					// current status
					if (currentStatus != null) return currentStatus; // blocking status due to match

					// default: state status
					return new Pair(ENDED, null);
				default:
					throw new BootException2("Step not implemented: " + contestant.getStep().getPhase());
			}
		}
	}
	
	/**
	 * Finds the first GameStatus whose game equals the turn's source reference; a null details
	 * table or no match passes null, which makes statusOfTurn ignore lock and enable flags.
	 */
	private static Pair statusOfTurnIn(Contestant contestant, PlayEntry turn, EntryTable details) {
		// find the match details
		GameStatus mDetails = null;
		if (details != null) {
			for (long j = 0; j < details.size(); j++) {
				GameStatus entry = (GameStatus)details.get(j);
				if (turn.getSourceRef().equals(entry.getGame())) {
					mDetails = entry;
					break;
				}
			}
		}
		
		// get match turn status for contestant
		return statusOfTurn(contestant, turn, mDetails);
		
	}

	/**
	 * Builds the status in two independent passes, first the form and then the duration; when
	 * mDetails is non-null, turn must be non-null because its state is read without a check.
	 */
	public static Pair statusOfTurn(Contestant contestant, PlayEntry turn, GameStatus mDetails) {
		// first decide state of game (turn)
		MatchStatus form = null;
		// Without game details only three forms occur: INIT gives SETUP, LIVE gives READY, OVER
		// gives ENDED, taken from the turn or, when turn is null, from the contestant step.
		if (mDetails == null) {
			if (turn != null) {
				switch (turn.getState().getPhase()) {
					case INIT:
						form = SETUP;
						break;
					case LIVE:
						form = READY;
						break;
					case OVER:
						form = ENDED;
						break;

					default: throw new BootException2("Turn not implemented: " + turn.getState().getPhase());
				}
			} else {
				// take state from contestant
				switch (contestant.getStep().getPhase()) {
					case INIT:
						form = SETUP;
						break;
					case LIVE:
						form = READY;
						break;
					case OVER:
						form = ENDED;
						break;
					default: throw new BootException2("Setep not implemented: " + contestant.getStep().getPhase());
				}
			}
		} else {
			// map turn to step
			
			boolean playable = mDetails.isEnabled();
			boolean locked = mDetails.isLocked();
			// With details, LIVE turns use the flags: locked and enabled gives PAUSE_ALIVE, locked
			// only PAUSE, enabled only INPUT_ALIVE, neither INPUT; INIT always gives SETUP_ALIVE.
			switch (turn.getState().getPhase()) {
				case INIT:
					form = SETUP_ALIVE;
					break;
				case LIVE:
					if (locked) {
						if (playable) form = PAUSE_ALIVE; else form = PAUSE;
					} else {
						if (playable) {
							form = INPUT_ALIVE;
						} else {
							form = INPUT;
						}
					}
					break;
				// OVER turns: a locked game or a continuous rule gives ENDED; otherwise an enabled
				// game gives CLEAR_ALIVE and a disabled one CLEAR.
				case OVER:
					if (locked) form = ENDED;
					else if (contestant.getSettings().getRule().getType().isContinuous()) form = ENDED;
					else if (playable) form = CLEAR_ALIVE;
					else form = CLEAR;
					break;

				default:
					throw new BootException2("Turn not implemented: " + turn.getState().getPhase());
			}
		}
		
		// determine duration
		Duration minor = null;
		// Duration follows the turn phase: INIT uses the competition setup time, LIVE the rule's
		// time limit for this turn state unless the rule is continuous, OVER none.
		if (turn != null) {
			switch (turn.getState().getPhase()) {
				case INIT:
					minor = contestant.getCompetition().getSetupTime();
					break;
				case LIVE:
					// note:  continuous competition will not have a duration
					if (contestant.getSettings().getRule().getType().isContinuous()) {
						minor = null;
					} else {
						// time limit on the move
						minor = contestant.getSettings().getRule().getTimeLimit(turn.getState());
					}
					break;
				case OVER:
					minor = null;
					break;
					
				default: throw new BootException2("Turn not implemented: " + turn.getState().getPhase());
			}

		} else {
			// status of position by setup (step)
			switch (contestant.getStep().getPhase()) {
				case INIT:
					minor = contestant.getCompetition().getSetupTime();
					break;
				// Without a turn a LIVE step carries no duration whether or not the rule is
				// continuous, so only INIT yields a time here.
				case LIVE:
					// note:  continuous competition will not have a duration
					if (contestant.getSettings().getRule().getType().isContinuous()) {
						minor = null;
					} else {
						minor = null;
					}
					break;
				case OVER:
					minor = null;
					break;
					
				default: throw new BootException2("Step not implemented: " + contestant.getStep().getPhase());
			}
		}
		
		// Form and duration are independent, e.g. a LIVE turn with locked, enabled details under a
		// non-continuous rule gives PAUSE_ALIVE with that rule's turn time limit.
		return new Pair(form, minor);
	}
	
}
