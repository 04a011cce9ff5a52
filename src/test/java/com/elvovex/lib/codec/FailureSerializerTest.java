package com.elvovex.lib.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elvovex.lib.locale.Locale;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Error reports (002): a failure with its message arguments, stack and causes, and a bundle of failures, written and read back. */
class FailureSerializerTest {

	private static Locale saved;

	@BeforeAll
	static void locale() throws Exception {
		java.lang.reflect.Field f = Locale.class.getDeclaredField("defaultLocale");
		f.setAccessible(true);
		saved = (Locale) f.get(null);
		Locale.setDefault(Locale.ENGLISH);
	}

	@AfterAll
	static void restore() throws Exception {
		java.lang.reflect.Field f = Locale.class.getDeclaredField("defaultLocale");
		f.setAccessible(true);
		f.set(null, saved);
	}

	private static LocalizedException roundTrip(LocalizedException e) throws Exception {
		return (LocalizedException) LocalizedException.serializer.deserialize(LocalizedException.serializer.serialize(e));
	}

	@Test
	void failureAndBundleOfFailuresSurviveTheSave() throws Exception {
		LocalizedException failure = new LocalizedException(new IllegalStateException("disk full", new RuntimeException("root")),
				"save.failed[i18n]: Saving {0} failed", "game1");
		LocalizedException back = roundTrip(failure);
		assertEquals("Saving game1 failed", back.getMessage());
		assertEquals(failure.getStackTrace().length, back.getStackTrace().length);
		StackTraceElement top = failure.getStackTrace()[0];
		assertEquals(top.getClassName() + "." + top.getMethodName() + ":" + top.getLineNumber(),
				back.getStackTrace()[0].getClassName() + "." + back.getStackTrace()[0].getMethodName() + ":" + back.getStackTrace()[0].getLineNumber());
		assertEquals("disk full", back.getCause().getMessage());
		assertEquals("root", back.getCause().getCause().getMessage());
		assertNull(back.getCause().getCause().getCause());

		CompositeFailure both = (CompositeFailure) roundTrip(LocalizedException.wrapAll(failure, new RuntimeException("x")));
		assertEquals(2, both.size());
		assertEquals("Saving game1 failed", both.get(0).getMessage());
		assertEquals("disk full", both.get(0).getCause().getMessage());
		assertEquals("java.lang.RuntimeException: x", both.get(1).getMessage());
	}
}
