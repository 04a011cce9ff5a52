package com.elvovex.lib.gear.app;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ShutdownHookRegistryTest {

	@Test
	void runAllRunsHooksInRegistrationOrderOnlyOnce() {
		List<String> ran = new ArrayList<>();
		ShutdownHookRegistry.register(() -> ran.add("first"));
		ShutdownHookRegistry.register(() -> ran.add("second"));

		ShutdownHookRegistry.runAll();
		ShutdownHookRegistry.runAll();

		assertEquals(List.of("first", "second"), ran);
	}
}
