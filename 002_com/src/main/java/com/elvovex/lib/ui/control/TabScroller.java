/*
 * Wraps the popup's scrolling content and closes the popup when a press on it is released. Sizes
 * and style come from the ComboBox container's scroller style, reached through getTabs. Events for
 * added or removed children are passed up to the owning TabGroup. Hit testing falls back to the
 * scroller itself, so presses outside the content still reach its mouse and touch handlers.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.platform.input.event.ScrollEvent;
import com.elvovex.lib.core.ui.element.option.ButtonMode;
import com.elvovex.lib.core.ui.element.widget.Element;
import com.elvovex.lib.core.ui.element.widget.LayoutWrapper;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.core.ui.style.widget.control.selection.TabScrollerStyle;

public final class TabScroller extends LayoutWrapper {

	private TabGroup owner;

	TabScroller(TabGroup owner, ComboBox container) {
		super(container.getContainer().getScrollerStyle());

		this.owner = owner;
	}

	public TabScrollerStyle getTabs() {
		return (TabScrollerStyle) super.getScreenGroup();
	}

	@Override
    public void updateStyle(ElementVisitor t) {
		throw new RuntimeException("Should not be called.");
	}

	public void updateFrom(ElementVisitor t, ComboBox owner) {
		updateStyle(t, owner.getContainer().getScrollerStyle());
	}
	
	@Override
	public void setContent(Element child) {
		super.setContent(child);
	}

	/**
	 * True between a press and its release; both the mouse handler and the touch handler set and
	 * clear it.
	 */
	private boolean engaged = false;

	@Override
	public int getPreferredWidth() {
		return getTabs().getPreferredWidth();
	}

	@Override
	public int getPreferredWidth(int width) {
		return getTabs().getPreferredWidth(width);
	}

	@Override
	public int getPreferredHeight() {
		return getTabs().getPreferredHeight();
	}

	@Override
	public int getPreferredHeight(int height) {
		return getTabs().getPreferredHeight(height);
	}

	@Override
	public final Element getElementAt(int xm, int ym) {
		Element e = super.getElementAt(xm, ym);
		if (e == null) {
			return this;
		} else {
			return e;
		}
	}
	
	@Override
    public boolean handleMouseButton(boolean left, boolean right, int x, int y) {
		// Unless disabled, every mouse event is consumed. A press sets engaged, and the next event
		// with both buttons up clears it and calls owner.reset(), which closes the popup.
		if (getButtonMode() != ButtonMode.DISABLED) {
			if (!engaged) {
				if (left || right) {
					engaged = true;
				}
			} else {
				if (!left && !right) {
					engaged = false;
					owner.reset();
				}
			}
			return true;
		} else {
			return false;
	    }
	}

	@Override
    public boolean handleTouch(int pid, boolean add, float pressure, int x, int y, ScrollEvent event) {
		if (getButtonMode() != ButtonMode.DISABLED) {
			// Same cycle as the mouse handler, driven by the pointer count: any pointer down sets
			// engaged, and a count back at zero clears it and calls owner.reset().
			if (!engaged) {
				// not pressed
				if (event.getPointerCount() > 0) {
					engaged = true;
				}
			} else {
				// pressed
				if (event.getPointerCount() == 0) {
					engaged = false;
					owner.reset();
				}
			}
			return true;
		} else {
			return false;
	    }
	}
	
	@Override
	public void childAdded(Element element) {
		owner.childAdded(element);
	}

	@Override
	public void childRemoved(Element element) {
		owner.childRemoved(element);
	}
	
	@Override
	public void childChanged(Element element) {
		invalidate();
	}

	@Override
    public void resize(int width, int height) {
		super.resize(width, height);
		
		// Refreshes the style after the size change is applied.
		getTabs().refresh();
	}
	
	@Override
	public ScreenGroup getScreenGroup() {
		return getTabs();
	}
	
	@Override
	public CompositeScreen getCompositeScreen() {
		return getTabs();
	}
}
