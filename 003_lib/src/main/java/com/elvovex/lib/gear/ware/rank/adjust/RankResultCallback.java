package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.identity.GameSession;

/** 
 * The callback used by a rank list that turns the remote 
 * game sessions into a list of users.
 */
class RankResultCallback extends Callback {

	final Callback callback;
	final GameRankAdapter adapter;
	
	RankResultCallback(GameRankAdapter adapter, Callback callback) {
		this.adapter = adapter;
	   	this.callback = callback;
	}

	/**
	 * Keeps the session order: entry i of the result is the user of session i. An empty list
	 * yields an empty result.
	 */
	public void toRankList(KeyedList subjects) {
		// collect the users of the sessions
		KeyList result = new KeyList(subjects.size());
		for (int i = 0; i < subjects.size(); i++) {
			// Each entry must be a GameSession or the cast throws.
			GameSession user = (GameSession)subjects.get(i);
   			result.add(user.getUser());
		}
      
		// callback
		this.callback.succeed(result);
	}
	
	@Override
	public void fail(Exception ex) {
      	// Failures pass straight through to the caller.
      	callback.fail(ex);
	}

	@Override
	public void succeed(Object obj) {
		toRankList((KeyedList)obj);
	}

}
