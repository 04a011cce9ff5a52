/*
 * Wraps one element in a screen transition and runs its timed callbacks on a clock that restarts
 * from zero each time the layout is started. After setStarted(true), the next update, advance or
 * updateTimed records that call's seconds as the origin and clears the flag. Every call, that one
 * included, passes the caller's time minus the origin to the superclass, through either the
 * reusable ManualClock or the TimedValue wrapper.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.ManualClock;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.gui.style.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.RootScreenGroup;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.core.gui.style.screen.part.layout.ScreenTransition;
import com.elvovex.lib.core.gui.widget.element.Element;
import com.elvovex.lib.core.gui.widget.element.TimedLayout;

public class AnimatedLayout extends TimedLayout {

	/**
	 * Reused by advance and updateTimed, so the superclass gets the same object on each call, with
	 * its source and seconds replaced.
	 */
	private TimedValue valueFilter = new TimedValue();
	private ManualClock timer = new ManualClock();
	/**
	 * Set by setStarted and cleared by the next timed call, which then stores that call's seconds
	 * in startTime.
	 */
	private boolean started;
	private double startTime;
	
	public AnimatedLayout() {
		this(Toolkit2.instance().getTransitionRoot());
	}
	
	public AnimatedLayout(ScreenTransition target) {
		this(target, null);
	}

	public AnimatedLayout(ScreenTransition target, Element item) {
		super(target);
		if (item != null) {
			setContent(item);
		}
		this.started = false;
		this.startTime = 0.0;
	}
	
	public ScreenTransition getTarget() {
		return (ScreenTransition)super.asRootLayout();
	}
	
	@Override
	public void visit(ElementVisitor visitor) {
		attachItem(visitor, visitor.getTransitionRoot());
	}

	@Override
	public void setStarted(boolean started) {
		super.setStarted(started);
		this.started = started;
	}

	@Override
	public void update(TimeSource time) {
		if (started) {
			startTime = time.getSeconds();	
			started = false;
		}
		// Example: started at 12.5 s, a later update at 14.0 s reaches the superclass as 1.5 s,
		// and the first call after starting always sees 0.
		super.update(timer.setSeconds(time.getSeconds() - startTime));
	}

	@Override
	public void advance(TimedSource source) {
		if (started) {
			startTime = source.getSeconds();	
			started = false;
		}
		super.advance(valueFilter.update(source, source.getSeconds() - startTime));
	}

	@Override
	public void updateTimed(TimedSource source) {
		if (started) {
			startTime = source.getSeconds();	
			started = false;
		}
		super.updateTimed(valueFilter.update(source, source.getSeconds() - startTime));
	}

	@Override
	public RootScreenGroup asRootLayout() {
		return getTarget();
	}
	
	@Override
	public ScreenGroup asGenericLayout() {
		return getTarget();
	}

	@Override
	public CompositeScreen asLayout() {
		return getTarget();
	}	
}
