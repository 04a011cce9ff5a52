/*
 * Final stage of a tutorial. Once the module loads, it builds the play screen from the realm, the
 * tutorial snapshot and the level for the world's core. It also passes the task's sequence type as
 * the screen's second argument, where a new game passes null.
 */
package com.brineno.app.launch;

import com.brineno.app.ai.GameScreen2;
import com.brineno.app.screen.PlayScreen;
import com.brineno.app.game.ware.GameWare;
import com.brineno.app.campaign.Realm;
import com.brineno.app.world.GameSnapshot;
import com.elvovex.lib.boot.render.task.Callback;

class TutorialLoadCallback extends Callback {
	
	final TutorialProgressCallback owner;
	final GameSnapshot match;
	
	TutorialLoadCallback(final TutorialProgressCallback owner, GameSnapshot match) {
		this.owner = owner;
		this.match = match;
	}
	
	@Override
	public void update(float part) {
		// Upper half of the bar, e.g. part 0.5 reports 0.5 + 0.25 = 0.75.
		owner.callback.update(0.50f + 0.50f*part);
	}
	
	public void onLoaded(Realm realm) {
		try {
			// start realm
			owner.callback.succeed(new PlayScreen(new GameScreen2(realm, match, GameWare.getInstance().getLevel(match.getWorld().getCore())), owner.owner.level));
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
