/*
 * Holds one element at explicit coordinates inside a screen container and sizes itself to cover
 * both the container and the element's far edge. Preferred sizes take the larger of the
 * container's size and the element's x+width or y+height, and ignore the element when it is gone.
 * A content change only marks the layout dirty. The next update then re-applies the element's
 * current bounds, and doLayout leaves the element where it is.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.gui.style.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.core.gui.style.screen.part.layout.ScreenContainer;
import com.elvovex.lib.core.gui.widget.element.Element;
import com.elvovex.lib.core.gui.widget.element.LayoutWrapper;
import com.elvovex.lib.core.gui.widget.property.Visibility;

public class MarginLayout extends LayoutWrapper {

	/**
	 * Starts true so the first update re-applies the content's bounds; invalidateContent sets it
	 * and update clears it.
	 */
	private boolean dirty = true;

	public MarginLayout() {
		this(Toolkit2.instance().getContainer(), null, 0, 0, 0, 0);
	}

	public MarginLayout(ScreenContainer container, Element item, int x, int y, int width, int height) {
		super(container);
		if (item != null) {
			setItemBounds(item, x, y, width, height);
		}
	}

	public ScreenContainer getLayoutImpl() {
		return (ScreenContainer)super.asGenericLayout();
	}

	@Override
	public void visit(ElementVisitor visitor) {
		attachItem(visitor, visitor.getContainer());
	}

	@Override
	public void setContent(Element item) {
		// Places the item at the origin at its own preferred size, while setItemBounds takes any
		// position.
		setItemBounds(item, 0, 0, item.getPreferredWidth(), item.getPreferredHeight());
	}

	public void setItemBounds(Element item, int x, int y, int width, int height) {
		item.setBounds(x, y, width, height);
		super.setContent(item);
	}

	public void updateBounds(int x, int y, int width, int height) {
		Element item = getContent();
		// Content must already be set, since the item is read without a null check. setBounds is
		// skipped when all four values already match.
		if (x != item.getX() || y != item.getY() || width != item.getWidth() || height != item.getHeight()) {
			item.setBounds(x, y, width, height);
		}
	}

	@Override
	public int getPreferredWidth() {
		Element item = getContent();
		if ((item != null) && (item.getVisibility() != Visibility.INVISIBLE_GONE)) {
			// Example: an item at x=40 with width 100 in a container 120 wide gives 140, and in a
			// container 200 wide it gives 200.
			int w = item.getX() + item.getWidth();
			int layoutWidth = getLayoutImpl().getWidth();
			return (layoutWidth > w) ? layoutWidth : w;
		} else {
			return getLayoutImpl().getWidth();
		}
	}

	@Override
	public int getHeightForWidth(int width) {
		int h = getPreferredHeight();
		// The larger of the preferred height and the container's getColumnWidth value for this
		// width is returned.
		int altHeight = getLayoutImpl().getColumnWidth(width);
		return (altHeight > h) ? altHeight : h;
	}

	@Override
	public int getPreferredHeight() {
		Element item = getContent();
		if ((item != null) && (item.getVisibility() != Visibility.INVISIBLE_GONE)) {
			int h = item.getY() + item.getHeight();
			int layoutHeight = getLayoutImpl().getHeight();
			return (layoutHeight > h) ? layoutHeight : h;
		} else {
			return getLayoutImpl().getHeight();
		}
	}

	@Override
	public int getWidthForHeight(int height) {
		int w = getPreferredWidth();
		int altWidth = getLayoutImpl().getRowHeight(height);
		return (altWidth > w) ? altWidth : w;
	}

	@Override
	public final void invalidateContent(Element item) {
		dirty = true;
	}

	@Override
	public void doLayout(int width, int height) {
		super.doLayout(width, height);
		// item bounds are checked for update in update(...)
	}

	@Override
	public void update(TimeSource time) {
		// check if re-layout needed
		super.update(time);
		if (dirty) {
			// for re-layout to refresh this kind of layout we just re-apply the item's current bounds!
			Element item = getContent();
			if (item != null) {
				item.setBounds(item.getX(), item.getY(), item.getWidth(), item.getHeight());
			}
			dirty = false;
		}
	}

	@Override
	public Element getContent() {
		return super.getContent();
	}
	
	@Override
	public ScreenGroup asGenericLayout() {
		return getLayoutImpl();
	}

	@Override
	public CompositeScreen asLayout() {
		return getLayoutImpl();
	}	
}
