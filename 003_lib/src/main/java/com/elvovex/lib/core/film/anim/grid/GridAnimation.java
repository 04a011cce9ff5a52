package com.elvovex.lib.core.film.anim.grid;

import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.display.decor.OffsetPanel;

/**
 * An animation whose frames are equal cells lying side by side in one region of a sheet; each
 * frame is shown for the given period, then the next, looping (the draw time picks the frame).
 */
public class GridAnimation extends AbstractSurface {

	private final Surface[] frames;
	private final long period;

	/**
	 * Cuts frameCount cells of width/frameCount from the region x, y, width, height of the sheet.
	 */
	public static GridAnimation create(TiledSurface sheet, int frameCount, long period, int x, int y, int width, int height) {
		int cellWidth = width / frameCount;
		Surface[] frames = new Surface[frameCount];
		for (int i = 0; i < frameCount; i++) {
			frames[i] = new OffsetPanel(sheet, x + cellWidth * i, y, cellWidth, height);
		}
		return new GridAnimation(frames, period);
	}

	public GridAnimation(Surface[] frames, long period) {
		this.frames = frames;
		this.period = period;
	}

	private Surface frameAt(long time) {
		return frames[(int) ((time / period) % frames.length)];
	}

	@Override
	public void draw(Painter canvas, int x, int y, int w, int h, long time) {
		frameAt(time).draw(canvas, x, y, w, h, time);
	}

	@Override
	public int getWidth() {
		return frames[0].getWidth();
	}

	@Override
	public int getRowStride(int level) {
		return frames[0].getRowStride(level);
	}

	@Override
	public int getHeight() {
		return frames[0].getHeight();
	}

	@Override
	public int getColumnStride(int level) {
		return frames[0].getColumnStride(level);
	}

	@Override
	public void retain() {
		for (int i = 0; i < frames.length; i++) {
			frames[i].retain();
		}
	}

	@Override
	public void release() {
		for (int i = 0; i < frames.length; i++) {
			frames[i].release();
		}
	}

}
