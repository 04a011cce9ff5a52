package com.elvovex.lib.boot.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.identity.PlatformCategory;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Failure text in the log and crash reports (DefaultLogFormatter, CrashReport, Alerts): header, indented frames, causes, numbered suppressed failures. */
class StackTracesTest {

	private static SystemFacade saved;

	/** Suppressed failures are read only off the browser platform. */
	@BeforeAll
	static void desktop() {
		saved = BootController.systemInfo;
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(),
				new Class<?>[] {SystemFacade.class}, (proxy, method, args) -> {
					if (method.getName().equals("getPlatformCategory")) {
						return PlatformCategory.DESKTOP;
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	@AfterAll
	static void restore() {
		BootController.systemInfo = saved;
	}

	private static <T extends Throwable> T at(T t, String cls, String method, int line) {
		t.setStackTrace(new StackTraceElement[] {new StackTraceElement(cls, method, cls + ".java", line)});
		return t;
	}

	@Test
	void failureWithCauseAndSuppressed() {
		IllegalStateException failure = at(new IllegalStateException("save failed", at(new RuntimeException("disk full"), "Disk", "write", 7)),
				"Saver", "save", 42);
		assertEquals("\njava.lang.IllegalStateException: save failed\n  at Saver.save(Saver.java:42)"
				+ "\nCaused by: java.lang.RuntimeException: disk full\n  at Disk.write(Disk.java:7)", StackTraces.formatThrowable(failure));
		failure.addSuppressed(at(new RuntimeException("close failed"), "Saver", "close", 50));
		String text = StackTraces.formatThrowable(failure);
		assertTrue(text.contains("at Disk.write(Disk.java:7)\nSuppressed 1/1: \n  java.lang.RuntimeException: close failed\n"), text);
		assertTrue(text.endsWith("at Saver.close(Saver.java:50)"), text);
		assertEquals("", StackTraces.formatThrowable(null));
	}
}
