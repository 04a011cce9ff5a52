/*
 * A bar of selectable items in a weighted linear layout; a completed press on an unselected item
 * makes it the one selected item and calls the optional HandleCallback. The bar owns one
 * HandleList as its only child and forwards layout, bounds, input, enablement, focus, update and
 * rendering to it. Focus also decides whether item images are retained: insertHandle and
 * setFocused each add or remove one count per image, so images hold a retain while the bar is
 * shown.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.ActionControl;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.spi.view.Split;

public class HandleBar extends AbstractComponent implements ActionControl {

	/**
	 * Package-private so that HandleItem can call it after a selection.
	 */
	HandleCallback callback;  // (optional, may be) null

	private final HandleList items;
	
	/**
	 * Mirrors the last focus value; while true, each item image has been retained once.
	 */
	private boolean shown = false;

    public HandleBar() {
    	this(ToolkitHolder.getInstance().getStorage());
    }

    public HandleBar(Split model) {
    	// Uses 32 as the layout's weight total.
    	this(model, 32);
    }

    /**
     * Builds the list from the view's direction with the given weight total.
     */
    public HandleBar(Split model, int weightSum) {
		super(model); // model (view)

		// composite
		items = new HandleList(model.getDirection(), this, weightSum);
	}
    
    public Split getView() {
    	return (Split)super.getLayer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
    	setLayer(toolkit.getStorage());
    	// Runs after the bar rebinds, because the list reads its direction from the bar's new
    	// view.
    	items.setLayer(toolkit);
	}
	
	// content

	public HandleCallback getCallback() {
		return callback;
	}

	public HandleBar setCallback(HandleCallback callback) {
		this.callback = callback;
		return this;
	}

	public void addHandle(CharSequence label) {
		addHandle(label, null, null);
	}

	public void addHandle(CharSequence label, Surface normalImage, Surface activeImage) {
		// Appends by inserting at the current child count.
		insertHandle(items.getChildCount(), label, normalImage, activeImage);
	}

	public void insertHandle(int index, CharSequence label, Surface normalImage, Surface activeImage) {
		// update reference counts
		if (shown) {
			// Retains only while shown; otherwise setFocused(true) retains later, so each image
			// gets one count either way.
			if (normalImage != null) normalImage.retain();
			if (activeImage != null) activeImage.retain();
		}
		
		// link with child
		HandleItem item = new HandleItem(items, label, normalImage, activeImage);
		// markPositions then recomputes first, inner and last for every item; inserting at 0 in
		// front of one item gives positions 0 and 2.
		items.insertWeighted(index, item);
		
		// update
		items.markPositions();
		requestRepaint();
	}

	public int getSelectedIndex() {
		// Returns the first selected index found, or -1 when none is selected.
		for (int i = 0; i < items.getChildCount(); i++) {
			HandleItem item = (HandleItem)items.getChild(i);
			if (item.isSelected()) return i;
		}
		
		// not found
		return -1;
	}

	public void setSelectedIndex(int index) {
		// Passing the current index does nothing; otherwise all flags clear and, for index >= 0,
		// one flag is set, so a negative index clears the selection. A non-negative index must be
		// below the child count.
		if (index != getSelectedIndex()) {
			for (int i = 0; i < items.getChildCount(); i++) {
				((HandleItem)items.getChild(i)).selected = false;
			}
			
			if (index >= 0) {
				((HandleItem)items.getChild(index)).selected = true;
			}
		}
	}

	// layout

	@Override
	public int getPreferredWidth() {
		// Takes the larger of the view minimum and the list's preference; for example, 40 and 120
		// give 120.
		return MathUtil.max(getView().getMinWidth(), items.getPreferredWidth());
	}

	@Override
	public int getWidthAt(int weight) {
		// Same maximum as the preferred size, taken at the given weight.
		return MathUtil.max(getView().getMinWidth(weight), items.getWidthAt(weight));
	}

	@Override
	public int getPreferredHeight() {
		return MathUtil.max(getView().getMinHeight(), items.getPreferredHeight());
	}

	@Override
	public int getHeightAt(int weight) {
		return MathUtil.max(getView().getMinHeight(weight), items.getHeightAt(weight));
	}

	// children

	@Override
	public Component getChild(int i) {
		// static list
		return items;
	}

	/**
	 * There is always exactly one child, the list, whatever index getChild receives.
	 */
	@Override
	public int getChildCount() {
		// static list
		return 1;
	}

	// events

	@Override
	public Component componentAt(int x, int y) {
		// inbounds
		if (contains(x, y)) {
			// A point outside the bar returns null without asking the list.
			return items.componentAt(x, y);
		} else {
			// out of bounds
			return null;
		}
	}

	@Override
	public void receiveEvent(Enablement state) {
		super.receiveEvent(state);
		// Enablement changes reach the items through the list.
		items.propagateState(state);
	}

	/**
	 * super.setFocused runs first and the item image counts follow; the list is told on every
	 * call, whether or not focus changed.
	 */
	@Override
	public void setFocused(boolean focused) {
		// look for own changes
		super.setFocused(focused);
		
		// check
		if (focused != shown) {
			// Counts change only when focus actually flips, so repeated calls with the same value
			// add nothing.
			shown = focused;
	
			// update reference counts
			for (int i = 0; i < items.getChildCount(); i++) {
				Surface image = ((HandleItem)items.getChild(i)).normalImage;
				if (image != null) {
					if (focused) image.retain();
					else image.release();
				}
				
				image = ((HandleItem)items.getChild(i)).activeImage;
				if (image != null) {
					if (focused) image.retain();
					else image.release();
				}
			}
		}
		
		// propagate
		items.setFocused(focused);
	}
	
	@Override
	public boolean handleMouse(boolean select, boolean escape, int x, int y, Gesture gesture) {
		// All pointer input is left to the list.
		return items.handleMouse(select, escape, x, y, gesture);
	}

	@Override
	public boolean handleScroll(int id, boolean tap, float value, int x, int y, Gesture gesture) {
		return items.handleScroll(id, tap, value, x, y, gesture);
	}

	@Override
	public void layout() {
		items.layout();
	}

	@Override
	public boolean handleZoom(float time) {
		return items.handleZoom(time);
	}

	// virtual keyboard events

	@Override
	public boolean keyTyped(KeyState keyState, char value) {
		return items.keyTyped(keyState, value);
	}

	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean push) {
        return items.keyPressed(keyState, key, push);
	}

	// drawing

	@Override
	public void setBounds(int left, int top, int width, int height) {
		// look for own changes
		super.setBounds(left, top, width, height);
	
		// propagate
		items.setBounds(left, top, width, height);
	}

	/**
	 * Update and both render passes handle the bar first and then the list.
	 */
	@Override
	public void update(Clock clock) {
		// look for own changes
		super.update(clock);
	
		// propagate
		items.update(clock);
	}

	@Override
	public void renderAfter(Renderer renderer) {
		// look for own changes
		super.renderAfter(renderer);
	
		// propagate
		items.renderAfter(renderer);
	}

	@Override
	public void render(Renderer renderer) {
		// look for own changes
		super.render(renderer);
	
		// propagate
		items.render(renderer);
	}

	@Override
	public IndexedModel getLayer() {
		return getView();
	}

}
