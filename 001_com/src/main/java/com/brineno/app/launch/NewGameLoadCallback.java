/*
 * Final stage of a new single-player game. Once the module loads, it wraps the realm, the created
 * snapshot and the level looked up from the world's core in a play screen. It hands that screen to
 * the outer callback with no sequence type.
 */
package com.brineno.app.launch;

import com.brineno.app.ai.GameScreen2;
import com.brineno.app.screen.PlayScreen;
import com.brineno.app.game.ware.GameWare;
import com.brineno.app.campaign.Realm;
import com.brineno.app.world.GameSnapshot;
import com.elvovex.lib.boot.render.task.Callback;

class NewGameLoadCallback extends Callback {
	
	final NewGameProgressCallback owner;
	final GameSnapshot match;
	
	NewGameLoadCallback(final NewGameProgressCallback owner, GameSnapshot match) {
		this.owner = owner;
		this.match = match;
	}
	
	@Override
	public void update(float part) {
		// Continues from 0.55, where the scenario stage ends, so part 0.5 reports 0.55 + 0.225 =
		// 0.775.
		owner.callback.update(0.55f + 0.45f*part);
	}
	
	public void onLoaded(Realm realm) {
		try {
			// start realm
			owner.callback.succeed(new PlayScreen(new GameScreen2(realm, match, GameWare.getInstance().getLevel(match.getWorld().getCore())), null));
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
