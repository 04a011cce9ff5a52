/*
 * Abstract single-child container whose Selection model supplies the insets (getStart, getEnd,
 * getRow, getColumn), the minimum sizes and the inside test. Subclasses decide which axes scroll.
 * A point reaches the child only if it also lies within the insets on each scrolling axis. When
 * the child asks for visibility, a flag is set, and the next update re-applies the current size.
 * The clipped flag, set by updateClipping, decides whether render limits the renderer to the inset
 * area around the child.
 */
package com.elvovex.lib.scroll;

import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.core.ui.toolkit.spi.state.Selection;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

public abstract class ScrollableGroup extends SingleChildContainer {

	/**
	 * Set true at construction and read through isSized.
	 */
	private boolean sized; // TODO: rename
	/**
	 * Written by updateClipping and read twice in render.
	 */
	private boolean clipped = false;
	/**
	 * Starts true so the first update re-applies the size.
	 */
	private boolean redraw = true;

	protected ScrollableGroup(Selection model) {
		super(model);
		this.sized = true;
	}

	public Selection getScrollModel() {
		return (Selection)super.getContainer();
	}

	public boolean isSized() {
		return sized;
	}

	public abstract boolean isHorizontalScroll();
	public abstract boolean isVerticalScroll();
	
	// ***********************************************
	// * Layouting
	// ***********************************************

	@Override
	public void setFocused(boolean focused) {
		super.setFocused(focused);

		// focus lost, reset scroll model state...
		if (!focused) {
			// Losing focus clears the model's selection state.
			this.getScrollModel().clearSelection();
		}
	}

	public boolean isInside(int x, int y) {
		return this.getScrollModel().isInside(x, y);
	}

	@Override
	public final Component getChildWidget() {
		return super.getChildWidget();
	}

	@Override
	public Component componentAt(int x, int y) {
		// With horizontal scrolling, width 100 and getStart and getEnd both 10: x=50 returns the
		// child's hit, while x=5 or x=95 returns this group. A point outside isInside returns
		// null.
		if (this.isInside(x, y)) {
			// check child
			Component result = super.componentAt(x, y);
			if (result != null) {
				// compute lay bound
				if ((!this.isHorizontalScroll() || (x >= this.getScrollModel().getStart() && x <= this.getWidth()-this.getScrollModel().getEnd()))
						&& (!this.isVerticalScroll() || (y >= this.getScrollModel().getRow() && y <= this.getHeight()-this.getScrollModel().getColumn()))) {
					// use local
					return result;
				} else {
					// use this
					return this;
				}
			} else {
				// use this
				return this;
			}
		} else {
			// outside of bounds
			return null;
		}
	}

	@Override
	public void setChild(Component child) {
		super.setChild(child);
	}

	@Override
	public int getPreferredWidth() {
		return this.getScrollModel().getMinWidth();
	}

	@Override
	public int getWidthAt(int height) {
		return this.getScrollModel().getMinWidth(height);
	}

	@Override
	public int getPreferredHeight() {
		return this.getScrollModel().getMinHeight();
	}

	@Override
	public int getHeightAt(int width) {
		return this.getScrollModel().getMinHeight(width);
	}

	@Override
	public void childRequestVisibility(Component child) {
		// Only marks the need; update performs the resize.
		this.redraw = true; // NOTE: resizing is done in the next update step
	}

	/**
	 * Leaves clipped unchanged when there is no screen. A group at the absolute origin, with all
	 * insets zero and the screen's size, is never clipped, even if its child is larger. Otherwise
	 * it is clipped only when the child is wider or taller than this group.
	 */
	protected void updateClipping() {
		Pane screen = this.getScreen();
		int w = this.getWidth();
		int h = this.getHeight();
		
		// top-level container w/o border, set unclipped
		if (screen != null) {
			if (this.getAbsoluteX() == 0 && this.getAbsoluteY() == 0 && this.getScrollModel().getStart() == 0 && this.getScrollModel().getEnd() == 0 && this.getScrollModel().getRow() == 0 && this.getScrollModel().getColumn() == 0 && screen.getWidth() == w && screen.getHeight() == h) {
				clipped = false;
			} else if (this.getChildWidget() != null && (this.getChildWidget().getWidth() > w || this.getChildWidget().getHeight() > h)) {
				clipped = true;
			} else {
				// false if the child is equal or smaller in dimensions to this component
				clipped = false;
			}
		}
	}
	
	// ***********************************************
	// * Rendering
	// ***********************************************

	@Override
	public void update(Clock timer) {
		super.update(timer);

		if (redraw) {
			// Re-applying the same size runs the size logic again so any changes to the child are
			// taken into account.
			this.setSize(this.getWidth(), this.getHeight()); // NOTE: this checks resizing, etc
			redraw = false;
		}
	}

	@Override
	public void render(Renderer renderer) {
		// The model's onItemAction receives the renderer before the child is painted.
		this.getScrollModel().onItemAction(renderer);
		
		if (clipped) {
			// Bounds run from getStart to width minus getEnd, and from getRow to height minus
			// getColumn.
			renderer.setBounds(this.getScrollModel().getStart(), this.getWidth()-this.getScrollModel().getEnd(), this.getScrollModel().getRow(), this.getHeight()-this.getScrollModel().getColumn());
		}

		Component child = this.getChildWidget();
		if (child != null && child.isVisible()) {
			renderer.translate(child.getX(), child.getY());
			this.paintBefore(renderer, child);
			renderer.finish();
		}

		if (clipped) {
			// Paired with the setBounds above; both use the same clipped value because nothing in
			// render changes it.
			renderer.release3();
		}
	}

	// ***********************************************
	// * Model
	// ***********************************************

	@Override
	public RichModel getContainer() {
		// getContainer and getLayer both return the Selection model.
		return this.getScrollModel();
	}

	@Override
	public CompositeModel getLayer() {
		return this.getScrollModel();
	}

}
