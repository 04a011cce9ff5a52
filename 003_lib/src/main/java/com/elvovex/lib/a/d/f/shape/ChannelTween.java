/*
 * Draws the target once per RGB channel through a colour mask, shifting red and blue sideways by
 * an offset that shrinks to zero as the tween progresses. It overrides Tween.render, so neither
 * draw overload is reached on this path, and both are empty. apply and applyBack pass the shape
 * bounds through.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.color.ColorChannel;
import com.elvovex.lib.loader.AbstractSerializer;

public final class ChannelTween extends Tween {

	static final AbstractSerializer SERIALIZER = new ChannelTweenSerializer();

	int offset;

	ChannelTween() {
	}

	public static ChannelTween createWithOffset(long duration, Interpolation interpolation, int offset) {
		ChannelTween tween = new ChannelTween();
		tween.setup(duration, interpolation);
		tween.offset = offset;
		return tween;
	}

	@Override
	protected byte typeId() {
		return 42;
	}

	@Override
	public float apply(float min, float max, long time, float offsetX, float offsetY, float spanX, float spanY, float scaleX, float scaleY, float rotation, float opacity) {
		return min;
	}

	@Override
	public float applyBack(float min, float max, long time, float offsetX, float offsetY, float spanX, float spanY, float scaleX, float scaleY, float rotation, float opacity) {
		return max;
	}

	@Override
	public void draw(Painter painter, long time, float offsetX, float offsetY, float spanX, float spanY, float scaleX, float scaleY, float rotation, float opacity) {	}

	@Override
	public void draw(Painter painter, long time) {
	}

	@Override
	protected void render(Painter painter, int dx1, int dy1, int dx2, int dy2, long time) {
		// Inverted so the shift is largest at the start: with offset 10 and a raw progress of
		// 0.25, this is 0.75, so red moves by -7.5 and blue by +7.5.
		float progress = 1-progress(frame.time);
		
		//draws the target once per channel, shifting red and blue in opposite directions
		for (int i = 0; i < ColorChannel.RGB_CHANNELS.length; i++) {
			ColorChannel channel = ColorChannel.RGB_CHANNELS[i];
			
			// Only the current channel's colour flag is set, so each pass writes a single colour
			// channel.
			painter.setMask(true, channel.isRed(), channel.isGreen(), channel.isBlue());
			float dx = 0;
			switch (channel) {
			case A:
				dx = 0;
				break;
			case B:
				dx = progress*offset;
				break;
			case G:
				dx = 0;
				break;
			case R:
				dx = -progress*offset;
				break;
			default:
				// Any channel in RGB_CHANNELS other than the four handled cases aborts the render
				// with an exception.
				throw new RuntimeBootException("Channel not implemented: " + channel);
			}
			painter.translate(dx, 0);
			
			// The shift above uses frame.time, while the target receives the time passed to
			// render.
			frame.target.draw(painter, dx1, dy1, dx2, dy2, time);
			painter.finish();
			// finish and commit run inside the loop, once for each channel pass before the next
			// mask is set.
			painter.commit();
		}			
	}
	
}
