package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.clock.model.TimeControlClassifier;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.account.UserId;

public final class JoinStarter {

	/** Starts the join procedure with given user options for all joined plays. */
	public static void joinWithOptions(Callback callback, RoomGames source, UserId options) {
		// The caller's callback is wrapped so that it receives the JoinStatus of the loaded set
		// rather than the RoomSet itself.
		joinWithFilterAndOptions(new JoinCallback(callback), source, JoinType.JOINED, TimeControlClassifier.bulletDefault, TimeControlClassifier.standardFallback, options);
	}
	
	/** Starts the join procedure for all rooms without filter. */
	public static void joinAll(Callback callback, RoomGames source) {
		// A null type skips the filtering and the per-room joins, so only rooms are indexed.
		joinWithFilterAndOptions(callback, source, null, null, null, null);
	}
	
	/** Starts the join procedure with given filter for all joined plays. */
	public static void joinWithFilter(Callback callback, RoomGames source, JoinType type, TimeControl filter1, TimeControl filter2) {
		// The source's own user stands in for explicit options.
		joinWithFilterAndOptions(callback, source, type, filter1, filter2, source.getAccount());
	}
	
	/** Starts the join procedure with given filter or user options for joined plays. */
	public static void joinWithFilterAndOptions(Callback callback, RoomGames source, JoinType type, TimeControl filter1, TimeControl filter2, UserId options) {
		// load all rooms for the player
		SettableHolder result = new SettableHolder();
		RootLoader loader = RootLoader.create();
		// Requests the whole range, from 0 to Long.MAX_VALUE, so every room is loaded.
		source.fetchRange(loader.createTracker(result), 0, Long.MAX_VALUE);
		// Runs after the room list has loaded; the LoadRoomsTask chain goes on from there.
		loader.attachDoneCallback(new LoadRoomsTask(type, result, filter1, filter2, source, options, callback));
	}
	
}
