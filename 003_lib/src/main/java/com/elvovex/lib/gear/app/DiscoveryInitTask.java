/*
 * Continues boot once discovery finishes: on success it initializes the content loader, refreshes
 * the registry, restores purchases from the StoreSession, then starts loading the window icons
 * (desktop only) and five asset groups through one RootLoader. SecondaryInitState is registered as
 * that loader's done callback and receives every holder built here plus the desktop flag. On
 * failure the cause is logged and a RuntimeBootException is thrown, so boot does not carry on.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.State;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.gear.store.StoreSession;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;

/**
 * Runs on completion of the discovery step; only onSucceed moves boot forward.
 */
class DiscoveryInitTask extends ThreadSafeVoidCallback {
	
	final AppShell app;
	final State context;
	final StoreSession service;

	DiscoveryInitTask(AppShell app, StoreSession service, State context) {
		this.app = app;
		this.service = service;
		this.context = context;
	}
	
	@Override
	public void onSucceed() {		
		Log.info("SUI: Primary Initialized!");

		// The content loader is initialized before the loadBitmap calls below use it.
		BootController.contentLoader.initialize();
		RefreshRegistry.updateAll();

		// setup IAP...
		StoreService purchaseService = BootController.displayFacade.getStoreService();
		// The single store service may be absent; the services from getStoreServices are still
		// restored below.
		if (purchaseService != null) {
			purchaseService.loadPurchases(
				service.getStore().get(purchaseService.getHandler()),
				service.getStore().loadEntries(purchaseService.getHandler())
			);			
		}		
		// Each extra store service is restored from the store entry keyed by its own handler; an
		// empty array simply skips the loop.
		StoreServiceBase[] storeServices = BootController.displayFacade.getStoreServices();	
		for (int i = 0; i < storeServices.length; i++) {
			StoreServiceBase storeService = storeServices[i];
			storeService.restore(service.getStore().get(storeService.getHandler()));
		}

		// check platform
		RootLoader store = RootLoader.create();
		boolean isDesktop = (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP);

		// window icons are only loaded on desktop
		SettableHolder icon16 = new SettableHolder();
		SettableHolder icon32 = new SettableHolder();
		SettableHolder icon64 = new SettableHolder();
		SettableHolder icon128 = new SettableHolder();
		if (isDesktop) {
			BootController.contentLoader.loadBitmap(store.createTracker(icon16), BootController.listenerFacade.resolve("icn_16x16.png", true));
			BootController.contentLoader.loadBitmap(store.createTracker(icon32), BootController.listenerFacade.resolve("icn_32x32.png", true));
			BootController.contentLoader.loadBitmap(store.createTracker(icon64), BootController.listenerFacade.resolve("icn_64x64.png", true));
			BootController.contentLoader.loadBitmap(store.createTracker(icon128), BootController.listenerFacade.resolve("icn_128x128.png", true));
		}

		// Each asset group gets its own listener from the same RootLoader.
		ResultHolder menuAssets = this.app.createMenuAssets(store.createListener());
		ResultHolder deskAssets = this.app.createDeskAssets(store.createListener());
		ResultHolder playAssets = this.app.createPlayAssets(store.createListener());
		ResultHolder gameAssets = this.app.createGameAssets(store.createListener());
		ResultHolder userAssets = this.app.createUserAssets(store.createListener());
		Log.info("SUI: Secondary Initializing...");
		// Attached only after every tracker and listener has been created from store, so the
		// callback waits on all of them.
		store.attachDoneCallback(new SecondaryInitState(this, menuAssets, deskAssets, playAssets, gameAssets, userAssets, isDesktop, icon16, icon32, icon64, icon128));
	}
	
	@Override
	public void onFail(Exception cause) {
		String msg = "Error initializing discovery. Cannot continue.";
		Log.error(cause, msg);
		// The throw follows the log so the cause is recorded before boot stops.
		throw new RuntimeBootException(cause, msg);
	}
}
