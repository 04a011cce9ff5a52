package com.brineno.app.launch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import sun.misc.Unsafe;

import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.CampaignState;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.GameSnapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.handle.InputByteHandle;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.ai.Player;
import com.elvovex.lib.gear.network.NetworkManagers;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;
import com.elvovex.lib.gear.ware.tutorial.TutorialSequence;
import com.elvovex.lib.locale.Locale;

/**
 * The bundled tutorial map (data/user/map/tutorial.aocb) is the base pack the tutorial missions
 * name, and each tutorial starts on its scenario with the mission's player.
 */
class TutorialBundleTest {

	private static SystemFacade saved;
	private static Locale locale;
	private Object replaced;

	@BeforeAll
	static void clock() throws Exception {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
	}

	@AfterAll
	static void restore() throws Exception {
		BootController.systemInfo = saved;
		GameFixture.swapDefaultLocale(locale);
	}

	/** Collects what a load reports. */
	private static final class Result extends Callback {
		Object value;
		Exception error;

		@Override
		public void succeed(Object cookie) {
			value = cookie;
		}

		@Override
		public void fail(Exception e) {
			error = e;
		}
	}

	@AfterEach
	void leaveSession() throws Exception {
		GameFixture.restoreSession(replaced);
	}

	/** The session's services with nobody logged on (a user manager that was never connected). */
	private static NetworkManagers offline() throws Exception {
		Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		UserManager nobody = (UserManager) ((Unsafe) unsafe.get(null)).allocateInstance(UserManager.class);
		return new NetworkManagers(null, "test", null, null) {
			@Override
			public UserManager getHost() {
				return nobody;
			}
		};
	}

	/** The user's preferences: the first seat's player. */
	private static Settings seats() {
		return (Settings) Proxy.newProxyInstance(Settings.class.getClassLoader(), new Class<?>[] {Settings.class},
				(proxy, method, args) -> method.getName().equals("getRecordAt") ? Player.newPlayer("Tester", null, null, null) : null);
	}

	private static byte[] bundle() throws Exception {
		try (InputStream in = TutorialBundleTest.class.getResourceAsStream("/data/user/map/tutorial.aocb")) {
			return in.readAllBytes();
		}
	}

	@ParameterizedTest
	@ValueSource(booleans = {true, false})
	void tutorialStartsOnTheBundledScenario(boolean basic) throws Exception {
		SequenceType level = basic ? TutorialSequence.TYPE_A : TutorialSequence.TYPE_B;
		Result opened = new Result();
		TutorialMissions missions = (TutorialMissions) TutorialMissions.open(opened).value;
		Session session = (Session) Proxy.newProxyInstance(Session.class.getClassLoader(), new Class<?>[] {Session.class},
				(proxy, method, args) -> method.getName().equals("getHandler") ? missions
						: method.getName().equals("getManager") ? offline()
						: method.getName().equals("getCallback") ? seats() : null);
		replaced = GameFixture.restoreSession(session);

		// the pack the game's pack host looks the tutorial up by (WareLauncher.moduleFor)
		Result header = new Result();
		ModuleLoader.getInstance().loadFileSource(header, new InputByteHandle(bundle()), false);
		assertEquals(missions.packFor(level), ((CampaignState) header.value).getPack());

		// TutorialTask.onDone's load of the mission's scenario, then the task's own start
		Result scenario = new Result();
		ModuleLoader.getInstance().loadBundleScenario(scenario, new InputByteHandle(bundle()), missions.scenarioFor(level));
		assertNull(scenario.error);
		GameSnapshot match = new TutorialTask(level).createTutorial((Scenario) scenario.value);

		// the user plays the mission's nation (basic: the fourth, advanced: the second)
		World world = match.getWorld();
		assertEquals(1L, world.getClock().getTurn());
		for (int i = 0; i < world.count(); i++) {
			assertEquals(i == missions.playerIndexFor(level), world.getPlayerAt(i).hasAccount(), "player " + i);
		}
	}
}
