/*
 * Draws the regular layout, then overlays debug text on top: a frame counter, used memory, a
 * blinking connection warning, the message from Components and a device warning. Nothing extra is
 * drawn unless a current session with main view settings exists. Frame and memory text are
 * recomputed at most once per elapsed time unit and kept in fields between draw calls. Every
 * string goes through drawText, which outlines it in black.
 */
package com.elvovex.lib.layout;

import com.elvovex.lib.boot.system.BootSettings;
import com.elvovex.lib.boot.system.device.service.Timer;
import com.elvovex.lib.boot.system.net.connection.ConnectionType;
import com.elvovex.lib.boot.system.render.canvas.Graphics;
import com.elvovex.lib.gear.client.api.reference.Platform;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.cache.Settings;
import com.elvovex.lib.gear.client.state.Sessions;
import com.elvovex.lib.gear.net.transport.check.Connections;
import com.elvovex.lib.ui.graphics.font.Font;
import com.elvovex.lib.ui.layout.widget.frame.LayoutContext;
import com.elvovex.lib.ui.util.unit.Unit;
import com.elvovex.lib.ui.util.unit.format.UnitFormat;

final class DebugOverlay extends LayoutContext {
	
	/**
	 * Taken from strict mode in Components.init; when true, the connection warning is never drawn.
	 */
	final boolean secure;
	final Font font;
	final boolean showClock;
	final String warning;
	
	DebugOverlay(boolean secure, Font font, boolean showClock, String warning) {
		this.secure = secure;
		this.font = font;
		this.showClock = showClock;
		this.warning = warning;
	}
	
	// debug the FPS
	private int frameCount = 0;
	/**
	 * Stays null until the first window check passes, and drawText skips null, so the counter
	 * appears only after that.
	 */
	private String fpsText = null;
	private double lastFrameTime = 0; // in seconds
	
	// debug the memory
	private String memoryText = null;
	private double lastMemoryTime = 0; // in seconds

	@Override
	public void draw(Graphics graphics) {
		super.draw(graphics);

		Session session = Sessions.current();
		if (session != null) {
			Settings settings = session.getMainView();
			if (settings != null) {
		        // get time
		        double time = graphics.getTime();
		        
		        // All top-row texts share y 4 and are kept apart by x positions 4, 44, 124 and the
		        // right-aligned message.
		        int y = 4;
		        if (settings.isFpsShown()) {
	                // Counts draw calls per window: the count is published and reset once at least
	                // 1 has elapsed, and the frame doing the reset counts toward the new window.
	                // Sixty draws between time 3.0 and 4.0 show "60".
	                if (time - lastFrameTime >= 1) {
	                    fpsText = String.valueOf(frameCount);
	                    frameCount = 0;
	                    lastFrameTime = time;
	                }
	                frameCount++;
	
	                // draw FPS
	                drawText(graphics, fpsText, 4, y, 0xff6eff00);
		        }
		            
	            // draw the memory
		        if (settings.isMemoryShown()) {
	                if (time - lastMemoryTime >= 1) {
	                	memoryText = UnitFormat.format(BootSettings.AppContext.getSystem().getUsedMemory(), Unit.MB, 1);
	                    lastMemoryTime = time;
	                }
	                drawText(graphics, memoryText, 44, y, 0xffffff00);	                
		        }
	            
	            // show a blinking warning when the connection is not secure
	            if (!secure && !Platform.isTrusted()) {
		            if (session.getClient() != null && session.getClient().getConnection() != null) {
			            if (settings.getConnectionType() != ConnectionType.PROXY) {
							// we're not using a proxy
							if (Connections.isInsecure(session.getClient().getConnection())) {
								// blink every 500 ms
								if ((graphics.getTimeMillis() / 500L & 1L) == 0L) {
						            // Drawn while getTimeMillis / 500 is even: at 1200 ms the
						            // quotient 2 shows it, and at 1700 ms the quotient 3 hides it.
						            drawText(graphics, "NET I/O INSECURE", 124, y, 0xffff9d29);
						        }
							}
			            }
		            }
	            }
	            
	            // show the message at the top right
	            if (Components.message != null) {
	            	CharSequence sequence = Components.message.getMessage();
	            	if (sequence != null) {
			            // Right-aligned with a margin of 4: the context width minus the text's own
			            // width minus 4.
			            drawText(graphics, sequence, getWidth() - font.getWidth(sequence) - 4, y, 0xffff9d29);
	            	}
	            }

	            // show the warning at the bottom left when the device status requires it
		        if (showClock) {
		        	Timer timer = Services.getAudio();
		        	if (timer.getStatus().isEnabled() && timer.getStatus().isLocked()) {
			            // Placed so its bottom meets the context's bottom edge, using the font
			            // height of the warning text.
			            drawText(graphics, warning, 4, getHeight() - font.getHeight(warning), 0xffffffff);
		        	}
		        }
	        }
		}
	}

	/**
	 * Outlines the text by drawing it in 0xff000000 shifted one unit left, right, up and down,
	 * then draws it in the given color on top. Each push is popped before the next, so no
	 * translation carries over to later draws. The box passed to the font is fixed at 800 by 20.
	 */
	private void drawText(Graphics graphics, CharSequence text, int x, int y, int color) {
		if (text != null) {
			// black outline
			int width = 800;
			int height = 20;

		    graphics.pushTranslate(-1, 0);
		    font.draw(graphics, text, 0xff000000, x, y, width, height);
		    graphics.popTranslate();

		    graphics.pushTranslate(1, 0);
		    font.draw(graphics, text, 0xff000000, x, y, width, height);
		    graphics.popTranslate();

		    graphics.pushTranslate(0, -1);
		    font.draw(graphics, text, 0xff000000, x, y, width, height);
		    graphics.popTranslate();

		    graphics.pushTranslate(0, 1);
		    font.draw(graphics, text, 0xff000000, x, y, width, height);
		    graphics.popTranslate();
		    
		    // text on top
		    font.draw(graphics, text, color, x, y, width, height);
		}
	}

}
