package com.brineno.app.bundle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Realm;
import com.brineno.app.state.Aspect;
import com.brineno.app.state.GraphicsTable;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.render.task.Callback;

/** The last finished task of a module config: a schema that fails its check reports the failure alone, no success after it. */
class ModuleConfigLoaderTest {

	private final SystemFacade clock = BootController.systemInfo;

	@AfterEach
	void restore() {
		BootController.systemInfo = clock;
	}

	@Test
	void aSchemaFailingItsCheckPostsNoSuccess() {
		List<Object> posted = new ArrayList<>();
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(), new Class<?>[] {SystemFacade.class},
				(proxy, method, args) -> {
					if (method.getName().equals("post")) posted.add(args[0]);
					return null;
				});
		Realm realm = Realm.create();
		// destroyed graphics for a schema without CompArm: verify throws
		realm.addSchema(SnapshotData.create("ship", "ship"), GraphicsTable.create(new Aspect[] {Aspect.ARM_DESTROYED}), null, null);
		Exception[] failure = new Exception[1];
		ModuleConfigLoader loader = new ModuleConfigLoader(realm, null, new int[] {1}, new boolean[] {false}, new int[] {0}, new Callback() {
			@Override public void succeed(Object cookie) { }
			@Override public void fail(Exception e) { failure[0] = e; }
		});

		loader.finishTask();

		assertNotNull(failure[0]);
		assertEquals(0, posted.size()); // was 1: the RefreshTask that then reports success
	}

	@Test
	void withoutAFailureTheSuccessIsPosted() {
		List<Object> posted = new ArrayList<>();
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(), new Class<?>[] {SystemFacade.class},
				(proxy, method, args) -> {
					if (method.getName().equals("post")) posted.add(args[0]);
					return null;
				});
		ModuleConfigLoader loader = new ModuleConfigLoader(Realm.create(), null, new int[] {1}, new boolean[] {false}, new int[] {0}, new Callback() {
			@Override public void succeed(Object cookie) { }
			@Override public void fail(Exception e) { throw new AssertionError(e); }
		});

		loader.finishTask();

		assertEquals(1, posted.size());
	}
}
