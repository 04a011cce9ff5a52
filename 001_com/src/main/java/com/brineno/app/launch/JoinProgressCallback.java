/*
 * First stage of joining a saved game. It receives the loaded save record and takes its match as a
 * snapshot. It then starts loading the module for that snapshot's pack, and a JoinMatchCallback
 * carries on from there with the same outer callback.
 */
package com.brineno.app.launch;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.WareLauncher;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.world.GameSnapshot;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.game.match.record.MoveRecord;

class JoinProgressCallback extends Callback {
	
	final JoinGameTask owner;
	final Callback callback;
	
	JoinProgressCallback(final JoinGameTask owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void update(float part) {
		// Covers only 0 to 0.5 of the bar, so the module stage can continue from 0.5 without the
		// bar jumping back.
		callback.update(0.0f + 0.5f*part);
	}
	
	public void onJoined(GameSnapshot match) {
		// The module is looked up through the settings delegate, keyed by the pack id of the
		// snapshot's ware.
		ModuleLoader.getInstance().loadModule(new JoinMatchCallback(JoinProgressCallback.this, match), ((WareLauncher) BrineNoApp.getSettings().getDelegate()).moduleFor(match.getWorld().getWare().getPack()));
	}
	
	@Override
	public void fail(Exception ex) {
		// inform callback
		callback.fail(ex);
	}
	
	@Override
	public void succeed(Object result) {
		// the save's record holds the snapshot as its match
		onJoined((GameSnapshot)((MoveRecord)result).getMatch());
	}
}
