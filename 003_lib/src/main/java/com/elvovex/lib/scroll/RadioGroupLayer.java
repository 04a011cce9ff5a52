/*
 * Holds the RadioItem buttons of one RadioGroup. It is parented to that group and styled by the
 * group style's group style. Its size comes only from the style's minimums. Binding happens
 * through layoutChildren, which RadioGroup.setLayer calls. renderAfter draws the unselected items
 * first and the selected one last, so the selected item is painted over the rest.
 */
package com.elvovex.lib.scroll;

import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.core.gui.toolkit.api.Grouping;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.base.gui.toolkit.style.control.GroupStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AbstractGroup;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

public final class RadioGroupLayer extends AbstractGroup {

	/**
	 * Only RadioGroup creates this layer. setParent lets renderAfter reach the group and its
	 * selected index.
	 */
	RadioGroupLayer(RadioGroup group, int approxChildCount) {
		super(group.getStyle().getGroupStyle(), approxChildCount);
		this.setParent(group);
	}
	
	public GroupStyle getGroupStyle() {
		return (GroupStyle)super.getGrouping();
	}
	
	@Override
	public void setLayer(Toolkit toolkit) {
		// Binding must go through layoutChildren, which needs the owning group.
		throw new RuntimeBootException("Should not be called.");
	}

	/**
	 * The cast in the loop relies on RadioGroup adding nothing but RadioItems to this layer.
	 */
	public void layoutChildren(Toolkit toolkit, RadioGroup group) {
		// bind layer
		super.setLayer(toolkit, group.getStyle().getGroupStyle());
		
		// propagate to children
		for (int i=0; i<this.getChildCount(); i++) {
			((RadioItem)this.getChild(i)).attachTo(toolkit, group);
		}
	}
	
	@Override
	public void addChild(Component child) {
		super.addChild(child);
	}

	@Override
	public void removeChildAt(int index) {
		super.removeChildAt(index);
	}

	@Override
	public void removeAllChildren() {
		super.removeAllChildren();
	}

	@Override
	public int indexOf(Component child) {
		return super.indexOf(child);
	}
	
	@Override
	public int getPreferredWidth() {
		// Sizes ignore the items and come straight from the group style.
		return this.getGroupStyle().getMinWidth();
	}

	@Override
	public int getWidthAt(int height) {
		return this.getGroupStyle().getMinWidth(height);
	}

	@Override
	public int getPreferredHeight() {
		return this.getGroupStyle().getMinHeight();
	}

	@Override
	public int getHeightAt(int width) {
		return this.getGroupStyle().getMinHeight(width);
	}

	@Override
	public void childRequestVisibility(Component child) {
		this.requestRepaint();
	}

	// ***********************************************
	// * Layouting
	// ***********************************************

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		// The style is refreshed after every size change so it can follow the new bounds.
		this.getGroupStyle().refresh();
	}

	// ***********************************************
	// * Rendering
	// ***********************************************

	@Override
	public void renderAfter(Renderer renderer) {
		// Without a parent nothing is drawn, because the selected index is unknown.
		RadioGroup parent = (RadioGroup)this.getParent();
		if (parent != null) {
			int selected = parent.getSelectedIndex();

			// render all unselected first...
			for (int i=this.getChildCount()-1; i>=0; i--) {
				if (i != selected) {
					Component c = this.getChild(i);
					renderer.translate(c.getX(), c.getY());
					this.paintChildBelow(renderer, c);
					renderer.finish();
				}
			}
			
			// render selected
			if (selected >= 0) {
				// Drawn last so it is painted over all the other items.
				Component c = this.getChild(selected);
				renderer.translate(c.getX(), c.getY());
				this.paintChildBelow(renderer, c);
				renderer.finish();
			}
		}
	}

	// ***********************************************
	// * Model
	// ***********************************************

	@Override
	public Grouping getGrouping() {
		// getGrouping and getLayer both return the group style.
		return this.getGroupStyle();
	}

	@Override
	public CompositeModel getLayer() {
		return this.getGroupStyle();
	}

}
