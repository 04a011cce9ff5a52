package com.brineno.app.game.ware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.brineno.app.ai.Updater;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.GameSnapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.logging.Logger2;
import com.elvovex.lib.boot.plaf.Platform;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.ResolverFile;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.endeavor.BundleEntry;
import com.elvovex.lib.gear.game.ai.Seat;
import com.elvovex.lib.gear.game.match.record.MoveRecord;
import com.elvovex.lib.gear.game.match.view.RecentGamesPanel;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * A single-player save (the director's saveWorld: GameWare.createSave) is filed in the user's store
 * (the store base's "aocw" folder), not among the app's bundled files, and the Single Player menu's
 * Recent Games lists it there, each row naming the save's map and state.
 */
class SaveStoreTest {

	@TempDir
	static Path store;
	@TempDir
	static Path assets;
	private static SystemFacade savedSystem;
	private static ListenerFacade savedFacade;
	private static Platform savedPlaf;

	private static Field plafField() throws Exception {
		Field f = BootController.class.getDeclaredField("plaf");
		f.setAccessible(true);
		return f;
	}

	/** A platform whose store base is a temporary folder, and the app's bundled files ("user/") another. */
	@BeforeAll
	static void platform() throws Exception {
		savedSystem = BootController.systemInfo;
		savedFacade = BootController.listenerFacade;
		savedPlaf = (Platform) plafField().get(null);
		SystemFacade clock = GameFixture.systemClock();
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(), new Class<?>[] {SystemFacade.class},
				(proxy, method, args) -> method.getName().equals("getLogger") ? Logger2.NULL_LOGGER
					: method.getName().equals("isRenderThread") ? Boolean.TRUE : method.invoke(clock, args));
		BootController.setPlaf((Platform) Proxy.newProxyInstance(Platform.class.getClassLoader(), new Class<?>[] {Platform.class},
				(proxy, method, args) -> {
					if (method.getName().equals("getChildFile") && args[0] == StorageType.STORE_BASE) {
						return new ResolverFile(false, null, store.toString() + "/" + args[1], null, false);
					}
					Class<?> type = method.getReturnType();
					return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
				}));
		BootController.listenerFacade = (ListenerFacade) Proxy.newProxyInstance(ListenerFacade.class.getClassLoader(), new Class<?>[] {ListenerFacade.class},
				(proxy, method, args) -> new ResolverFile(false, null, assets.toString() + "/" + args[0], null, false));
	}

	@AfterAll
	static void restore() throws Exception {
		BootController.setPlaf(null);
		plafField().set(null, savedPlaf);
		BootController.systemInfo = savedSystem;
		BootController.listenerFacade = savedFacade;
	}

	/** A proxy of the interface answering false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == float.class ? 0f : r.isInterface() ? quiet(r) : null;
		}));
	}

	/** Keeps what a call reports (its result, or its failure). */
	private static final class Result extends Callback {
		Object value;

		@Override
		public void succeed(Object cookie) {
			value = cookie;
		}

		@Override
		public void fail(Exception e) {
			value = e;
		}
	}

	@Test
	void savedGameIsFiledInTheStoreAndListed() throws Exception {
		World world = GameFixture.playable(2);
		Updater.startGame(world, GameFixture.START, true);
		KeyedList seats = new KeyedList(1L);
		seats.add(Seat.create(com.elvovex.lib.gear.game.ai.Player.playerAt(1), 0).getPlayer());
		GameWare.getInstance().createSave(VoidCallback.EMPTY, MoveRecord.create(GameSnapshot.create(world, seats), 0));

		// the Single Player menu lists the loader's folder (RecentGamesPanel)
		Result listed = new Result();
		GameWare.getInstance().listGames(listed, GameWare.getInstance().getFolderPath());
		BundleEntry[] games = (BundleEntry[]) listed.value;
		assertEquals(1, games.length);
		assertTrue(games[0].getFile().getLocation().startsWith(store.resolve("aocw").toString()), games[0].getFile().getLocation());

		// its row names the save by its map and state, not by its file name
		Toolkit toolkit = ToolkitHolder.getInstance();
		Locale locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		ToolkitHolder.setInstance(quiet(Toolkit.class)); // draws nothing
		RecentGamesPanel panel = new RecentGamesPanel(GameWare.getInstance());
		ToolkitHolder.setInstance(toolkit);
		GameFixture.swapDefaultLocale(locale);
		assertEquals(world.getWare().getName() + ", Turn 1", ((Handle) panel.getChild(0)).getSequence().toString());
	}
}
