package com.elvovex.lib.boot.draw;

import com.elvovex.lib.boot.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for packing images into pages.
 */
public abstract class TexturePageGroup implements PageGroup {

	/**
	 * May be null.
	 */
	private String name;  // optional name

	private int width;
	private int height;
	private boolean wrapX;
	private boolean wrapY;
	
	private List pages;
	
	protected TexturePageGroup(String name, int width, int height, boolean wrapX, boolean wrapY) {
		this.name = name;
		this.width = width;
		this.height = height;
		this.wrapX = wrapX;
		this.wrapY = wrapY;
		
		// Holds only TextureAtlas objects; getPage casts without checking.
		pages = new ArrayList(8);
	}
	
	/**
	 * Returns name or null if not set.
	 */
	@Override
	public String getName() {
		return name;
	}
	
	/**
	 * Returns specific page.
	 */
	public TextureAtlas getPage(int index) {
		return (TextureAtlas) pages.get(index);
	}
	
	/**
	 * Returns number of pages.
	 */
	@Override
	public int getPageCount() {
		return pages.size();
	}
	
	/**
	 * Called to create new pages.
	 */
	protected abstract TextureAtlas createPage(TexturePageGroup group, ScaleMode scaleMode, int w, int h, boolean wrapX, boolean wrapY);
	
	/**
	 * Packages an image. <b>Make sure to dispose the image that was originally passed on or it will never be released.</b>
	 */
	public ScalableImage packImage(Object image, int w, int h, ScaleMode scaleMode) {
		// create image wrapper
		ScalableImage result = null;
		
		// remove pages without any contents
		for (int i = 0; i < pages.size(); i++) {
			// Empty pages are dropped before allocating; i-- keeps the loop from skipping the
			// element shifted into the removed slot.
			if (((TextureAtlas) pages.get(i)).getImageCount() == 0) {
				pages.remove(i);
				i--;
			}
		}
		
		// try to allocate in existing page
		for (int i = 0; i < pages.size(); i++) {
			// Only pages with the same scale mode are tried; images of different modes never share
			// a page.
			if (((TextureAtlas) pages.get(i)).getScaleMode() == scaleMode) {
				result = ((TextureAtlas) pages.get(i)).allocate(image, w, h);
				if (result != null) break;  // exit if found...
			}
		}

		// allocate new one?
		if (result == null) {
			int useWidth = width;
			// A page is enlarged to fit an oversized image, e.g. a 300 by 100 image with a default
			// of 256 by 256 gets a 300 by 256 page.
			if (w > useWidth) useWidth = w;  // larger than default size image...
			
			int useHeight = height;
			if (h > useHeight) useHeight = h;  // larger than default size image...
			
			TextureAtlas page = createPage(this, scaleMode, useWidth, useHeight, wrapX, wrapY);
			pages.add(page);
			
			// allocate new
			result = page.allocate(image, w, h);
		}
		
		// return our image
		return result;
	}
	
	/**
	 * Removes a page.
	 */
	void removePage(TextureAtlas page) {
		// Uses object equality, so removing a page not in this group does nothing.
		pages.remove(page);
	}
	
	/**
	 * End packing. <b>Make sure you only call this if you are really done and restart within the same group will fail.</b>
	 */
	public void endPacking() {
		// release all image pages
		for (int i = 0; i < pages.size(); i++) {
			// Pages that still hold images are only logged, then cleared with the rest.
			if (((TextureAtlas) pages.get(i)).getImageCount() > 0) {
				ScalableImage image = ((TextureAtlas) pages.get(i)).getImage(0);
				Log.error("Error while trying to end atlas: atlas page still in use by "+((TextureAtlas) pages.get(i)).getImageCount()+" image(s) ["+image.getWidth()+"x"+image.getHeight()+"].");
			}
		}
		pages.clear();
	}
	
	/**
	 * Returns the page as a viewport.
	 */
	@Override
	public Viewport getPageAt(int index) {
		// A TextureAtlas is returned as a Viewport, so TextureAtlas must be usable wherever a
		// Viewport is expected.
		return getPage(index);
	}

}
