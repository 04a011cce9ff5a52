package com.elvovex.lib.boot.atlas;

import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an atlas: packs images of one scale mode into rows. Subclasses hold the pixels and
 * create the image objects.
 */
public abstract class Page implements PageInfo {

	/** The owning atlas. */
	private final Atlas atlas;

	private final ScaleMode format;
	private final int width;
	private final int height;

	/** The flags the atlas passes on, kept for subclasses. */
	protected final boolean premultiplyAlpha;
	protected final boolean proportional;
	protected final boolean mipmap;

	/** Rows from top to bottom. */
	private List rows = new ArrayList(8);
	/** The y position where the next row starts. */
	private int rowEnd = 0;

	/** Images in the order they were added. */
	private final List images = new ArrayList(16);
	private long usedArea = 0;
	/** True once an image was removed, i.e. free fragments may be worth compacting. */
	private boolean fragmented = false;

	protected Page(Atlas atlas, ScaleMode format, int width, int height, boolean premultiplyAlpha, boolean proportional, boolean mipmap) {
		this.atlas = atlas;
		this.format = format;
		this.width = width;
		this.height = height;
		this.premultiplyAlpha = premultiplyAlpha;
		this.proportional = proportional;
		this.mipmap = mipmap;
	}

	public Atlas getAtlas() {
		return atlas;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public ScaleMode getFormat() {
		return format;
	}

	@Override
	public int getImageCount() {
		return images.size();
	}

	@Override
	public long getUsedArea() {
		return usedArea;
	}

	@Override
	public long getArea() {
		return (long)width * height;
	}

	/**
	 * Returns the image at the given index (in the order added).
	 */
	public ScaleSettings getImage(int index) {
		return (ScaleSettings)images.get(index);
	}

	/**
	 * Creates the image for data placed at x/y with size w/h; slotWidth/slotHeight is the size of
	 * the page area reserved for it.
	 */
	protected abstract ScaleSettings createImage(Object data, int x, int y, int w, int h, int slotWidth, int slotHeight);

	/**
	 * Moves the images to the given new positions (called when the page is compacted).
	 */
	protected abstract void relocate(ScaleSettings[] images, int[] xs, int[] ys);

	/**
	 * Releases the resources of the page (called when the page is dropped).
	 */
	protected abstract void release();

	/**
	 * Places the data on this page, or returns null if there is no room.
	 */
	ScaleSettings allocate(Object data, int w, int h) {
		PageSlot slot = findSlot(w, h);
		if ((slot == null) && fragmented && (usedArea + (long)w * h <= getArea())) {
			// try again after moving the remaining images together
			if (compact()) {
				slot = findSlot(w, h);
			}
		}
		if (slot == null) {
			return null;
		}

		ScaleSettings image = createImage(data, slot.x, slot.y, w, h, slot.width, slot.height);
		slot.content = image;
		images.add(image);
		usedArea += (long)w * h;
		return image;
	}

	/**
	 * Frees the space of the image. Does nothing if the image is not on this page.
	 */
	public void remove(ScaleSettings image) {
		for (int i = 0; i < rows.size(); i++) {
			PageSlot slot = ((PageRow)rows.get(i)).find(image);
			if (slot != null) {
				slot.content = null;
				images.remove(image);
				usedArea -= (long)image.getWidth5() * image.getHeight5();
				fragmented = true;
				return;
			}
		}
	}

	private PageSlot findSlot(int w, int h) {
		if ((w > width) || (h > height)) {
			return null;
		}

		// existing rows, the lowest rows that are high enough first
		List fitting = new ArrayList(rows.size());
		for (int i = 0; i < rows.size(); i++) {
			PageRow row = (PageRow)rows.get(i);
			if (row.getHeight() >= h) {
				fitting.add(row);
			}
		}
		fitting.sort((a, b) -> ((PageRow)a).getHeight() - ((PageRow)b).getHeight());
		for (int i = 0; i < fitting.size(); i++) {
			PageSlot slot = ((PageRow)fitting.get(i)).allocate(w, h);
			if (slot != null) {
				return slot;
			}
		}

		// new row below the others
		if (height - rowEnd >= h) {
			PageRow row = new PageRow(rowEnd, width, h);
			rows.add(row);
			rowEnd += h;
			return row.allocate(w, h);
		}
		return null;
	}

	/**
	 * Packs the images anew, tallest first, and moves them. Returns false (and changes nothing) if
	 * they would not fit.
	 */
	private boolean compact() {
		int count = images.size();
		ScaleSettings[] sorted = new ScaleSettings[count];
		int[] ws = new int[count];
		int[] hs = new int[count];
		for (int i = 0; i < count; i++) {
			sorted[i] = (ScaleSettings)images.get(i);
		}
		java.util.Arrays.sort(sorted, (a, b) -> b.getHeight5() - a.getHeight5());

		List oldRows = rows;
		int oldRowEnd = rowEnd;
		rows = new ArrayList(8);
		rowEnd = 0;
		PageSlot[] slots = new PageSlot[count];
		for (int i = 0; i < count; i++) {
			ws[i] = sorted[i].getWidth5();
			hs[i] = sorted[i].getHeight5();
			slots[i] = findSlot(ws[i], hs[i]);
			if (slots[i] == null) {
				rows = oldRows;
				rowEnd = oldRowEnd;
				return false;
			}
			slots[i].content = sorted[i];
		}

		int[] xs = new int[count];
		int[] ys = new int[count];
		for (int i = 0; i < count; i++) {
			xs[i] = slots[i].x;
			ys[i] = slots[i].y;
		}
		relocate(sorted, xs, ys);
		fragmented = false;
		return true;
	}

}
