package com.elvovex.lib.boot.draw;

import java.util.ArrayList;
import java.util.List;

/**
* A Row is a logical container for a horizontal sub-region of the texture.
*/
final class Packer {
    
	private int originY;
	private int width;
	private int height;
	
	List slots;
    
	/** The owning texture atlas. */
	final TextureAtlas owner;
	
	/**
	 * Creates a new row.
	 */
	Packer(TextureAtlas owner, int y, int width, int height) {
		this.owner = owner;
		this.originY = y;
		this.width = width;
		this.height = height;
		// Capacity assumes about 2048/height slots per row, e.g. height 64 gives 33; a zero height
		// throws ArithmeticException.
		this.slots = new ArrayList(2048/height + 1);
	}

	/**
	 * Returns the origin point x.
	 */
    private int getOriginX() {
    	// Rows always start at the left edge, so x offsets equal the distance from column zero.
    	return 0;
    }
    
	/**
	 * Returns the origin point y.
	 */
    final int getOriginY() {
    	return originY;
    }
    
   	/**
	 * Returns the width of this row area.
	 */
    private int getWidth() {
    	return width;
    }
	
	/**
	 * Returns the height of this row area.
	 */
    final int getHeight() {
    	return height;
    }
      
	/**
	 * Allocate the space on this row, or null if there is not enough space.
	 */
    final Slot allocate(int width, int height) {
        // allocate a spot as perfect fit (prefer this!)
        for (int i = 0; i < slots.size(); i++) {
        	Slot slot = (Slot) slots.get(i);
            // An exact free match is tried first so no split is needed and no leftover fragments
            // are created.
            if ((slot.content == null) && (width == slot.getWidth()) && (height == slot.getHeight())) {
                return slot;
            }
        }
    
        // allocate a spot splitting the width (prefer this too!)
        for (int i = 0; i < slots.size(); i++) {
        	Slot slot = (Slot) slots.get(i);
            if ((slot.content == null) && (width < slot.getWidth()) && (height == slot.getHeight())) {
            	// split the current spot (horizontally, width)
                slots.add(new Slot(owner, slot.x + width, slot.y, slot.width - width, slot.height));
                // update our spot
                slot.width = width;
                return slot;
            }
        }

        // allocate a spot splitting the height (prefer this too!)
        for (int i = 0; i < slots.size(); i++) {
        	Slot slot = (Slot) slots.get(i);
            if ((slot.content == null) && (width == slot.getWidth()) && (height < slot.getHeight())) {
            	// split the current spot (vertically, height)
                slots.add(new Slot(owner, slot.x, slot.y + height, slot.width, slot.height - height));
                // update our spot
                slot.height = height;
                return slot;
            }
        }

        // allocate a spot splitting width and height (last resort!)
        for (int i = 0; i < slots.size(); i++) {
        	Slot slot = (Slot) slots.get(i);
            // This is used only when both dimensions are smaller, since it produces two leftover
            // fragments.
            if ((slot.content == null) && (width < slot.getWidth()) && (height < slot.getHeight())) {
            	// split the current spot (vertically, height)
                slots.add(new Slot(owner, slot.x, slot.y + height, width, slot.height - height));
                // split the current spot (horizontally, width)
                slots.add(new Slot(owner, slot.x + width, slot.y, slot.width - width, slot.height));
                
                // update our spot
                slot.width = width;
                slot.height = height;
                return slot;
            }
        }
        
        // find the right-most occupied position
        int topEnd = 0;
        for (int i = 0; i < slots.size(); i++) {
        	Slot slot = (Slot) slots.get(i);
        	// The rightmost end across all slots, free or used, marks where untouched row space
        	// begins.
        	int rightEnd = slot.x + slot.width;
        	if (rightEnd > topEnd) {
                topEnd = rightEnd;
            }
        }
        
        // does it fit into the current row?
        if (getWidth() - topEnd >= width) {
            Slot slot =  new Slot(owner, getOriginX() + topEnd, getOriginY(), width, height);
            slots.add(slot);
            
            // add a slot at the bottom if needed
            if (height < getHeight()) {
                // The space below the new slot stays free as its own slot, so later, shorter
                // images can fill it.
                slots.add(new Slot(owner, slot.x, slot.y + height, slot.width, getHeight() - height));
            }
            
            return slot;
        }
    
        // we failed
        return null;
    }

}
