package com.elvovex.lib.gui.container;

import com.elvovex.lib.boot.bitmap.Marker;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * A component within the parent-child tree.  A custom container has to take care of
 * parent setting as well as keys and many other things.
 */
public interface Component extends Widget, Marker {

	/** 
	 * This widgets X coordinate relative to the parent.
	 * @return the x coordinate relative to parent.
	 */
	int getX();
	
	/** 
	 * This widgets Y coordinate relative to the parent.
	 * @return the y coordinate relative to parent.
	 */
	int getY();

	/** 
	 * Returns the preferred width as calculated by this component.  For containers, this is the total
	 * width.
	 */
	public int getPreferredWidth();

	/** 
	 * Returns the preferred width at a specific height as calculated by this component.
	 * @param the height for which to calculate the preferred width.
	 * @return the preferred width.
	 */
	int getWidthAt(int height);

	/**
	 * Returns the preferred height as calculed by this component.  For containers, this is the total
	 * height.
	 */
	public int getPreferredHeight();

	/** 
	 * Returns the preferred height at a specific width as calculated by this component.
	 * @param the width for which to calculate the preferred height.
	 * @return the preferred height.
	 */
	public abstract int getHeightAt(int width);

	/**
	 * Changes the visibility of this component.
	 */
	public abstract void setVisibility(Visibility state);

	/**
	 * Gets the parent of this component.  Returns null if it has no parent.
	 */
	public abstract Parent getParent();

	/**
	 * Sets the parent of this component.
	 */
	public abstract void setParent(Parent parent);

	/**
	 * Returns true if the given parent is the parent of this component or, if indirect, any ancestor.
	 */
	public abstract boolean hasParent(Parent parent, boolean indirect);

	/**
	 * Returns the absolute X coordinate of this component.
	 */
	public abstract int getAbsoluteX();

	/**
	 * Returns the absolute Y coordinate of this component.
	 */
	public abstract int getAbsoluteY();

	/**
	 * Converts the absolute x-coordinate to a coordinate relative to this component, as calculated by the parent.
	 */
	public abstract int getPaddingX(int absoluteX, int absoluteY);

	/**
	 * Converts the absolute y-coordinate to a coordinate relative to this component, as calculated by the parent.
	 */
	public abstract int getPaddingY(int absoluteX, int absoluteY);

	/**
	 * Sets the focus state returned by isFocused().
	 * @param val	Focus state.
	 */
	public abstract void setFocusable(boolean val);

	/**
	 * Called with true when this component is added to an attached parent and with false when it is removed.
	 * @param val	Attached state.
	 */
	public abstract void setFocused(boolean val);

	/**
	 * Sets files dropped onto this component.
	 * @param files	Dropped files.
	 * @return Whether or not the dragged items can be dropped here.
	 */
	public abstract boolean dropFiles(StoredResource[] files);

	/**
	 * Returns whether or not this component is currently focused.
	 */
	public abstract boolean isFocused();

	/**
	 * Returns whether or not this component can even be focused.
	 */
	public abstract boolean isFocusable();

	/**
	 * Checks whether or not the component is valid.
	 */
	public abstract boolean isValid();

	/**
	 * Processes mouse input.
	 * @return true if the input was handled, false otherwise.
	 */
	public abstract boolean handleMouse(boolean secondary, boolean doubleClick, int absoluteX, int absoluteY, Gesture gesture);
	
	/**
	 * Processes scrolling.
	 * @return true if the scroll was handled, false otherwise.
	 */
	public abstract boolean handleScroll(int orientation, boolean unitBased, float mickeys, int x, int y, Gesture gesture);
	
	/**
	 * Layout the content of this component.
	 */
	public abstract void layout();

	/**
	 * Handles a mouse zoom event.
	 */
	public abstract boolean handleZoom(float mickeys);

	/** 
	 * Asks the parent to repaint this component.
	 */
	public abstract void requestLayout();

	/** 
	 * Asks the parent to revise the visibility of this component.
	 */
	public abstract void requestRepaint();
	
	/** 
	 * Sets the position and size.
	 */
	public abstract void setBounds(int x, int y, int width, int height);

	/** 
	 * Sets the position.
	 */
	public abstract void setPosition(int x, int y);

	/**
	 * Renders what goes on top of this component and its children.
	 * @param renderer will perform the rendering.
	 */
	public abstract void renderAfter(Renderer renderer);
	
}
