package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.gear.identity.GameSession;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.clock.model.TimeControlClassifier;
import com.elvovex.lib.gear.competition.format.LeagueCompetition;
import com.elvovex.lib.gear.competition.format.TournamentCompetition;
import com.elvovex.lib.gear.competition.format.UnknownCompetition;
import com.elvovex.lib.gear.room.RoomInfo;

/**
 * The player state indicates the status of a matches. We give users what they need to categorize
 * a status to be able to take action on it.
 */
public enum PlayerState {

	/**
	 * Declaration order sets precedence, since a lower ordinal wins in the status pickers;
	 * reordering these constants changes which state gets shown.
	 */
	INPUT_ALIVE("PlayETC[i18n]: Play...", -16711936),
	CLEAR_ALIVE("EndedPlayETC[i18n]: Ended/Play...", -16711936),
	CLEAR("EndedPlayDOTDead[i18n]: Ended/Play... (dead)", -16728064),
	PAUSE_ALIVE("Wait[i18n]: Wait", -256),
	SETUP("Setup[i18n]: Setup", -256),
	SETUP_ALIVE("Wait/Setup[i18n]: Wait/Setup", -256),
	INPUT("PlayDOTDead[i18n]: Play... (dead)", -256),
	PAUSE("WaitDead[i18n]: Wait (dead)", -256),
	READY("Active[i18n]: Active", -16711936),
	ENDED("Ended[i18n]: Ended", -16732433),
	EMPTY("nonejoined[i18n]: none joined", -8355712),
	BROKE("offline[i18n]: offline", -8355712);

	private final String label;
	private final int color;

	private PlayerState(String label, int color) {
		this.label = label;
		this.color = color;
	}

	public String label() {
		return label;
	}

	public int color() {
		return color;
	}

	public String localizedLabel(Locale locale) {
		return Messages.translateIn(locale, label());
	}

	@Override
	public String toString() {
		return localizedLabel(Locale.getDefault());
	}

	/**
	 * This is a cached copy of values() so the array is not copied again.
	 */
	private static final PlayerState[] ALL = values();

	/**
	 * For a list of games determine the best state. The returned pair is PlayerState, NextTime. The
	 * next time for the state is the soonest start time we have for the given state.
	 */
	public static Pair statusOfMatches(RoomSet rooms) {
		return statusOfMatchList(rooms, TimeControlClassifier.bulletDefault,
				TimeControlClassifier.standardFallback);
	}

	/**
	 * For a list of games determine the best state. The returned pair is PlayerState, NextTime. The
	 * next time for the state is the soonest start time we have for the given state.
	 */
	public static Pair statusOfMatchList(RoomSet rooms, TimeControl filterTimeLow,
			TimeControl filterTimeHigh) {
		// A null or empty room set gives EMPTY with no time.
		if ((rooms == null) || (rooms.getPlayCount() == 0)) {
			return new Pair(EMPTY, null);
		} else {
			// for all matches pick the best state - ordinal indicate order of precedence
			Pair best = new Pair(EMPTY, null);
			for (int i = 0; i < rooms.getPlayCount(); i++) {
				RoomInfo matchInfo = rooms.getPlay(i);

				// fits time range?
				if (matchInfo.overlaps(filterTimeLow, filterTimeHigh)) {
					// determine for this match
					Pair winner =
							statusOfMatch(rooms.getRoom(matchInfo.getRoom()) != null,
									rooms.getJoinOf(matchInfo.getRoom()), filterTimeLow,
									filterTimeHigh);

					// pick best status...
					if ((best == null) || (((PlayerState) winner.getFirst()).ordinal() < ((PlayerState) best.getFirst()).ordinal())
							|| ((((PlayerState) winner.getFirst()).ordinal() == ((PlayerState) best.getFirst()).ordinal())
									&& (winner.getSecond() != null)
									&& ((best.getSecond() == null) || ((CalendarTime) winner
											.getSecond()).isBefore((CalendarTime) best.getSecond())))) {
						best = winner;
					}
				}
			}

			return best;
		}
	}

	/**
	 * For the seats of a join entry determine the best state. The returned pair is PlayerState,
	 * NextTime. The next time for the state is the soonest start time we have for the given state.
	 */
	public static Pair statusOfMatch(boolean matchExists, JoinEntry match,
			TimeControl filterTimeLow, TimeControl filterTimeHigh) {
		// A missing room gives BROKE before the seats are checked, so BROKE can come back even
		// when the match has seats.
		if (!matchExists) {
			// no room? nothing to play in!
			return new Pair(BROKE, null);
		} else if ((match == null) || (match.getSeatCount() == 0)) {
			// not much data in this match...
			return new Pair(EMPTY, null);
		} else {
			// for all matches pick the best state - ordinal indicate order of precedence
			Pair best = new Pair(EMPTY, null);
			for (int i = 0; i < match.getSeatCount(); i++) {
				Profile profile = match.getSeatAt(i);

				// fits time range?
				if ((profile != null) && (profile.getBadge() != null)
						&& profile.getBadge().getPlayers().isPhaseBetween(filterTimeLow, filterTimeHigh)) {
					// determine for this match
					Pair winner = statusOfCompetition(profile, match.findMember(profile.getOwnerCopy()),
							match.getCards(), match.getNotes());

					// pick best status...
					if ((best == null) || (((PlayerState) winner.getFirst()).ordinal() < ((PlayerState) best.getFirst()).ordinal())
							|| ((((PlayerState) winner.getFirst()).ordinal() == ((PlayerState) best.getFirst()).ordinal())
									&& (winner.getSecond() != null)
									&& ((best.getSecond() == null) || ((CalendarTime) winner
											.getSecond()).isBefore((CalendarTime) best.getSecond())))) {
						best = winner;
					}
				}
			}
			return best;
		}
	}

	/**
	 * Returns the status of the given turn. If the turn is null then we return the next time the
	 * status is valid that is retrieved from the match as a fall back!
	 */
	public static Pair statusOfTurn(Profile match, GameInfo turn, GameSession latestTurn) {
		// we need to determine the state we're in...
		PlayerState status;
		// With no version, only the turn's state, or the plate's state when the turn is null, is
		// mapped to SETUP, READY or ENDED.
		if (latestTurn == null) {
			// if no associated game is yet live then some really simple rules apply
			if (turn != null) {
				switch (turn.getConfig().getState()) {
					case INIT:
						status = SETUP;
						break;
					case LIVE:
						status = READY;
						break;
					case OVER:
						status = ENDED;
						break;
					default:
						throw new RuntimeBootException(
								"Turn not implemented: " + turn.getConfig().getState());
				}
			} else {
				// if no turn then we use the step info to determine the status
				switch (match.getPlate().getState()) {
					case INIT:
						status = SETUP;
						break;
					case LIVE:
						status = READY;
						break;
					case OVER:
						status = ENDED;
						break;
					default:
						throw new RuntimeBootException(
								"Setep not implemented: " + match.getPlate().getState());
				}
			}
		} else {
			// if we have a game connected to the turn then that determines the status
			boolean active = latestTurn.isActive();
			boolean introduced = !latestTurn.isClosed();
			// When a version is present, turn is read without a null check, so a non-null
			// latestTurn needs a non-null turn.
			switch (turn.getConfig().getState()) {
				case INIT:
					status = SETUP_ALIVE;
					break;
				case LIVE:
					if (introduced) {
						// game open? playing...
						status = active ? INPUT_ALIVE : INPUT;
					} else {
						// ...otherwise waiting
						status = active ? PAUSE_ALIVE : PAUSE;
					}
					break;
				case OVER:
					// if the game is closed or the setup is unlimited then we indicate the end
					if ((!introduced)
							|| (match.getBadge().getPlayers().isUnlimited())) {
						status = ENDED;
					} else {
						// turn is over but the game is still open
						status = active ? CLEAR_ALIVE : CLEAR;
					}
					break;
				default:
					throw new RuntimeBootException(
							"Turn not implemented: " + turn.getConfig().getState());
			}
		}

		// determine the next time when this status applies
		CalendarTime time;
		if (turn != null) {
			switch (turn.getConfig().getState()) {
				// Unlimited setups have no next time; otherwise the time is the setup's start time
				// for this turn's config.
				case LIVE:
					if (match.getBadge().getPlayers().isUnlimited()) {
						time = null;
					} else {
						time = match.getBadge().getPlayers().createEvent(turn.getConfig());
					}
					break;
				case INIT:
					time = match.getStatus().getStartTime();
					break;
				case OVER:
					time = null;
					break;
				default:
					throw new RuntimeBootException(
							"Turn not implemented: " + turn.getConfig().getState());
			}
		} else {
			switch (match.getPlate().getState()) {
				case INIT:
					time = match.getStatus().getStartTime();
					break;
				// When the plate is LIVE and there is no turn, the time is always null, whichever
				// branch runs.
				case LIVE:
					if (match.getBadge().getPlayers().isUnlimited()) {
						time = null;
					} else {
						time = null;
					}
					break;
				case OVER:
					time = null;
					break;
				default:
					throw new RuntimeBootException(
							"Step not implemented: " + match.getPlate().getState());
			}
		}

		// return pair...
		return new Pair(status, time);
	}

	/* take a match object and return the status pair */
	static Pair statusOfStep(Profile profile, KeyedList plays, KeyedList turns,
			KeyedList versions) {
		// find the play for this match and proceed
		PlayState winnerPlay = null;
		// The first play whose key matches the profile is used; if none matches, null is passed
		// on.
		for (long i = 0; i < plays.size(); i++) {
			PlayState play = (PlayState) plays.get(i);
			if (profile.getOwnerCopy().equals(play.getPlay())) {
				// success? proceed...
				winnerPlay = play;
				return statusOfCompetition(profile, winnerPlay, turns, versions);
			}
		}

		// if we're here then we can't determine a relevant play
		return statusOfCompetition(profile, (PlayState) null, turns, versions);
	}

	static Pair statusOfCompetition(Profile status, PlayState play, KeyedList turns,
			KeyedList versions) {
		// try to find the relevant "most current" turn for this match
		Pair bestStatus = null;
		// Among this match's turns, the lowest ordinal wins; on equal ordinals, the earliest
		// non-null time is kept.
		for (long i = 0; i < turns.size(); i++) {
			GameInfo turn = (GameInfo) turns.get(i);
			if (status.getOwnerCopy().equals(turn.getPlay())) {
				Pair turnStatus = statusOfTurnSet(status, turn, versions);
				if (bestStatus == null) {
					bestStatus = turnStatus;
				} else if (((PlayerState) bestStatus.getFirst()).ordinal() == ((PlayerState) turnStatus.getFirst()).ordinal()) {
					// date that we use for comparison
					CalendarTime dateWinner = (CalendarTime) bestStatus.getSecond();
					CalendarTime newDate = (CalendarTime) turnStatus.getSecond();
					if (dateWinner == null) {
						if (newDate != null) {
							bestStatus = turnStatus;
						}
					} else if ((newDate != null) && dateWinner.isAfter(newDate)) {
						bestStatus = turnStatus;
					}
				} else if (((PlayerState) bestStatus.getFirst()).ordinal() > ((PlayerState) turnStatus.getFirst()).ordinal()) {
					bestStatus = turnStatus;
				}
			}
		}

		// determine based on plates what to expect
		switch (status.getPlate().getState()) {
			case INIT:
				return (bestStatus != null) ? bestStatus
						: new Pair(SETUP, status.getStatus().getStartTime());
			// A live match with no turn and a play gives a wait state; with no play it gives
			// READY, timed from the plate unless the setup is unlimited.
			case LIVE:
				if (bestStatus != null) {
					// has a turn?
					return bestStatus;
				} else if (play != null) {
					if (status.getStatus().describe().isActive()) {
						// viewable? - unexpected here
						Log.warn("Invalid state detected for match: " + status.getPlate().getState());
						return new Pair(PAUSE_ALIVE, null);
						// involved in play but not in this turn...
					} else if (status.getStatus().describe() == TournamentCompetition.tournamentKind) {
						// tournament - we either are ready or waiting
						Pair result;
						// Inside the tournament window described by the play's best and total
						// times the result is PAUSE; outside it, PAUSE_ALIVE.
						if (((TournamentCompetition) status.getStatus()).isWithin(
								play.getBestTime(), play.getTotalTime())) {
							result = new Pair(PAUSE, null);
						} else {
							result = new Pair(PAUSE_ALIVE, null);
						}
						return result;
					} else if (status.getStatus().describe() == LeagueCompetition.leagueKind) {
						// league - waiting
						return new Pair(PAUSE_ALIVE, null);
					} else if (status.getStatus().describe() == UnknownCompetition.unknownKind) {
						return new Pair(PAUSE_ALIVE, null);
					} else {
						throw new RuntimeBootException("Competition type not implemented: "
								+ status.getStatus().describe());
					}
				} else {
					// we're ready - nothing more to be done
					if (status.getBadge().getPlayers().isUnlimited()) {
						return new Pair(READY, null);
					} else {
						return new Pair(READY, status.getPlate().getVenue());
					}
				}
			case OVER:
				// we're over...
				return (bestStatus != null) ? bestStatus : new Pair(ENDED, null);
			default:
				throw new RuntimeBootException(
						"Step not implemented: " + status.getPlate().getState());
		}
	}

	/**
	 * Pairs the turn with the first version for the same game; a null versions list, or no
	 * matching version, uses the simpler version-less rules.
	 */
	private static Pair statusOfTurnSet(Profile status, GameInfo turn,
			KeyedList versions) {
		if (versions != null) {
			// find each turn in the list of versions...
			for (long e = 0; e < versions.size(); e++) {
				GameSession version = (GameSession) versions.get(e);
				if (turn.getGameView().equals(version.getGame())) {
					return statusOfTurn(status, turn, version);
				}
			}
		}

		// we couldn't find a version for this turn
		return statusOfTurn(status, turn, (GameSession) null);
	}

}
