/*
 * Shows one content component at a time: the one at selectedIndex, where -1 means none. A parallel
 * RadioGroupLayer holds one RadioItem button per content child, and the add and remove methods
 * keep the two lists aligned by index. setSelectedIndex clamps the index, re-enables the
 * previously selected item, disables the new one and then notifies the listener. Sizing, hit
 * testing, updating and painting use only the selected child. The layer's items are painted after
 * the content and are hit-tested when the child misses. setLayer binds this group's style first
 * and then has the layer bind each item.
 */
package com.elvovex.lib.scroll;

import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.core.gui.toolkit.api.Grouping;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.base.gui.toolkit.style.control.Style;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.ui.layout.AbstractGroup;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

public class RadioGroup extends AbstractGroup {

	/**
	 * Holds one RadioItem for each content child, at the same index; RadioItem reads this field
	 * and selectedIndex directly through package access.
	 */
	RadioGroupLayer layer2;
	/**
	 * Only one listener is kept; setListener replaces it, and null turns notification off.
	 */
	SelectionListener listener; // TODO: should use some list of listeners - here we do not need a true observer!
	/**
	 * Written both by setSelectedIndex and by RadioItem's input handlers when an item is pushed.
	 */
	int selectedIndex = -1;
	
	public RadioGroup() {
		this(ToolkitHolder.getInstance().getImageLoader());
	}

	public RadioGroup(Style style) {
		// The default capacity hint for children is 32.
		this(style, 32);
	}

	public RadioGroup(Style style, int approxChildCount) {
		super(style, approxChildCount);
		// Created after super so the layer's constructor can read getStyle().getGroupStyle() from
		// the grouping that super has just stored.
		this.layer2 = new RadioGroupLayer(this, approxChildCount);
	}

	public Style getStyle() {
		// The cast holds only if the grouping given at construction is a Style.
		return (Style)super.getGrouping();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		// The two-argument setLayer binds this group. layoutChildren then binds the layer and each
		// item, which is the only path because the layer's own setLayer(Toolkit) throws.
		this.setLayer(toolkit, toolkit.getImageLoader());
		layer2.layoutChildren(toolkit, this);
	}

	@Override
	public void addChild(Component child) {
		// A plain child gets a button with no text and no images.
		this.addItemWithActions(child, null, null, null);
	}

	public void addItemWithText(Component child, CharSequence text) {
		this.addItemWithActions(child, text, null, null);
	}
	
	public void addItemWithActions(Component child, CharSequence text, Surface pushImage, Surface rollImage) {
		// The button is added before the content child, so index i names the same entry in both
		// lists.
		layer2.addChild(new RadioItem(this, text, pushImage, rollImage));
		super.addChild(child);
	}
	
	@Override
	public void removeChildAt(int index) {
		// Keeps the selection on the same entry. With 3 selected, removing 1 gives 2, removing 3
		// gives -1 and removing 5 leaves 3.
		if (selectedIndex == index) {
			selectedIndex = -1;
		} else if (selectedIndex > index) {
			selectedIndex--;
		}

		// Both lists are cut at the same index so that they stay aligned.
		layer2.removeChildAt(index);
		super.removeChildAt(index);
	}

	@Override
	public void removeAllChildren() {
		selectedIndex = -1;
		layer2.removeAllChildren();
		super.removeAllChildren();
	}

	/** Sets the listener told of selection changes. */
	public void setListener(SelectionListener listener) {
		this.listener = listener;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	public Component getSelectedItem() {
		// Returns null when nothing is selected.
		if (selectedIndex >= 0) {
			return this.getChild(selectedIndex);
		} else {
			return null;
		}
	}
	
	/**
	 * Clamps to -1 through count-1. With 4 items, 7 becomes 3 and -5 becomes -1; with no items,
	 * any index becomes -1. A repaint is requested even when the index is unchanged.
	 */
	public void setSelectedIndex(int index) {
		// clamp index
		if (index < -1) {
			index = -1;
		} else if (index >= layer2.getChildCount()) {
			index = layer2.getChildCount()-1;
		}
			
		if (index != selectedIndex) {
			if (selectedIndex >= 0) {
				// The old button goes back to ENABLED; the selected button is kept DISABLED, which
				// makes RadioItem's handlers ignore input on it.
				layer2.getChild(selectedIndex).propagateState(Enablement.ENABLED); // TODO: when not focused, select gray?

				// notify the focused component if it lies within this group
				Pane pane = this.getScreen();
				if (pane != null) {
					Component focus = pane.getFocus();
					// A focused component inside this group is asked to lay out again because the
					// visible content is about to change.
					if (focus != null && focus.hasParent(this, true)) {
						focus.requestLayout();
					}
				}
			}

			selectedIndex = index;			
			
			if (selectedIndex >= 0) {
				layer2.getChild(selectedIndex).propagateState(Enablement.DISABLED); // TODO: when not focused, select gray?
			}
	
			if (listener != null) {
				// Called after selectedIndex is stored, so the listener sees the new value.
				listener.selectionChanged();
			}
		}
		
		// refresh
		this.requestRepaint();
	}

	@Override
	public void setFocused(boolean focus) {
		super.setFocused(focus);
		layer2.setFocused(focus);
	}
	
	@Override
	public final int getPreferredWidth() {
		int childWidth = 0;
		int selected = getSelectedIndex();
		if (selected >= 0) {
			Component child = this.getChild(selected);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int width = child.getPreferredWidth();
				if (width > childWidth) { 
					childWidth= width; // TODO: maybe this should take width from RadioItem (layer 2) instead?
				}
			}
		}
		
		// add padding and take maximum...
		return MathUtil.max(childWidth + getStyle().getPaddingLeft() + getStyle().getPaddingRight(), getStyle().getMinWidth());
	}

	@Override
	public final int getWidthAt(int height) {
		int childWidth = 0;
		int selected = getSelectedIndex();
		if (selected >= 0) {
			Component child = this.getChild(selected);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int width = child.getWidthAt(height);
				if (width > childWidth) { 
					childWidth= width; // TODO: maybe this should take width from RadioItem (layer 2) instead?
				}
			}
		}
		
		// add padding and take maximum...
		return MathUtil.max(childWidth + getStyle().getPaddingLeft() + getStyle().getPaddingRight(), getStyle().getMinWidth(height));
	}

	@Override
	public final int getPreferredHeight() {
		int childHeight = 0;
		int selected = getSelectedIndex();
		if (selected >= 0) {
			Component child = this.getChild(selected);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int height = child.getPreferredHeight();
				if (height > childHeight) { 
					childHeight= height; // TODO: maybe this should take height from RadioItem (layer 2) instead?
				}
			}
		}

		// add padding and take maximum...
		return MathUtil.max(childHeight + getStyle().getPaddingTop() + getStyle().getPaddingBottom(), getStyle().getMinHeight());
	}

	@Override
	public final int getHeightAt(int width) {
		int childHeight = 0;
		int selected = getSelectedIndex();
		if (selected >= 0) {
			Component child = this.getChild(selected);
			if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
				int height = child.getHeightAt(width);
				if (height > childHeight) { 
					childHeight= height; // TODO: maybe this should take height from RadioItem (layer 2) instead?
				}
			}
		}
		
		// add padding and take maximum...
		return MathUtil.max(childHeight + getStyle().getPaddingTop() + getStyle().getPaddingBottom(), getStyle().getMinHeight(width));
	}

	@Override
	public Component componentAt(int x, int y) {
		// first, check child
		Component result = null;
		int selected = getSelectedIndex();
		if (selected >= 0) {
			Component child = this.getChild(selected);
			if (child.isVisible()) {
				// Converts to the child's coordinates before the test; the layer is tested with
				// the unchanged coordinates because setSize places it at 0,0.
				Component childResult = child.componentAt(x-child.getX(), y-child.getY());
				if (childResult != null) {
					result = childResult;
				} 
			}
		}
		
		// second, check layer (button)
		if (result == null) {
			return layer2.componentAt(x, y);
		} else {
			return result;
		}
	}

	@Override
	public final void childRequestVisibility(Component child) {
		// A visibility change only repaints; it does not re-layout.
		this.requestRepaint();
	}

	// ***********************************************
	// * Layouting
	// ***********************************************

	@Override
	public void setSize(int width, int height) {
		// The layer covers the whole group. Every content child, not just the selected one, gets
		// the padded inner area, so switching selection needs no new layout. For 200x100 with
		// padding 10/10 left and right and 5/5 top and bottom, each child is placed at (10,5) with
		// size 180x90.
		super.setSize(width, height);
		
		// first, layout layer
		layer2.setBounds(0, 0, width, height);

		// second, layout the child
		int paddingLeft = getStyle().getPaddingLeft();
		int paddingTop = getStyle().getPaddingTop();
		int paddedWidth = width-(paddingLeft+getStyle().getPaddingRight());
		int paddedHeight = height-(paddingTop+getStyle().getPaddingBottom());
		int count = this.getChildCount();
		for (int i=0; i<count; i++) {
			this.getChild(i).setBounds(paddingLeft, paddingTop, paddedWidth, paddedHeight);
		}
	}

	// ***********************************************
	// * Rendering
	// ***********************************************

	@Override
	public void update(Clock timer) {
		// update child only TODO: maybe layer should listen to updates as well?!
		int selected = getSelectedIndex();
		if (selected >= 0) {
			Component child = this.getChild(selected);
			if (child.isVisible()) {
				child.update(timer);
			}
		}
	}
	
	@Override
	public void renderAfter(Renderer renderer) {
		// The layer's items are drawn after the content pass, so they appear on top of it.
		super.renderAfter(renderer);

		// paint layer
		layer2.renderAfter(renderer);
	}

	@Override
	public void paintChildBelow(Renderer renderer, Component child) {
		// render selected only
		if (child == this.getSelectedItem()) {
			child.renderAfter(renderer);
		}
	}

	@Override
	public void render(Renderer renderer) {
		// Same order as renderAfter: content first, then the layer's items.
		super.render(renderer);

		// paint layer
		layer2.render(renderer);
	}

	@Override
	public void paintChildAbove(Renderer renderer, Component child) {
		// render selected only
		if (child == this.getSelectedItem()) {
			child.render(renderer);
		}
	}

	// ***********************************************
	// * Model
	// ***********************************************

	@Override
	public Grouping getGrouping() {
		// getGrouping and getLayer both return the same Style.
		return this.getStyle();
	}

	@Override
	public CompositeModel getLayer() {
		return this.getStyle();
	}

}
