/*
 * Runs when network discovery completes and builds the managers that discovery reports. Each one
 * is stored both in a named field of NetworkManagers and in its managers map, keyed by the
 * discovery name. The user manager is created first because every other factory is given
 * manager.host; on a fresh NetworkManagers without that key they receive null. A later success,
 * while the map already exists, keeps the existing managers. Either way the wrapped callback is
 * then told to succeed, and a discovery failure is passed straight through.
 */
package com.elvovex.lib.gear.network;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.autosetup.AutoSetupNetwork;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.bond.cache.BondManager;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.ware.fetch.session.LanguageStore;
import com.elvovex.lib.gear.mail.cache.MailService;
import com.elvovex.lib.gear.note.cache.NoteStore;
import com.elvovex.lib.gear.ware.idol.IdolCache;
import com.elvovex.lib.gear.ware.order.mark.MarkCache;
import com.elvovex.lib.gear.ware.pack.PackCache;
import com.elvovex.lib.gear.ware.rank.remote.RankService;
import com.elvovex.lib.gear.scan.ScanTask;
import com.elvovex.lib.gear.remote.call.MetaService;
import com.elvovex.lib.gear.sale.Sale;

class InitTask extends ThreadSafeVoidCallback {

	/**
	 * Told of the outcome once per call of onSucceed or onFail, after the managers exist on
	 * success.
	 */
	final VoidCallback callback;
	/**
	 * Owner whose package-private fields this task fills in; the task keeps no other state besides
	 * the callback.
	 */
	final NetworkManagers manager;
	
	InitTask(NetworkManagers manager, VoidCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		Log.info("Network: Initialized (Managers: " + (manager.managers != null ? "available" : "n/a") + ")!");
		// This null check makes a repeated discovery result harmless. dispose sets the map back to
		// null, so a discovery result after dispose builds fresh managers.
		if (manager.managers == null) {
			manager.managers = new OrderedMap(32);
			// Each manager is built only when discovery lists its key, so any of these fields can
			// stay null and users of the NetworkManagers getters must check.
			if (manager.app.getDiscovery().contains(UserManager.USER_NAME)) {
				manager.host = UserManager.create(manager.app);
				manager.managers.put(UserManager.USER_NAME, manager.host);
			}
			if (manager.app.getDiscovery().contains(MetaService.metaKey)) {
				manager.store = MetaService.create(manager.host, manager.app);
				manager.managers.put(MetaService.metaKey, manager.store);
			}
			if (manager.app.getDiscovery().contains(NoteStore.noteName)) {
				manager.transport = NoteStore.createFromContext(manager.host, manager.app);
				manager.managers.put(NoteStore.noteName, manager.transport);
			}
			if (manager.app.getDiscovery().contains(ScanTask.KIND)) {
				manager.session = ScanTask.open(manager.host, manager.app);
				manager.managers.put(ScanTask.KIND, manager.session);
			}
			if (manager.app.getDiscovery().contains(Sale.SALE_TYPE)) {
				// Sale is the only factory that also receives the owner's name.
				manager.profile = Sale.create(manager.host, manager.app, manager.name);
				manager.managers.put(Sale.SALE_TYPE, manager.profile);
			}
			if (manager.app.getDiscovery().contains(Cash.TYPE)) {
				manager.search = Cash.create(manager.host, manager.app);
				manager.managers.put(Cash.TYPE, manager.search);
			}
			if (manager.app.getDiscovery().contains(BondManager.TYPE)) {
				manager.ads = BondManager.create(manager.host, manager.app);
				manager.managers.put(BondManager.TYPE, manager.ads);
			}
			if (manager.app.getDiscovery().contains(MailService.MAIL_NAME)) {
				manager.links = MailService.createFromAccount(manager.host, manager.app);
				manager.managers.put(MailService.MAIL_NAME, manager.links);
			}
			if (manager.app.getDiscovery().contains(MarkCache.MARK)) {
				manager.cart = MarkCache.openFromContext(manager.host, manager.app);
				manager.managers.put(MarkCache.MARK, manager.cart);
			}
			if (manager.app.getDiscovery().contains(RankService.NAME)) {
				manager.ranking = RankService.create(manager.host, manager.app);
				manager.managers.put(RankService.NAME, manager.ranking);
			}
			if (manager.app.getDiscovery().contains(PackCache.PACK_KEY)) {
				manager.inbox = PackCache.create(manager.host, manager.app);
				manager.managers.put(PackCache.PACK_KEY, manager.inbox);
			}
			if (manager.app.getDiscovery().contains(IdolCache.idolName)) {
				manager.events = IdolCache.load(manager.host, manager.app);
				manager.managers.put(IdolCache.idolName, manager.events);
			}
			if (manager.app.getDiscovery().contains(LanguageStore.LANG_KEY)) {
				manager.friends = LanguageStore.create(manager.host, manager.app);
				manager.managers.put(LanguageStore.LANG_KEY, manager.friends);
			}
			if (manager.app.getDiscovery().contains(RoomGames.LAIR)) {
				// RoomGames gets both the serializer config and the setting flags;
				// AutoSetupNetwork below gets the config only.
				manager.games = RoomGames.create(manager.host, manager.app, manager.config, manager.device);
				manager.managers.put(RoomGames.LAIR, manager.games);
			}
			if (manager.app.getDiscovery().contains(AutoSetupNetwork.SETUP_KEY)) {
				manager.messages = AutoSetupNetwork.create(manager.host, manager.app, manager.config);
				manager.managers.put(AutoSetupNetwork.SETUP_KEY, manager.messages);
			}

			Log.debug("Network: initialized.");
		} else {
			Log.info("Network: managers already initialized (probably already resolved previously)!");
		}

		// Reached on both branches, so the caller proceeds whether the managers were just built or
		// were already present.
		callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		// No managers are created on failure; the fields keep whatever they held before.
		callback.fail(e);
	}
	
}
