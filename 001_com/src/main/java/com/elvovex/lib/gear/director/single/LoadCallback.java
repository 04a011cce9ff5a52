/*
 * Runs once the member and clan fetches started by WorldLoadCallback are done, and turns their
 * results into session state. It fills the player and observer maps, picks the account resolvers,
 * installs the loaded world and clears the view fields. It then calls prepare and refreshState, in
 * that order, before handing the session to the original callback. A failure is passed on to that
 * callback unchanged.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.AccountOptions;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.OrderedMap;

class LoadCallback extends ThreadSafeVoidCallback {

	final KeyList playerIds; 
	final SettableHolder entries; 
	final SettableHolder observers; 
	final GearServer world;
	
	final WorldLoadCallback owner;

	LoadCallback(final WorldLoadCallback owner, final KeyList playerIds, final SettableHolder entries, final SettableHolder observers, final GearServer world) {
		this.owner = owner;
		this.playerIds = playerIds;
		this.entries = entries;
		this.observers = observers;
		this.world = world;
	}
	
	@Override
	public void onSucceed() {
		// The capacity is player count plus 2, capped at 130. For example, 10 players give 2 + 10
		// = 12, and 500 players give 2 + 128 = 130.
		owner.game.playerMap = new OrderedMap(2 + MathUtil.min(128, (int) playerIds.size())); // initial capacity capped at 128 players
		for (int i = 0; i < ((KeyedList) entries.value).size(); i++) {
			Account account = (Account) ((KeyedList) entries.value).get(i);
			owner.game.playerMap.put(account.getUser(), account);
		}
		// make sure the player has always his own account 
		owner.game.playerMap.put(owner.session.getSettings().getLogon().getUser(), owner.session.getSettings().getLogon());

		// observer map
		owner.game.observerMap = new OrderedMap(2 + MathUtil.min(32, (int) playerIds.size() / 3)); // initial capacity capped at 32 observers
		// Clan results are matched to playerIds by index, so both lists must be in the same order
		// and the clan list at least as long. A null entry means the player has no clan.
		for (int i = 0; i < playerIds.size(); i++) {
			UserId user = (UserId) playerIds.get(i);
			Account account = (Account) ((KeyedList) observers.value).get(i);
			if (account != null) {
				owner.game.observerMap.put(user, account);
			}
		}
		
		// In hidden games both filters get the same capacity, the player count plus 32. Otherwise
		// both resolvers are Resolver.DEFAULT, which GameSession2.isRunning reads as not running.
		if (owner.session.getStats().getStatus().isHidden()) {
			// obscure accounts: filter through cached maps
			// status and facade
			boolean requireWorld = Permissions.isAllowed(owner.session.getSettings());
			int maxInitialCapacity = 32 + owner.game.playerMap.size();
			owner.game.status = new PlayerMap(this, maxInitialCapacity, requireWorld);
			owner.game.observerFilter = new ObserverMap(this, maxInitialCapacity, requireWorld);
		} else {
			// otherwise we just re-use the default resolver...
			owner.game.status = Resolver.DEFAULT;
			owner.game.observerFilter = Resolver.DEFAULT;
		}

		// assign the standard stuff
		owner.game.world = world;
		owner.game.snapshot = null;
		owner.game.spectator = AccountOptions.getEnabled();
		owner.game.pendingWorld = null;
		// and go initialize...
		owner.game.prepare();

		// continue with the standard update...
		owner.game.pendingStatus = null;
		// pendingStatus is cleared first so that refreshState takes the normal view path instead
		// of loading another world.
		owner.game.refreshState();
		owner.callback.succeed(owner.game);
	}
	
	@Override
	public void onFail(Exception error) {
		owner.callback.fail(error);
	}

}
