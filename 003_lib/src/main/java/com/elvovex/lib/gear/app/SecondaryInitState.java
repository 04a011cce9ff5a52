package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.app.main.AppHost;
import com.elvovex.lib.gear.app.main.Resource;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.app.main.Store;
import com.elvovex.lib.loader.ResultHolder;

/**
 * Runs when the secondary loads of DiscoveryInitTask are done: hands the window icons to the
 * platform (desktop only), initializes the game session with the five loaded asset groups
 * (settings, resources, host, app session, store, in the order AppShell creates them) and pushes
 * the state AppShell.prepareBoot gives for the popped state. Written from its caller.
 */
class SecondaryInitState extends ThreadSafeVoidCallback {

	final DiscoveryInitTask owner;
	final ResultHolder menuAssets;
	final ResultHolder deskAssets;
	final ResultHolder playAssets;
	final ResultHolder gameAssets;
	final ResultHolder userAssets;
	final boolean isDesktop;
	final ResultHolder icon16;
	final ResultHolder icon32;
	final ResultHolder icon64;
	final ResultHolder icon128;

	SecondaryInitState(DiscoveryInitTask owner, ResultHolder menuAssets, ResultHolder deskAssets, ResultHolder playAssets, ResultHolder gameAssets, ResultHolder userAssets,
			boolean isDesktop, ResultHolder icon16, ResultHolder icon32, ResultHolder icon64, ResultHolder icon128) {
		this.owner = owner;
		this.menuAssets = menuAssets;
		this.deskAssets = deskAssets;
		this.playAssets = playAssets;
		this.gameAssets = gameAssets;
		this.userAssets = userAssets;
		this.isDesktop = isDesktop;
		this.icon16 = icon16;
		this.icon32 = icon32;
		this.icon64 = icon64;
		this.icon128 = icon128;
	}

	@Override
	public void onSucceed() {
		Log.info("SUI: Secondary Initialized!");

		// window icons (only loaded on desktop)
		if (isDesktop) {
			BootController.getPlaf().setMargins((Bitmap)icon16.value, (Bitmap)icon32.value, (Bitmap)icon64.value, (Bitmap)icon128.value);
		}

		// initialize the session with the loaded parts
		GameClient.getGame().init((Settings)menuAssets.value, (Resource)deskAssets.value, (AppHost)playAssets.value, (com.elvovex.lib.gear.app.main.Session)gameAssets.value, (Store)userAssets.value);

		// continue with the boot state
		owner.app.push(owner.app.prepareBoot(owner.context));
	}

	/**
	 * As for discovery, startup cannot continue: the error is logged and rethrown.
	 */
	@Override
	public void onFail(Exception cause) {
		String msg = "Error loading the application assets. Cannot continue.";
		Log.error(cause, msg);
		throw new RuntimeBootException(cause, msg);
	}

}
