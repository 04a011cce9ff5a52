package com.elvovex.lib.a.d.values;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Game and pack ids: new ids are distinct and ordered by time, and survive the text and binary forms. */
class SuidTest {

	private static SystemFacade saved;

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

	@Test
	void newIdsAreOrderedAndSurviveTextAndSave() throws Exception {
		Suid first = Suid.create();
		Suid second = Suid.create();
		assertTrue(second.isAfter(first));
		assertEquals(-1, first.compareTo(second));
		for (Suid id : new Suid[] {first, second}) {
			String text = id.format();
			assertEquals(36, text.length());
			assertEquals(id, new Suid(text));
			assertEquals(id, Suid.serializer.deserialize(Suid.serializer.serialize(id)));
		}
		Suid built = Suid.build(1_700_000_000L, 0xABCD, 0x123456, Octet.of(7), Nuid.of(42));
		assertEquals(1_700_000_000L, built.getTimestamp());
		assertEquals(Octet.of(7), built.getType());
		assertEquals(built, new Suid(built.format().toUpperCase()));
		assertThrows(NumberFormatException.class, () -> new Suid(built.format().replace('-', '+')));
	}
}
