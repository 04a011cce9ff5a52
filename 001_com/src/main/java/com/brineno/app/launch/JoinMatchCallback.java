/*
 * Second stage of joining a saved game. Once the module's realm loads, it builds the play screen
 * from the realm, the saved snapshot and the join task's file. It passes that screen, or any
 * failure, to the outer callback.
 */
package com.brineno.app.launch;

import com.brineno.app.ai.GameScreen2;
import com.brineno.app.screen.PlayScreen;
import com.brineno.app.campaign.Realm;
import com.brineno.app.world.GameSnapshot;
import com.elvovex.lib.boot.render.task.Callback;

class JoinMatchCallback extends Callback {
	
	final JoinProgressCallback owner;
	final GameSnapshot match;
	
	JoinMatchCallback(final JoinProgressCallback owner, GameSnapshot match) {
		this.owner = owner;
		this.match = match;
	}
	
	@Override
	public void update(float part) {
		// Maps this stage onto the upper half of the bar, e.g. part 0.4 reports 0.5 + 0.2 = 0.7.
		owner.callback.update(0.50f + 0.50f*part);
	}
	
	public void onLoaded(Realm realm) {
		try {
			// start realm
			owner.callback.succeed(new PlayScreen(new GameScreen2(realm, match, owner.owner.connection), null));
		} catch (Exception ex) {
			owner.callback.fail(ex);
		}
	}
	
	@Override
	public void fail(Exception ex) {
		// inform callback
		owner.callback.fail(ex);
	}
	
	@Override
	public void succeed(Object result) {
		onLoaded((Realm)result);
	}
}
