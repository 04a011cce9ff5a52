package com.elvovex.lib.boot.atlas;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Packs images into pages of a default size; every page holds images of one scale mode only.
 */
public abstract class Atlas {

	/** Optional name (may be null). */
	private final String name;

	private final int width;
	private final int height;
	private final boolean proportional;
	private final boolean mipmap;
	private final boolean expand;

	private final List pages = new ArrayList(8);

	protected Atlas(String name, int width, int height, boolean proportional, boolean mipmap, boolean expand) {
		this.name = name;
		this.width = width;
		this.height = height;
		this.proportional = proportional;
		this.mipmap = mipmap;
		this.expand = expand;
	}

	/**
	 * Returns the name or null if not set.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the number of pages.
	 */
	public int getPageCount() {
		return pages.size();
	}

	/**
	 * Returns the page at the given index.
	 */
	public Page pageAt(int index) {
		return (Page)pages.get(index);
	}

	/**
	 * Returns the view of the page at the given index.
	 */
	public PageInfo getPage(int index) {
		return pageAt(index);
	}

	/**
	 * Called to create a new page.
	 */
	protected abstract Page createPage(Atlas atlas, ScaleMode format, int width, int height, boolean proportional, boolean mipmap, boolean expand);

	/**
	 * Places the image data on a page of the given scale mode, creating a page where none has room.
	 * A page is made larger than the default size for an image that would not fit otherwise.
	 */
	public ScaleSettings pack(Object data, int width, int height, ScaleMode format) {
		// drop pages without images
		for (int i = 0; i < pages.size(); i++) {
			Page page = (Page)pages.get(i);
			if (page.getImageCount() == 0) {
				page.release();
				pages.remove(i);
				i--;
			}
		}

		// try the existing pages of the same scale mode
		ScaleSettings result = null;
		for (int i = 0; i < pages.size(); i++) {
			Page page = (Page)pages.get(i);
			if (page.getFormat() == format) {
				result = page.allocate(data, width, height);
				if (result != null) {
					return result;
				}
			}
		}

		// new page
		Page page = createPage(this, format, Math.max(this.width, width), Math.max(this.height, height), proportional, mipmap, expand);
		pages.add(page);
		return page.allocate(data, width, height);
	}

	/**
	 * Releases all pages. Pages still holding images are logged.
	 */
	public void dispose() {
		for (int i = 0; i < pages.size(); i++) {
			Page page = (Page)pages.get(i);
			if (page.getImageCount() > 0) {
				ScaleSettings image = page.getImage(0);
				Log.error("Error while disposing atlas: atlas page still in use by " + page.getImageCount() + " image(s) [" + image.getWidth5() + "x" + image.getHeight5() + "].");
			}
			page.release();
		}
		pages.clear();
	}

}
