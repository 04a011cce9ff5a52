/*
 * State of one user's play, keyed by an Identity built from the play and the user. create starts a
 * state at the given calendar time, with no start or end time and zero score, best time and total
 * time. The boxed Long fields use null to mean not set.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;

/**
 * Play-State holds the state of a play for a user.
 */
public final class PlayState implements Keyed {

	public static final AbstractSerializer SERIALIZER = new SnapshotSerializer();

	/**
	 * Returned as the key, so two states for the same play and user share a key.
	 */
	final Identity session;
	
	CalendarTime calendar;
	Long startTime;
	UserId user;
	Long endTime;
	long score;

	long bestTime;
	long totalTime;
	
	public PlayState(Identity session) {
		this.session = session;
	}
	
	public static PlayState create(Play play, UserId user, CalendarTime now) { 
		PlayState result = new PlayState(new Identity(play, user));
		result.calendar = now;
		result.startTime = null;
		result.user = null;
		result.endTime = null;
		result.score = 0;
		result.bestTime = 0;
		result.totalTime = 0;
		return result;
	}
	
	public Identity getSession() {
		return session;
	}

	public Play getPlay() {
		// Assumes the Identity's value is a ComparablePair with the play first and the user
		// second, the order create passes them in.
		return (Play)((ComparablePair)session.getValue()).getFirst();
	}

	public UserId getUser() {
		return (UserId)((ComparablePair)session.getValue()).getSecond();
	}

	public Long getEndTime() {
		return endTime;
	}

	public long getBestTime() {
		return bestTime;
	}

	public long getTotalTime() {
		return totalTime;
	}

	@Override
	public Key getKey() {
		return session;
	}

}
