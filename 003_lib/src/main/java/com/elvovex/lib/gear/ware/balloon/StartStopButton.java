package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.base.media.audio.sound.AudioHandle;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.gear.app.GameClient;

/**
 * Runs playback while it shows icon 0. It advances the position by real elapsed time and starts
 * and stops the document's tune to follow.
 */
class StartStopButton extends ListenerHolder {

	// members >
	private AudioHandle player = null;  // current sound playing
	private long lastFrameTime;
	/**
	 * Long.MAX_VALUE means no tick has been recorded yet, so the first animated frame moves by 0.
	 */
	private long lastTick = Long.MAX_VALUE;
	/**
	 * Tracks the timeline object, so that switching documents is detected by reference.
	 */
	private MovieFrame lastTimeline = null;

	// load >
	final IconSet settings;
	final TimelinePanel panel;

	// methods >
	
	StartStopButton(TimelinePanel panel, WidgetBase widget, IconSet settings) {
		super(widget);
		this.panel = panel;
		this.settings = settings;
	}
	
	@Override
	public void setFocused(boolean focus) {
		// is loosing focus?
		if (!focus && player != null) {
			// Losing focus stops the music, but the animation state is left as it is.
			player.stop();
			player = null;
		}

		// continue with normal handling
		super.setFocused(focus);		
	}
	
	@Override
	public void update(Clock clock) {
		MovieFrame timeline = panel.editor.document().getPicture();
		if (timeline != null) {
			// is new timeline?
			if (timeline != lastTimeline) {
				// stop the animation for a new timeline
				lastTimeline = timeline;
				if (getImage() == settings.getIcon0()) {
					// Firing the listener toggles back to the stopped icon, so the branch below
					// takes the stop path in the same update.
					getListener().onChange();
				}
			}

			// handle movement (if in animation mode)
			if (getImage() == settings.getIcon0()) {
				// This can overflow while lastTick is still MAX_VALUE, which is why it is replaced
				// with 0 just below.
				long elapsed = clock.getMillis() - lastTick;
				
				// is no last tick recorded?
				if (lastTick == Long.MAX_VALUE) {
					lastTick = clock.getMillis();
					elapsed = 0;
				}
				
				// move...
				panel.editor.setPosition(MathUtil.floorMod(panel.editor.getPosition() + elapsed, MathUtil.max(1, timeline.getLength())));
				lastTick = clock.getMillis();

				Tune tune = panel.editor.document().getClip();
				if (tune != null && panel.editor.document().isEnabled()) {
					// playing previous tune?
					if (player != null) {
						// A position lower than last frame's means playback wrapped around, so the
						// tune is stopped to restart at the music start.
						if (panel.editor.getPosition() < lastFrameTime) {
							player.stop();
							player = null;
						} else {
							// update last frametime for check
							lastFrameTime = panel.editor.getPosition();
						}
					}
					
					// not playing music yet, but beyond the start time?
					if (player == null && 
							panel.editor.getPosition() >= panel.editor.document().getClipFrame() &&
							panel.editor.getPosition() < panel.editor.document().getClipFrame() + 300) {  // only start within 300 ms of the start time
						// play the assigned tune and store the player
						player = GameClient.getCache().play(tune, panel.editor.document().getClipPercent()/100f);
						lastFrameTime = panel.editor.getPosition();
					}
				}
			} else {
				// reset ticker
				lastTick = Long.MAX_VALUE;
				// stop playing sound (if we are in stop mode)
				if (player != null) {
					player.stop();
					player = null;
				}
			}
		}

		// continue with normal handling
		super.update(clock);
	}
	
}
