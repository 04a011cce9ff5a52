package com.elvovex.lib.boot.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class LevelFilterLogTest {

	private static final class Recorder extends AbstractLogger {
		final List<String> lines = new ArrayList<String>();

		@Override
		public void log(LogLevel level, Throwable exception, String text, Object details, Object extra) {
			lines.add(level.getChar() + " " + text);
		}
	}

	@Test
	void passesOnlyEntriesAtOrAboveTheMinimum() {
		Recorder target = new Recorder();
		LevelFilterLog log = new LevelFilterLog(target, LogLevel.W);
		log.log(LogLevel.D, "debug");
		log.log(LogLevel.I, "info");
		log.log(LogLevel.W, "warning");
		log.log(LogLevel.E, "error");
		assertEquals(List.of("W warning", "E error"), target.lines);
	}

	@Test
	void defaultMinimumIsDebugAndNullDropsAll() {
		Recorder target = new Recorder();
		new LevelFilterLog(target).log(LogLevel.T_ERR, "trace failure");
		new LevelFilterLog(target).log(LogLevel.D, "debug");
		new LevelFilterLog(target, null).log(LogLevel.E, "error");
		assertEquals(List.of("D debug"), target.lines);
	}
}
