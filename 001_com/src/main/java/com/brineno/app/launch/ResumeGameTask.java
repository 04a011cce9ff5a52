/*
 * Resumes an existing game session by wrapping it and the sequence type in a play screen and
 * handing that to the callback at once. There is no loading stage or progress report, and unlike
 * the other launch tasks it runs fullscreen.
 */
package com.brineno.app.launch;

import com.brineno.app.ai.GameSession;
import com.brineno.app.screen.GameApp;
import com.brineno.app.screen.PlayScreen;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;

public final class ResumeGameTask extends GameApp {

	private final GameSession session;
	private final SequenceType settings;
	
	public ResumeGameTask(GameSession session, SequenceType settings) {
		this.session = session;
		this.settings = settings;
	}
	
	@Override
	public void onDone(Callback callback) {
		try {
			callback.succeed(new PlayScreen(session, settings));
		} catch (Exception ex1) {
			callback.fail(ex1);
		}
	}
	
	@Override
	public boolean isFullscreen() {
		return true;
	}
}
