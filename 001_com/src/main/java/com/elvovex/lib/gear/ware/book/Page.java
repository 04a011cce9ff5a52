package com.elvovex.lib.gear.ware.book;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.base.math.Maths;
import com.elvovex.lib.boot.core.bitmap.Bounds;
import com.elvovex.lib.boot.core.bitmap.Surface;
import com.elvovex.lib.boot.core.bitmap.canvas.Graphics;
import com.elvovex.lib.boot.refs.RefCounted;

public final class Page extends Surface implements RefCounted {

	public static final AbstractCodec serializer = new PageSerializer();

	/** The width of the page. */
	int width;
	
	/** The height of the page. */
	int height;
	
	/** Our list of items. */
	List2 items;
	
	/**
	 * Number of acquire calls now in effect. Items added or removed later get that many acquire or
	 * release calls, so their counts stay in step with the page.
	 */
	private int counter = 0;
	
	Page() {
		/* do nothing */
	}

	public static Page create(int width, int height) {
		Page page = new Page();
		
		page.width = width;
		page.height = height;
		page.items = new List2(8);
		
		return page;
	}
	
	public int getWidth() {
		return this.width;
	}
	
	public int getHeight() {
		return this.height;
	}

	public int indexOfItem(PageItem item) {
		return this.items.indexOf(item);
	}

	public PageItem getItem(int index) {
		return (PageItem)this.items.get(index);
	}
	
	public int itemCount() {
		return this.items.size();
	}

	public void insertItem(PageItem item, int index) {
		this.items.insert(index, item);
		
		// update new reference (with count)
		for (int i=0; i<this.counter; i++) {
			item.acquire();
		}
	}
	
	public void setItem(PageItem item, int index) {
		// Like insertItem and removeItem, this keeps reference counts in step, for both the
		// old item and the new one.
		PageItem old = (PageItem)this.items.get(index);
		this.items.set(item, index);
		
		// update new and old reference (with count)
		for (int i=0; i<this.counter; i++) {
			item.acquire();
			old.release();
		}
	}

	public void removeItem(int index) {
		PageItem item = (PageItem)this.items.get(index);

		// clear references to the removed item
		for (int i=0; i<this.items.size(); i++) {
			PageItem other = (PageItem)this.items.get(i);
			if (item != other) {
				if (other.getReference() == item) {
					other.setReference((PageItem)null);
				}
			}
		}
		
		this.items.remove(index);
		
		// update old reference (with count)
		for (int i=0; i<this.counter; i++) {
			item.release();
		}
	}
	
	@Override
	public int getContentWidth() {
		return this.width;
	}

	@Override
	public int mapX(int x) {
		return Bounds.mapX(x, this.width, this.height);
	}
	
	@Override
	public int getContentHeight() {
		return this.height;
	}
	
	@Override
	public int mapY(int y) {
		return Bounds.mapY(y, this.width, this.height);
	}

	@Override
	public void draw(Graphics g, int x, int y, int width, int height, int contentX, int contentY, int contentWidth, int contentHeight, long millis) {
		// only draw if needed
		if ((width == 0) || (height == 0) || (contentWidth == 0) || (contentHeight == 0)) return;
		
		// position
		g.translate(x, y);
		
		// we do need to resize?
		boolean scale = ((contentX != 0) || (contentY != 0) || (contentWidth != width) || (contentHeight != height));
		if (scale) {
			// resize
			g.scale((float)width / contentWidth, (float)height / contentHeight);
		}
		
		// iterate over all items
		int count = this.items.count;  
		for (int i=0; i<count; i++) {
			PageItem item = (PageItem)this.items.get(i);
			// Millis is clamped to Integer.MAX_VALUE, so the cast to int never wraps around to a
			// negative value.
			if (item.isAlive() && item.isShownAt((int)Maths.min(millis, Integer.MAX_VALUE))) {
				if (item.isRelative()) {
					// set transform to relative mode
					g.pushRelative(0, this.width, 0, this.height);
				}
				
				// draw page item
				item.draw(g, millis);
				
				if (item.isRelative()) {
					// reset transform
					g.popRelative();
				}
			}
		}
		
		// undo scale transform
		if (scale) {
			// Transforms are undone in the reverse order they were applied: the scale first, then
			// the translate.
			g.unscale();
		}
		
		// undo position
		g.untranslate();
	}

	@Override
	public void acquire() {
		for (int i=0; i<this.items.size(); i++) {
			PageItem item = (PageItem)this.items.get(i);
			item.acquire();
		}
		
		this.counter++;
	}
	
	@Override
	public void release() {
		// The counter goes down before the items are released, which is the reverse of the order
		// in acquire.
		this.counter--;

		for (int i=0; i<this.items.size(); i++) {
			PageItem item = (PageItem)this.items.get(i);
			item.release();
		}
	}

	@Override
	public void dispose() {
		for (int i=0; i<this.items.size(); i++) {
			PageItem item = (PageItem)this.items.get(i);
			item.dispose();
		}
	}
	
	@Override
	public String toString() {
		if (this.items.size() > 0) {
			PageItem item = (PageItem)this.items.get(0);
			return item.getName();
		}
		return "<null>";
	}

}
