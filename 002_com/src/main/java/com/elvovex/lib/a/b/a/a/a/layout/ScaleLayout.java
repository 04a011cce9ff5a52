/*
 * Shows one component inside a screen scaler and maps sizes, hit tests, offsets and drawing
 * through an optional Animation. Without an Animation, sizing, hit testing and drawing fall back
 * to the plain wrapper. With one, preferred sizes grow by the animation's current horizontal or
 * vertical factor, and doLayout gives the content the layout size divided by those factors. Hit
 * points are mapped through valueAt and reverseValueAt before the superclass looks them up. update
 * advances a running animation and requests a layout when it reports a change, and drawing puts
 * the content's own pass between two scaler draw calls.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.transition.Animation;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.gui.style.Toolkit2;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.core.gui.style.screen.part.layout.ScreenScaler;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.gui.widget.element.LayoutParent;
import com.elvovex.lib.core.gui.widget.element.LayoutWrapper;
import com.elvovex.lib.core.gui.widget.property.Visibility;
import com.elvovex.lib.math.MathUtil;

public class ScaleLayout extends LayoutWrapper {
 
	/**
	 * Null turns scaling off: sizes use a factor of 1.0, and drawing and hit tests go straight to
	 * the superclass.
	 */
	private Animation scaler;
	/**
	 * Passed to every scaler call. It is true by default, set by start, cleared by stop, and
	 * replaced by attachItem.
	 */
	private boolean keepAspect;
	/**
	 * Read only in the drawing passes, and only while keepAspect is true.
	 */
	private boolean clip;

	public ScaleLayout() {
		this(Toolkit2.instance().getScaleRoot(), null);
	}
	
	public ScaleLayout(Animation scaler) { 
		this(Toolkit2.instance().getScaleRoot(), scaler, null);
	}

	public ScaleLayout(Animation scaler, Component item) {
		this(Toolkit2.instance().getScaleRoot(), scaler, item);
	}

	public ScaleLayout(ScreenScaler target, Animation scaler) {
		this(target, scaler, null);
	}

	public ScaleLayout(ScreenScaler target, Animation scaler, Component item) {
		super(target);
		setScaler(scaler);
		this.keepAspect = true;
		this.clip = false;
		if (item != null) {
			setContent(item);
		}
	}

	public ScreenScaler getTarget() {
		return (ScreenScaler)super.asGenericLayout();
	}

	@Override
	public void visit(Toolkit visitor) {
		attachItem(visitor, visitor.getScaleRoot());
	}

	public void setScaler(Animation scaler) {
		this.scaler = scaler;
	}
	
	/**
	 * Restarts the scaler exactly as start does; the two differ only in leaving keepAspect false
	 * here and true there.
	 */
	public void stop() {
		if (scaler != null) {
			scaler.stop();
			scaler.start();
		}
		this.keepAspect = false;
	}

	public void start() {
		if (scaler != null) {
			scaler.stop();
			scaler.start();
		}
		this.keepAspect = true;
	}
	
	/**
	 * Stops the scaler without restarting it and leaves keepAspect unchanged.
	 */
	public void flush() {
		if (scaler != null) {
			scaler.stop();
		}
	}

	/**
	 * If set while the aspect is kept, the content is not rendered in the unscaled pass.
	 */
	public void setClip(boolean clip) {
		this.clip = clip;
	}

	/**
	 * Returns the element at the given position, mapped through the scaler if one is set.
	 */
	@Override
	public Component getElementAt(int x, int y) {
		if (scaler == null) {
			// no zoom
			return super.getElementAt(x, y);
		} else {
			// Both coordinates go through the scaler with the parent size and this layout's screen
			// rectangle: valueAt gives the new x and reverseValueAt the new y, each rounded to an
			// int.
			LayoutParent parent = getParent();
			int parentWidth = parent.getWidth();
			int parentHeight = parent.getHeight();
			int scaleX = getScreenX();
			int scaleY = getScreenY();
			int scaleWidth = getWidth();
			int scaleHeight = getHeight();
			return super.getElementAt(MathUtil.round(scaler.valueAt(x, y, parentWidth, parentHeight, scaleX, scaleY, scaleWidth, scaleHeight, keepAspect)), 
					                  MathUtil.round(scaler.reverseValueAt(x, y, parentWidth, parentHeight, scaleX, scaleY, scaleWidth, scaleHeight, keepAspect)));
		}
	}

	@Override
	public Component getContent() {
		return super.getContent();
	}

	@Override
	public void setContent(Component item) {
		// Passes the current keepAspect on, so replacing the content keeps the aspect setting but
		// still stops the scaler.
		attachItem(item, keepAspect);
	}

	/**
	 * Sets the content, stops any scaler, and stores the given aspect flag for all later scaler
	 * calls.
	 */
	public void attachItem(Component item, boolean keepAspect) {
		super.setContent(item);
		if (scaler != null) {
			scaler.stop();
		}
		this.keepAspect = keepAspect;
	}

	@Override
	public int getOffsetX(Component item, int minX, int maxX) {
		LayoutParent parent = getParent();
		int parentWidth = parent.getWidth();
		int parentHeight = parent.getHeight();
		int scaleX = getScreenX();
		int scaleY = getScreenY();
		int scaleWidth = getWidth();
		int scaleHeight = getHeight();
		// The scaler maps the negated bounds, and the rounded result is subtracted from this
		// layout's screen x; getOffsetY does the same on the y side with reverseValueAt.
		return scaleX - MathUtil.round(scaler.valueAt(-minX, -maxX, parentWidth, parentHeight, scaleX, scaleY, scaleWidth, scaleHeight, keepAspect));		
	}

	@Override
	public int getOffsetY(Component item, int minX, int maxX) {
		LayoutParent parent = getParent();
		int parentWidth = parent.getWidth();
		int parentHeight = parent.getHeight();
		int scaleX = getScreenX();
		int scaleY = getScreenY();
		int scaleWidth = getWidth();
		int scaleHeight = getHeight();
		return scaleY - MathUtil.round(scaler.reverseValueAt(-minX, -maxX, parentWidth, parentHeight, scaleX, scaleY, scaleWidth, scaleHeight, keepAspect));
	}

	@Override
	public int getPreferredWidth() {
		Component item = getContent();
		int w = getTarget().getWidth();
		if ((item != null) && (item.getVisibility() != Visibility.INVISIBLE_GONE)) {
			// Example: preferred width 80 at factor 1.5 gives 120, which wins over a 100-wide
			// target; the cast truncates rather than rounds.
			int childWidth = (int)(item.getPreferredWidth() * ((scaler != null) ? scaler.valueAtTime(keepAspect) : 1.0F));
			w = (w > childWidth) ? w : childWidth;
		}
		return w;
	}

	@Override
	public int getHeightForWidth(int width) {
		Component item = getContent();
		int h = getTarget().getColumnWidth(width);
		if ((item != null) && (item.getVisibility() != Visibility.INVISIBLE_GONE)) {
			int childHeight = (int)(item.getHeightForWidth(width) * ((scaler != null) ? scaler.valueAtTime(keepAspect) : 1.0F));
			h = (h > childHeight) ? h : childHeight;
		}
		return h;
	}

	@Override
	public int getPreferredHeight() {
		Component item = getContent();
		int h = getTarget().getHeight();
		if ((item != null) && (item.getVisibility() != Visibility.INVISIBLE_GONE)) {
			// Preferred height is scaled by reverseValueAtTime, while preferred width uses
			// valueAtTime.
			int childHeight = (int)(item.getPreferredHeight() * ((scaler != null) ? scaler.reverseValueAtTime(keepAspect) : 1.0F));
			h = (h > childHeight) ? h : childHeight;
		}
		return h;
	}

	@Override
	public int getWidthForHeight(int height) {
		Component item = getContent();
		int w = getTarget().getRowHeight(height);
		if ((item != null) && (item.getVisibility() != Visibility.INVISIBLE_GONE)) {
			int childWidth = (int)(item.getWidthForHeight(height) * ((scaler != null) ? scaler.reverseValueAtTime(keepAspect) : 1.0F));
			w = (w > childWidth) ? w : childWidth;
		}
		return w;
	}

	@Override
	public void invalidateContent(Component item) {
		invalidateLayout();
	}

	@Override
	public void doLayout(int width, int height) {
		super.doLayout(width, height);
		Component item = getContent();
		// Example: width 300 at factor 1.5 gives the content 200. The division is in float, so a
		// factor of 0 gives infinity, which the cast turns into Integer.MAX_VALUE.
		if (item != null) {
			// the content gets the unscaled size
			item.setBounds(0, 0, (int)(width / ((scaler != null) ? scaler.valueAtTime(keepAspect) : 1.0F)), (int)(height / ((scaler != null) ? scaler.reverseValueAtTime(keepAspect) : 1.0F)));
		}
	}

	@Override
	public final void update(TimeSource time) {
		// first handle children
		super.update(time);
		
		// handle scaler
		boolean relayout;
		// A missing or stopped scaler never triggers a relayout; a running one does only when its
		// update returns true for the current seconds.
		if (scaler != null) {
			if (scaler.isRunning()) {
				relayout = scaler.update(time.getSeconds());
			} else {
				relayout = false;
			}
		} else {
			relayout = false;
		}
		
		// layout needed?
		if (relayout) {
			invalidateLayout();
		}
	}
	
	@Override
	public void advance(Renderer source) {
		// check if rendered natively or on a scaled canvas?
		if (scaler == null) {
			// render natively without scaler
			super.advance(source);
		} else {
			// While the scaler runs, this pass draws nothing; the animating case is drawn by
			// updateTimed.
			if (!scaler.isRunning()) {
			    LayoutParent parent = getParent();
				int parentWidth = parent.getWidth();
				int parentHeight = parent.getHeight();
				int scaleX = getScreenX();
				int scaleY = getScreenY();
				int scaleWidth = getWidth();
				int scaleHeight = getHeight();
				// render canvas 1
				scaler.draw(source, parentWidth, parentHeight, scaleX, scaleY, scaleWidth, scaleHeight, keepAspect);
				// The content is skipped only when both keepAspect and clip are true, as setClip
				// describes.
				if ((!keepAspect) || (!clip)) {
					// render on original canvas
					super.advance(source);
				}
				// render canvas 2
				scaler.draw(source, keepAspect);
			}
		}
	}

	@Override
	public void updateTimed(Renderer source) {
		// check if render scaled or natively?
		if (scaler == null) {
			// render natively without scaler
			super.updateTimed(source);
		} else {
			if (!scaler.isRunning()) {
			    LayoutParent parent = getParent();
				int parentWidth = parent.getWidth();
				int parentHeight = parent.getHeight();
				int scaleX = getScreenX();
				int scaleY = getScreenY();
				int scaleWidth = getWidth();
				int scaleHeight = getHeight();
				// render canvas 1 with clip or without
				scaler.draw(source, parentWidth, parentHeight, scaleX, scaleY, scaleWidth, scaleHeight, keepAspect);
				if ((!keepAspect) || (!clip)) {
					super.updateTimed(source);
				}
				// render canvas 2
				scaler.draw(source, keepAspect);

			} else {
				// animating!
			    LayoutParent parent = getParent();
				int parentWidth = parent.getWidth();
				int parentHeight = parent.getHeight();
				int scaleX = getScreenX();
				int scaleY = getScreenY();
				int scaleWidth = getWidth();
				int scaleHeight = getHeight();
				// With no content the animating branch draws nothing; otherwise both the
				// superclass advance and updateTimed run between the two scaler draws.
				if (getContent() != null) {
					// render canvas 1 with clip or without
					scaler.draw(source, parentWidth, parentHeight, scaleX, scaleY, scaleWidth, scaleHeight, keepAspect);
					super.advance(source);
					super.updateTimed(source);
					// render canvas 2
					scaler.draw(source, keepAspect);
				}
			}
		}
	}
	
	@Override
	public RichModel asGenericLayout() {
		return getTarget();
	}
	
	@Override
	public CompositeModel asLayout() {
		return getTarget();
	}	
}
