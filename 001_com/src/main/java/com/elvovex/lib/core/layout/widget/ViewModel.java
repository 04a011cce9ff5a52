package com.elvovex.lib.core.layout.widget;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.lifecycle.AbstractRefCounted;

/**
 * The model behind a ModelView: it gives the view its content size, paints it and takes its
 * pointer input. Coordinates are relative to the view; the view hands over its size on layout.
 */
public abstract class ViewModel extends AbstractRefCounted {

	private int width;
	private int height;

	public abstract int getMinContentWidth();

	/**
	 * The content width for the given height.
	 */
	public abstract int getContentWidth(int height);

	public abstract int getMinContentHeight();

	/**
	 * The content height for the given width.
	 */
	public abstract int getContentHeight(int width);

	public abstract boolean isInside(int x, int y);

	/**
	 * A press (left or other button) or drag at x, y; true when the event was used.
	 */
	public abstract boolean onPointer(boolean left, boolean dragged, int x, int y, Gesture event);

	public abstract boolean onButton(int button, boolean left, float amount, int x, int y, Gesture event);

	/**
	 * Recomputes what the model caches from its data.
	 */
	public abstract void refresh();

	public abstract void paint(Renderer graphics);

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Called by the view when it is laid out.
	 */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void onLastRelease() {
		// nothing held
	}

}
