/*
 * Draws a status line over the screen on each frame while a game session with settings exists. The
 * line holds a frame counter (only when settings.isDirty()), used memory (only when
 * settings.isLoading()), a blinking network warning, a right-aligned notice and, on request, a
 * help label. The counter and memory texts are cached in fields and refreshed at most once per
 * second of renderer time, so state carries over between render calls. Every string goes through
 * drawText, which outlines it in black before drawing it in colour.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.input.KeyboardInput;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.net.connect.ProxyMode;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.a.d.numeric.ByteUnit;
import com.elvovex.lib.a.d.numeric.PrefixFormatter;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.a.e.text.TextRenderer;

/**
 * The top-most shows us some live game stats.
 */
class DebugOverlay extends AppWindow {

	/**
	 * Renderer time of the last counter refresh; frameCount holds the renders since then.
	 */
	private double lastFpsSample;
	private int frameCount;
	/**
	 * Null until the first one-second window closes, so nothing is drawn for the counter before
	 * that.
	 */
	private String fpsText;

	private double lastMemorySample;
	private String memoryText;

	final TextRenderer font;
	final boolean showLabel;
	final String label;

	DebugOverlay(TextRenderer font, boolean showLabel, String label) {
		this.font = font;
		this.showLabel = showLabel;
		this.label = label;
	}

	@Override
	public void render(Renderer renderer) {
		super.render(renderer);

		// requires a running game
		Session session = GameClient.getGame();
		if (session == null) return;
		
		// get settings
		Settings settings = session.getCallback();
		if (settings == null) return;
		
		// The window check runs before the increment, so the frame that closes a window counts
		// toward the next one. With 60 renders after a sample at t=3.0, the render at t≥4.0 sets
		// the text to "60" and then restarts the count at 1.
		double time = renderer.getSeconds();
		if (settings.isDirty()) {
			if (time - lastFpsSample >= 1.0) {
				fpsText = String.valueOf(frameCount);
				frameCount = 0;
				lastFpsSample = time;
			}
			frameCount++;

			drawText(renderer, fpsText, 4, 4, 0xFF6EFF00);
		}
		
		if (settings.isLoading()) {
			if (time - lastMemorySample >= 1.0) {
				// Used memory is read and formatted only when a new one-second window starts;
				// between refreshes the cached text is redrawn.
				memoryText = PrefixFormatter.DECIMAL.formatWith(BootController.getPlaf().getHost().getUsedMemory(), ByteUnit.MB, 1);
				lastMemorySample = time;
			}
			drawText(renderer, memoryText, 44, 4, 0xFFFFFF00);
		}

		// insecure (blinking)
		if (!Rota.isDebug()
				&& session.getManager() != null
				&& session.getManager().getHost() != null
				&& settings.getProxyMode() != ProxyMode.PROXY
				&& Permissions.isAllowed(session.getManager().getHost())
				&& (renderer.getMillis() / 500L & 1L) == 0L) {
			// Bit 0 of millis/500 decides visibility, so the warning is on for 500 ms and off for
			// the next 500. At 1200 ms the quotient is 2 and the warning shows; at 1700 ms it is 3
			// and the warning is hidden.
			drawText(renderer, "NET I/O INSECURE", 124, 4, 0xFFFF9D29);
		}
		
		// notifications
		if (UiFactory.notice != null) {
			CharSequence notice = UiFactory.notice.text();
			// Right-aligned with a 4-pixel gap. A 100-wide notice on an 800-wide overlay starts at
			// x=696.
			if (notice != null) drawText(renderer, notice, getWidth() - font.widthOf(notice) - 4, 4, 0xFFFF9D29);
		}
		
		// help text while Alt+Ctrl are pressed
		if (showLabel) {
			KeyboardInput keyboard = Services.getNetwork();
			// Shown only while Alt and Ctrl are both held; UiFactory enables showLabel on the
			// desktop platform category only.
			if (keyboard.getState().isAltDown() && keyboard.getState().isCtrlDown()) {
				drawText(renderer, label, 4, getHeight() - font.lineCount(label), 0xFFFFFFFF);
			}
		}
	}

	/**
	 * Null text is skipped, which also covers the counter and memory texts before their first
	 * refresh. Four black passes, shifted one unit left, right, up and down and each flushed with
	 * finish, form the outline. The coloured pass comes last so it sits on top.
	 */
	private void drawText(Renderer renderer, CharSequence text, int x, int y, int color) {
		if (text == null) return;

		int HARD_CODED_WIDTH = 800;
		int HARD_CODED_HEIGHT = 20;

		// black outline
		renderer.translate(-1f, 0f);
		font.draw(renderer, text, 0xFF000000, x, y, HARD_CODED_WIDTH, HARD_CODED_HEIGHT);
		renderer.finish();

		renderer.translate(1f, 0f);
		font.draw(renderer, text, 0xFF000000, x, y, HARD_CODED_WIDTH, HARD_CODED_HEIGHT);
		renderer.finish();

		renderer.translate(0f, -1f);
		font.draw(renderer, text, 0xFF000000, x, y, HARD_CODED_WIDTH, HARD_CODED_HEIGHT);
		renderer.finish();

		renderer.translate(0f, 1f);
		font.draw(renderer, text, 0xFF000000, x, y, HARD_CODED_WIDTH, HARD_CODED_HEIGHT);
		renderer.finish();

		// draw actual text
		font.draw(renderer, text, color, x, y, HARD_CODED_WIDTH, HARD_CODED_HEIGHT);
	}
}
