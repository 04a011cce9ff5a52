package com.brineno.app.world;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.save.Record;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Fixture: a world that can be played turn by turn. Each turn works on save copies of the world, so
 * the realm has its base record, the nations and piece types are registered in the world, and
 * every player holds one province of a row with a town that seats its ruler.
 */
public final class GameFixture {

	public static final CalendarTime START = CalendarTime.of(2020, 1, 1);

	private GameFixture() {
	}

	/** Players 1..n, player i owning province i-1 of a row of n provinces, each with a joined account. */
	public static World playable(int players) {
		Realm realm = Realm.create();
		realm.addMatter(Record.create("food", 0, ByteValue.of(0)), null);
		World world = World.create(null, new SemanticVersion(1), START, START, -1L, "en", Level.ZERO, "test", null, realm, false);
		Province[] land = WorldFixture.row(world, players);
		SnapshotData town = WorldFixture.settlement(false, 0);
		world.setPieces(town);
		for (int i = 1; i <= players; i++) {
			Player p = WorldFixture.addPlayer(world, i);
			world.setNation(p.getNation());
			p.setAccount(UserId.create(UserType.UNIT, i));
			land[i - 1].setOwner(p);
			WorldFixture.place(world, 100 + i, town, land[i - 1]).ownership.setCommando(true);
		}
		world.setClock(GameClock.start(START));
		return world;
	}

	/**
	 * Installs a running game session whose user preferences are fresh defaults (the game's event
	 * filter reads them from the session); returns the session it replaced, for restoreSession.
	 */
	public static Object installSession() throws Exception {
		Constructor<Settings> c = Settings.class.getDeclaredConstructor();
		c.setAccessible(true);
		Settings settings = c.newInstance();
		Object session = Proxy.newProxyInstance(Session.class.getClassLoader(), new Class<?>[] {Session.class},
				(proxy, method, args) -> {
					if (method.getName().equals("getCallback")) {
						return settings;
					}
					throw new UnsupportedOperationException(method.getName());
				});
		return restoreSession(session);
	}

	/** Puts back a session returned by installSession; returns the one it replaced. */
	public static Object restoreSession(Object session) throws Exception {
		Field f = GameClient.class.getDeclaredField("currentGame");
		f.setAccessible(true);
		Object old = f.get(null);
		f.set(null, session);
		return old;
	}

	/** Sets the framework's default locale (messages and names are shown in it); returns the one it replaced (may be unset: null). */
	public static Locale swapDefaultLocale(Locale locale) throws Exception {
		Field f = Locale.class.getDeclaredField("defaultLocale");
		f.setAccessible(true);
		Locale old = (Locale) f.get(null);
		f.set(null, locale);
		return old;
	}

	/** A system facade that answers the clock and platform questions game code asks and runs its background work at once; set it on BootController.systemInfo. */
	public static SystemFacade systemClock() {
		return (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(),
				new Class<?>[] {SystemFacade.class}, (proxy, method, args) -> {
					switch (method.getName()) {
						case "getTime": return System.currentTimeMillis();
						case "getTimeMicros": return System.currentTimeMillis() * 1000;
						case "getPlatform": return null;
						case "execute":
						case "post":
							((Worker) args[0]).execute(Long.MAX_VALUE); // background and posted work run at once, delays passed
							return null;
						default: throw new UnsupportedOperationException(method.getName());
					}
				});
	}
}
