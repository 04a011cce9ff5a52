package com.elvovex.lib.gear.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.world.GameFixture;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.core.ui.toolkit.spi.AnimatedSource;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.daemon.DefaultSession;
import com.elvovex.lib.gear.member.account.cache.remote.GearConnectionFactory;
import com.elvovex.lib.gear.member.auth.LoaderGroup;
import com.elvovex.lib.gear.network.NetworkManagers;
import com.elvovex.lib.gear.store.ServiceOptions;
import com.elvovex.lib.gear.store.StoreSession;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/** A sign-in-first call (the session's open(panel)) with nobody logged in draws the login dialog; its Cancel resets the handler. */
class SignInFirstTest {

	private Object replaced;
	private final SystemFacade system = BootController.systemInfo;
	private final ListenerFacade facade = BootController.listenerFacade;
	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final AppWindow shown = UiFactory.getCurrent();

	/** A proxy of the interface answering the given object to the named call, and to the others false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type, String name, Object answer) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return method.getName().equals(name) ? answer : r == boolean.class ? Boolean.FALSE
				: r == int.class ? 0 : r == float.class ? 0f : r.isInterface() ? quiet(r, "", null) : null;
		}));
	}

	@AfterEach
	void restore() throws Exception {
		Environment.DEFAULT.register(AccountController.FACTORY.createFactory());
		ToolkitHolder.setInstance(toolkit);
		BootController.systemInfo = system;
		BootController.listenerFacade = facade;
		Field window = UiFactory.class.getDeclaredField("instance");
		window.setAccessible(true);
		window.set(null, shown);
		GameFixture.restoreSession(replaced);
	}

	@Test
	void openWithNobodyLoggedInDrawsTheLoginDialog() throws Exception {
		// the login page the dialog resolves: records where it is drawn and the listener it reports to
		List<Widget> drawnOn = new ArrayList<>();
		List<LoginStateListener> listeners = new ArrayList<>();
		Environment.DEFAULT.register(new AccountControllerFactoryBase() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new AccountController(cache) {
					@Override
					public void paint(Widget parent, int x, int y) {
						drawnOn.add(parent);
					}

					@Override
					public void setViewStateListener(LoginStateListener listener) {
						listeners.add(listener);
					}

					@Override
					public void setView(AccountView view) {
					}

					@Override
					public void setAccountInfo(UserManager account) {
					}

					@Override
					public void setEnabled(boolean enabled) {
					}
				};
			}
		});
		ToolkitHolder.setInstance(quiet(Toolkit.class, "", null));
		BootController.systemInfo = quiet(SystemFacade.class, "", null);
		BootController.listenerFacade = quiet(ListenerFacade.class, "", null);
		AppWindow window = new AppWindow(quiet(AnimatedSource.class, "", null), false);
		Field current = UiFactory.class.getDeclaredField("instance");
		current.setAccessible(true);
		current.set(null, window);

		// a session whose user service (its stand-in connection) has nobody logged in
		Constructor<?> user = UserManager.class.getDeclaredConstructors()[0];
		user.setAccessible(true);
		Object[] loaders = new Object[user.getParameterCount()];
		loaders[0] = GearConnectionFactory.create(null, "user", null, new LoaderGroup());
		DefaultSession session = new DefaultSession(StoreSession.create(null, quiet(ServiceOptions.class, "", null)), null, null);
		Field host = NetworkManagers.class.getDeclaredField("host");
		host.setAccessible(true);
		host.set(session.getManager(), user.newInstance(loaders));
		session.init(quiet(Settings.class, "", null), null, null, null, null);
		replaced = GameFixture.restoreSession(session);

		List<String> handled = new ArrayList<>();
		session.open(new Controllable() {
			@Override
			public void start() {
				handled.add("start");
			}

			@Override
			public void onReset() {
				handled.add("reset");
			}
		});
		assertEquals(1, drawnOn.size());
		assertSame(window, drawnOn.get(0));
		assertEquals(List.of(), handled);

		// Cancel closes the login: the handler is reset
		listeners.get(0).close();
		assertEquals(List.of("reset"), handled);
	}
}
