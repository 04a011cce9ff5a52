package com.elvovex.lib.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;

/** The file chooser's path label is StringUtil.wrapText(path): it must read as the path at any time. */
class WrapTextTest {

	private SystemFacade saved;
	private long now = 1_000_000L;
	private long frame = 1L;

	@BeforeEach
	void clock() {
		saved = BootController.systemInfo;
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(),
				new Class<?>[] {SystemFacade.class}, (proxy, method, args) -> {
					switch (method.getName()) {
						case "getTime": return now;
						case "getFrame": return frame;
						default: throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	@AfterEach
	void restore() {
		BootController.systemInfo = saved;
	}

	@Test
	void pathLabelIsNotRolled() {
		CharSequence label = StringUtil.wrapText("/tmp/hw6/aoc/work/");
		for (int ms = 0; ms <= 4000; ms += 150) {
			now = 1_000_000L + ms;
			frame++;
			assertEquals("/tmp/hw6/aoc/work/", label.toString(), "at " + ms + " ms");
		}
	}
}
