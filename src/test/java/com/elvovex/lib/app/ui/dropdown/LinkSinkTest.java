package com.elvovex.lib.app.ui.dropdown;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.DebugTools;

/** A pressed link (the buttons' default sink, as the Guide's links use it): a web page goes to the browser, a mailto to the mail program. */
class LinkSinkTest {

	private final DebugTools tools = BootController.debugTools;

	@AfterEach
	void restore() {
		BootController.debugTools = tools;
	}

	@Test
	void aMailtoGoesToTheMailProgramAndAPageToTheBrowser() {
		List<String> calls = new ArrayList<>();
		BootController.debugTools = (DebugTools) Proxy.newProxyInstance(DebugTools.class.getClassLoader(), new Class<?>[] { DebugTools.class },
				(proxy, method, args) -> {
					calls.add(method.getName() + " " + args[0]);
					return null;
				});

		NullAction sink = new NullAction();
		sink.write("mailto:contact@brineno.example");
		sink.write("https://www.studio.example/privacy.html");
		sink.write("plain text");

		assertEquals(List.of("openEmail mailto:contact@brineno.example", "openUrl https://www.studio.example/privacy.html"), calls);
	}
}
