package com.elvovex.lib.boot.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;

import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.locale.clock.CalendarTime;

/** Version validity: which app versions a validity record still accepts, and its save round trip. */
class VersionValidityTest {

	private static final long NOW = 1_800_000_000_000L;
	private static final long DAY = 24L * 60 * 60 * 1000;
	private static SystemFacade saved;

	/** The week's grace period is measured on the framework clock, which asks the system facade. */
	@BeforeAll
	static void clock() {
		saved = BootController.systemInfo;
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(),
				new Class<?>[] {SystemFacade.class}, (proxy, method, args) -> {
					if (method.getName().equals("getTime")) {
						return NOW;
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	@AfterAll
	static void restore() {
		BootController.systemInfo = saved;
	}

	private static VersionValidity record(int major, int minor, long time) {
		VersionValidity v = new VersionValidity();
		v.version = new SemanticVersion(major, minor, 7);
		v.timestamp = new CalendarTime(time);
		return v;
	}

	@Test
	void sameOrNewerVersionIsValid() {
		VersionValidity v = record(1, 5, 0L);
		assertTrue(v.isValid(1, 5));
		assertTrue(v.isValid(1, 9));
		assertTrue(v.isValid(2, 0));
	}

	@Test
	void previousMinorIsValidOnlyForAWeek() {
		assertTrue(record(1, 5, NOW - DAY).isValid(1, 4));
		assertFalse(record(1, 5, NOW - 8 * DAY).isValid(1, 4));
	}

	@Test
	void roundTripKeepsVersionAndTime() throws Exception {
		VersionValidity v = record(3, 2, 123456789L);
		VersionValidity back = (VersionValidity) VersionValidity.SERIALIZER.deserialize(VersionValidity.SERIALIZER.serialize(v));
		assertEquals("3.2.*", back.toVersionPattern());
		assertEquals(123456789L, back.timestamp.getTime());
	}
}
