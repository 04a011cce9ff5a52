/*
 * Abstract base for layout items bound to one screen element: the default constructor uses the
 * toolkit root, and visit rebinds to the visitor's root. Time updates do nothing here, and hit
 * testing goes to the bound element.
 */
package com.elvovex.lib.a.b.a.a.layout;

import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.gui.style.Toolkit2;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.demo.element.ScreenElement;
import com.elvovex.lib.core.gui.widget.element.LayoutBase;

public abstract class LayoutItem extends LayoutBase {

	public LayoutItem() {
		this(Toolkit2.instance().getRoot());
	}
	
	public LayoutItem(ScreenElement layout) {
		super(layout);
	}
	
	public ScreenElement getLayout() {
		return (ScreenElement)super.getHitTestable();
	}
	
	@Override
	public void visit(ElementVisitor visitor) {
		setElement(visitor.getRoot());
	}
	
	@Override
	public void update(TimeSource time) {
	}

	@Override
	public void updateTimed(TimedSource timed) {
	}
	
	@Override
	public HitTestable getHitTestable() {
		return getLayout();
	}
}
