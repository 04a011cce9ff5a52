package com.elvovex.lib.boot.atlas;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of a page holding slots of at most its height.
 */
final class PageRow {

	private final int originY;
	private final int width;
	private final int height;

	final List slots;

	PageRow(int y, int width, int height) {
		this.originY = y;
		this.width = width;
		this.height = height;
		this.slots = new ArrayList(2048 / Math.max(1, height) + 1);
	}

	int getOriginY() {
		return originY;
	}

	int getHeight() {
		return height;
	}

	/**
	 * Allocates a free slot of exactly width x height on this row, or returns null if there is not
	 * enough space.
	 */
	PageSlot allocate(int width, int height) {
		if (height > this.height) {
			return null;
		}

		// a free slot that fits exactly
		for (int i = 0; i < slots.size(); i++) {
			PageSlot slot = (PageSlot)slots.get(i);
			if ((slot.content == null) && (width == slot.width) && (height == slot.height)) {
				return slot;
			}
		}

		// a free slot split in width
		for (int i = 0; i < slots.size(); i++) {
			PageSlot slot = (PageSlot)slots.get(i);
			if ((slot.content == null) && (width < slot.width) && (height == slot.height)) {
				slots.add(new PageSlot(slot.x + width, slot.y, slot.width - width, slot.height));
				slot.width = width;
				return slot;
			}
		}

		// a free slot split in height
		for (int i = 0; i < slots.size(); i++) {
			PageSlot slot = (PageSlot)slots.get(i);
			if ((slot.content == null) && (width == slot.width) && (height < slot.height)) {
				slots.add(new PageSlot(slot.x, slot.y + height, slot.width, slot.height - height));
				slot.height = height;
				return slot;
			}
		}

		// a free slot split in width and height (leaves two fragments)
		for (int i = 0; i < slots.size(); i++) {
			PageSlot slot = (PageSlot)slots.get(i);
			if ((slot.content == null) && (width < slot.width) && (height < slot.height)) {
				slots.add(new PageSlot(slot.x, slot.y + height, width, slot.height - height));
				slots.add(new PageSlot(slot.x + width, slot.y, slot.width - width, slot.height));
				slot.width = width;
				slot.height = height;
				return slot;
			}
		}

		// the untouched space starts right of the right-most slot
		int rightEnd = 0;
		for (int i = 0; i < slots.size(); i++) {
			PageSlot slot = (PageSlot)slots.get(i);
			if (slot.x + slot.width > rightEnd) {
				rightEnd = slot.x + slot.width;
			}
		}
		if (this.width - rightEnd >= width) {
			PageSlot slot = new PageSlot(rightEnd, originY, width, height);
			slots.add(slot);
			if (height < this.height) {
				// the space below stays free for shorter images
				slots.add(new PageSlot(slot.x, slot.y + height, slot.width, this.height - height));
			}
			return slot;
		}

		return null;
	}

	/**
	 * Returns the slot holding the image or null.
	 */
	PageSlot find(Object image) {
		for (int i = 0; i < slots.size(); i++) {
			PageSlot slot = (PageSlot)slots.get(i);
			if (slot.content == image) {
				return slot;
			}
		}
		return null;
	}

}
