package com.elvovex.lib.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PageCacheTest {

	private static SystemFacade saved;

	/** Entries read the framework clock, which asks the system facade for the time. */
	@BeforeAll
	static void clock() {
		saved = BootController.systemInfo;
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(),
				new Class<?>[] {SystemFacade.class}, (proxy, method, args) -> {
					switch (method.getName()) {
						case "getTime": return System.currentTimeMillis();
						case "getTimeMicros": return System.currentTimeMillis() * 1000;
						default: throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	@AfterAll
	static void restore() {
		BootController.systemInfo = saved;
	}

	static final class Events implements CacheListener {
		final List<String> log = new ArrayList<>();
		@Override public void onAdd(Object newValue) { log.add("+" + newValue); }
		@Override public void onReplace(Object newValue, Object oldValue) { log.add(oldValue + ">" + newValue); }
		@Override public void onRemove(Object oldValue) { log.add("-" + oldValue); }
	}

	@Test
	void evictsTheLeastRecentlyUsedEntry() {
		PageCache cache = new PageCache(2);
		Events events = new Events();
		cache.setListener(events);
		cache.put("a", "A");
		cache.put("b", "B");
		assertEquals("A", cache.get("a")); // "a" is now the most recent
		cache.put("c", "C");
		assertFalse(cache.containsKey("b"));
		assertTrue(cache.containsKey("a"));
		cache.put("a", "A2");
		cache.put("d", "D"); // "c" is older than the replaced "a"
		assertFalse(cache.containsKey("c"));
		assertEquals("A2", cache.get("a"));
		cache.clear();
		assertNull(cache.get("d"));
		assertEquals(List.of("+A", "+B", "-B", "+C", "A>A2", "-C", "+D", "-D", "-A2"), events.log);
	}

	@Test
	void expiredEntriesAreDroppedOnRead() {
		PageCache cache = new PageCache(4, 0);
		Events events = new Events();
		cache.setListener(events);
		cache.put("k", "V");
		assertNull(cache.get("k"));
		assertFalse(cache.containsKey("k"));
		assertEquals(List.of("+V", "-V"), events.log);
	}
}
