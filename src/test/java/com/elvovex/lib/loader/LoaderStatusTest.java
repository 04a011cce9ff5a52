package com.elvovex.lib.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.boot.render.task.VoidCallback;

/** runWhenReady/addListener (map list, editor start, fade-in): with no background load, waiters run at once. */
class LoaderStatusTest {

	@Test
	void nothingLoadingRunsTaskAndListenerAtOnce() {
		int[] calls = new int[2];
		assertFalse(LoaderStatus.isLoading());
		LoaderStatus.runWhenReady(new Task() {
			@Override
			public void complete() {
				calls[0]++;
			}
		});
		LoaderStatus.addListener(new VoidCallback() {
			@Override
			public void succeed() {
				calls[1]++;
			}

			@Override
			public void fail(Exception e) {
				calls[1] += 100;
			}
		});
		assertEquals(1, calls[0]);
		assertEquals(1, calls[1]);
	}
}
