package com.brineno.app.world;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.order.OrderQueue;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.gear.game.director.LegacyGearApi;
import com.elvovex.lib.gear.game.match.Session;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

/**
 * Holds a world copy, optional pending orders and one participant per account; world and orders
 * are guarded by lock.
 */
public final class GameSnapshot implements LegacyGearApi, Session {
	
	public static final AbstractSerializer SERIALIZER = new GameSnapshotSerializer();
	
	
	volatile World world;
	volatile OrderQueue orders;
	
	OrderedMap accounts;

	
	final Object lock = new Object();
	
	
	
	GameSnapshot() {		
		// internal to assemble
	}
	
	
	/**
	 * Works on a registry copy, so the AI resets below never touch the passed world.
	 */
	public static GameSnapshot fromWorld(final World world) {
		// copy the world
		World snapshot = (World) World.registry.copy(world);
		
		// generate generic accounts
		Account main = com.elvovex.lib.gear.game.ai.Seat.createDefault().getPlayer();
		KeyedList accounts = new KeyedList(1L);
		// The default participant goes in slot 0 and is given to the claimed player nation.
		accounts.add(main);     // index 0 -> the main user
		
		// setup nations
		Player player = null;
		for (int i = 0; i < snapshot.count(); i++) {
			Player p = snapshot.getPlayerAt(i);
			
			// reset to the normal AI level
			p.setAccount(AiLevel.NORMAL.getKey());
			p.setPendingAccount((UserId) null);
			p.setExtraData((byte[]) null);
			
			// claim last player
			boolean isPlayerNation = p.isTakeable(snapshot);
			// When several players describe as player nations, the last one wins.
			if (isPlayerNation) {
				player = p;
			}
		}
		
		// set player
		player.setAccount(main.getUser());
		
		// create snapshot
		return create(snapshot, accounts);
	}
	
	/* Creates a new snapshot with a given world and players (one player per account). */
	public static GameSnapshot create(final World world, final KeyedList accounts) {
		// check accounts
		if (accounts.size() > world.count()) throw new RuntimeBootException("More accounts than actors.");
			
		// create snapshot
		GameSnapshot snapshot = new GameSnapshot();
		
		// assign a unique id if missing
		if (world.getCore().getValue() == null) {
			// Gives a uid only when missing, so an existing identity is kept. The game key is
			// immutable, so the world gets a new game identity holding the new uid.
			world.setCore(new Game(Suid.create()));
		}
		
		// store the world without orders
		synchronized (snapshot.lock) {
			snapshot.world = world;
			snapshot.orders = null;
		}
		
		// assemble snapshot
		snapshot.accounts = new OrderedMap((int) accounts.size());
		for (int i = 0; i < accounts.size(); i++) {
			Account account = (Account) accounts.get(i);
			// Accounts are keyed by user, so a duplicate user replaces the earlier entry and
			// count() drops.
			snapshot.accounts.put(account.getUser(), com.elvovex.lib.gear.game.ai.Seat.wrap(account));
		}
		
		// begin stamp
		snapshot.initialStamp = CalendarTime.currentTime();
		// The listener stamp starts equal to the creation stamp until addListener replaces it.
		snapshot.listener = snapshot.initialStamp;
		
		return snapshot;
	}
	

	public World getWorld() {
		synchronized (lock) {
			return world;
		}
	}
	
	
	public void setWorld(World world) {
		synchronized (lock) {
			this.world = world;
		}
	}
	
	
	public boolean hasOrders() {
		synchronized (lock) {
			return (orders != null);
		}	
	}
	
	
	public OrderQueue getOrders() {
		synchronized (lock) {
			return orders;
		}
	}
	
	
	public void setOrders(OrderQueue orders) {
		synchronized (lock) {
			this.orders = orders;
		}
	}
	
	/**
	 * Index follows the OrderedMap insertion order, the same order the serializer writes.
	 */
	@Override
	public com.elvovex.lib.gear.game.ai.Seat getQuery(int index) {
		// return query
		return (com.elvovex.lib.gear.game.ai.Seat) accounts.valueAt(index);
	}

	@Override
	public int count() {
		return accounts.size();
	}
	
	
	@Override
	public com.elvovex.lib.gear.game.ai.Seat findQuery(UserId profile) {
		return (com.elvovex.lib.gear.game.ai.Seat) accounts.get(profile);
	}

	
	@Override
	public GearServer getServer() {
		return getWorld();
	}

	
	// update stamps
	
	CalendarTime initialStamp;

	CalendarTime listener;

	
	@Override
	public void addListener(final CalendarTime listener) {
		this.listener = listener;
	}
	
	/**
	 * The game of the snapshot's world; saves are filed under it.
	 */
	@Override
	public Game getInfo() {
		return getWorld().getCore();
	}
	
	@Override
	public void setInfo(final CalendarTime info) {
		addListener(info);
	}
	
	
}
