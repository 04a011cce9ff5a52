/*
 * Starts joins on a single game session. The request type decides which subscriptions or histories
 * are loaded into holders that share one loader, and which follow-up task is attached to run once
 * they finish. Results reach the caller's callback only through that follow-up task, while an
 * unhandled type throws at once.
 */
package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.account.UserId;

public final class JoinRequests {
	
	/** Joins the play with given type from the game session. */
	public static void joinRoom(Callback callback, GameSession source, JoinType type) {
		// The session's own account serves as the options.
		joinRoomWithOptions(callback, source, type, source.getAccount());
	}
	
	/** Joins the play with given type from the game session with options. */
	public static void joinRoomWithOptions(Callback callback, GameSession source, JoinType type, UserId options) {
		// Both joined types fill the matches holder through subscribePlay. Only JOINED also fills
		// the plays holder through subscribeMatch, so for JOINED_COUNT that holder is never
		// tracked.
		if ((type == JoinType.JOINED) || (type == JoinType.JOINED_COUNT)) {
			SettableHolder matches = new SettableHolder();
			SettableHolder plays = new SettableHolder();
			RootLoader loader = RootLoader.create();
			// The range 0 to Long.MAX_VALUE asks for the whole list.
			source.subscribePlay(loader.createTracker(matches), 0, Long.MAX_VALUE, options);
			if (type != JoinType.JOINED_COUNT) source.subscribeMatch(loader.createTracker(plays), 0, Long.MAX_VALUE, options);
			loader.attachDoneCallback(new JoinLoadTask(type, callback, source, matches, plays));

		} else if (type == JoinType.JOINABLE) {
			// load play history first
			SettableHolder history = new SettableHolder();
			RootLoader loader = RootLoader.create();
			source.loadPlayHistory(loader.createTracker(history), 0, Long.MAX_VALUE);
			// ExpiredMatchCleaner takes over once the play history has loaded.
			loader.attachDoneCallback(new ExpiredMatchCleaner(history, source, callback));
			
		} else if ((type == JoinType.VIEWABLE) || (type == JoinType.VIEWABLE_ALL)) {
			// load play history first
			SettableHolder history = new SettableHolder();
			RootLoader loader = RootLoader.create();
			source.loadPlayHistory(loader.createTracker(history), 0, Long.MAX_VALUE);
			// Both viewable types share this path; the type is passed on so ViewableMatchLoader
			// can tell them apart.
			loader.attachDoneCallback(new ViewableMatchLoader(history, type, source, callback));
			
		} else if (type == JoinType.COMPLETE) {
			// load play history + game history
			SettableHolder history = new SettableHolder();
			SettableHolder results = new SettableHolder();
			RootLoader loader = RootLoader.create();
			source.loadPlayHistory(loader.createTracker(history), 0, Long.MAX_VALUE);
			source.loadGameHistory(loader.createTracker(results), 0, Long.MAX_VALUE);
			// TurnStatusLoader starts only after both histories are in.
			loader.attachDoneCallback(new TurnStatusLoader(callback, source, history, results));
			
		} else {
			// Every JoinType constant is handled above, so only a null type reaches this throw.
			throw new RuntimeBootException("No implementation for type " + type + ".");
		}
	}
	
	/** Makes the join of a seat at given play. */
	public static void joinSeat(Callback callback, GameSession source, Play play, UserId options) {
		SettableHolder play2Play = new SettableHolder();
		SettableHolder info2Invite = new SettableHolder();
		SettableHolder history2Result = new SettableHolder();
		SettableHolder position2Event = new SettableHolder();
		RootLoader loader = RootLoader.create();
		source.sendPlayInfo(loader.createTracker(play2Play), play);
		source.loadGameHistory(loader.createTracker(history2Result), 0, Long.MAX_VALUE);
		// Play info and game history always load. Broadcast and match events load only with
		// options, so with null options the info2Invite and position2Event holders stay unset when
		// MatchStatusLoader runs.
		if (options != null) {
			source.broadcastToPlayers(loader.createTracker(info2Invite), play, options);
			source.requestAllMatchEvents(loader.createTracker(position2Event), options, play);
		}
		loader.attachDoneCallback(new MatchStatusLoader(play2Play, options, info2Invite, position2Event, history2Result, callback, source));
	}
	
}
