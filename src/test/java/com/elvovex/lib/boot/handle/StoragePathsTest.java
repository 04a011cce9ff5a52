package com.elvovex.lib.boot.handle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.plaf.Platform;

/**
 * The stored folders of the settings ("pack=/root/aoc/work/") are file-system locations: read back,
 * each must stand for the same location it was written from (the file chooser opens there). The
 * platform's getFile(key) is a bundled asset under "core/", getFileByName(name) a location by name.
 */
class StoragePathsTest {

	private Object savedPlaf;
	private ListenerFacade savedFacade;

	/** A resource that only knows its location. */
	private static StoredResource at(String location) {
		return (StoredResource) Proxy.newProxyInstance(StoredResource.class.getClassLoader(),
				new Class<?>[] {StoredResource.class}, (proxy, method, args) -> {
					switch (method.getName()) {
						case "getLocation": return location;
						case "getCopy": return proxy;
						case "toString": return location;
						default: throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	@BeforeEach
	void platform() throws Exception {
		savedPlaf = field(BootController.class, "plaf").get(null);
		savedFacade = BootController.listenerFacade;
		BootController.setPlaf((Platform) Proxy.newProxyInstance(Platform.class.getClassLoader(),
				new Class<?>[] {Platform.class}, (proxy, method, args) -> {
					switch (method.getName()) {
						case "getFileByName": return at((String) args[0]);
						case "getFile": return args.length == 1 ? at("/game/data/core/" + args[0]) : null;
						default: throw new UnsupportedOperationException(method.getName());
					}
				}));
		BootController.listenerFacade = (ListenerFacade) Proxy.newProxyInstance(ListenerFacade.class.getClassLoader(),
				new Class<?>[] {ListenerFacade.class}, (proxy, method, args) -> {
					if (method.getName().equals("getChild") && "".equals(args[0])) return at("/home/user/aoc/");
					throw new UnsupportedOperationException(method.getName());
				});
	}

	@AfterEach
	void restore() throws Exception {
		BootController.setPlaf(null);
		field(BootController.class, "plaf").set(null, savedPlaf);
		BootController.listenerFacade = savedFacade;
	}

	private static Field field(Class<?> owner, String name) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	@Test
	void storedFolderReadsBackAsTheSameLocation() {
		StoragePaths paths = StoragePaths.parse(null, "pack=/root/aoc/work/");
		assertEquals("/root/aoc/work/", paths.getPath("pack").getLocation());
	}

	@Test
	void unsetFolderOpensAtTheHomeStore() {
		StoragePaths paths = StoragePaths.parse(null, null);
		assertEquals("/home/user/aoc/", paths.getPath("pack").getLocation());
	}

	@Test
	void unsetDrawFolderOpensAtTheStoredPackFolder() {
		StoragePaths paths = StoragePaths.parse(null, "pack=/root/aoc/work/");
		assertEquals("/root/aoc/work/", paths.getPath("draw").getLocation());
	}
}
