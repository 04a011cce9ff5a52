/*
 * Wraps one child and insets it by left, right, top and bottom amounts that a BoundsProcessor
 * supplies. The amounts are computed once in the constructor and again on each update(clock); when
 * any of them differs from the stored value, the layout stores all four, requests a repaint and
 * informs the listener if one is set. Measuring methods add the stored amounts to the child's
 * size, and setSize places the child inside them. A processor swapped in later takes effect only
 * at the next update.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.base.gui.toolkit.design.DragHandler;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Pads its content by amounts that a processor recomputes on every update.
 */
public class ProcessedLayout extends SingleChildContainer {

	/** Some commonly used processors. */
	public static final BoundsProcessor ZERO_PROCESSOR = new ZeroProcessor(); 
	/**
	 * Neither shared processor keeps any state, so one instance can serve every layout.
	 */
	public static final BoundsProcessor AUTO_PROCESSOR = new AutoProcessor(); 
	
	/** Listener */
	private BoundsListener listener;
	
	/** Processor */
	private BoundsProcessor processor; 
	
	
	/** Creates a ProcessedLayout using platform toolkit. */
	public ProcessedLayout() {
		this(ToolkitHolder.getInstance().getDragHandler());
	}

	/** Creates a ProcessedLayout with given drag handler. */
	public ProcessedLayout(DragHandler drag) {
		this(drag, (Component)null);
	}

	/** Creates a ProcessedLayout with given drag handler and component. */
	public ProcessedLayout(DragHandler drag, Component content) {
		// Without an explicit processor the layout uses ZERO_PROCESSOR, so all four amounts start
		// at 0.
		this(drag, content, ZERO_PROCESSOR);
	}

	/** Creates a ProcessedLayout with given drag handler and component with given processor. */
	public ProcessedLayout(DragHandler drag, Component content, BoundsProcessor processor) {
		super(drag);
		// The initial padding is computed here, so measuring before the first update already uses
		// the processor's values.
		this.left = processor.computeLeft(this);
		this.right = processor.computeRight(this);
		this.top = processor.computeTop(this);
		this.bottom = processor.computeBottom(this);
		this.setProcessor(processor);
		if (content != null) {
			setChild(content);
		}
	}

	/** Gets the drag handler. */
	public DragHandler getElement() {
		// setLayer below passes the toolkit's drag handler, matching the type this cast expects.
		return (DragHandler)super.getContainer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getDragHandler());
	}

	/** Current padding. */
	private int left;
	private int right;
	private int top;
	private int bottom;
	
	
	/** Sets the padding processor. */
	public ProcessedLayout setProcessor(BoundsProcessor processor) {
		// update calls the processor on every pass, so a null processor is refused with an
		// exception here.
		if (processor == null) {
			throw new RuntimeBootException("Processor cannot be 'null'.");
		}
		// The stored padding is not recomputed here; the new processor's values apply at the next
		// update.
		this.processor = processor;

		// Returns this so calls can be chained.
		return this;
	}

	/** Gets the component. */
	@Override
	public Component getChildWidget() {
		return super.getChildWidget();
	}
	
	/** Sets the component. */
	@Override
	public void setChild(Component content) {
		super.setChild(content);
	}
	
	@Override
	public int getPreferredWidth() {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			// Example: a child preferring 300 with left 10 and right 10 reports 320, unless the
			// element minimum is larger.
			return MathUtil.max(getElement().getMinWidth(), component.getPreferredWidth() + left + right);
		} else {
			return getElement().getMinWidth();
		}
	}

	@Override
	public int getWidthAt(int height) {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			// The height left for the child is reduced by top and bottom before its width is
			// asked; height 100 with top 24 and bottom 0 gives the child 76.
			return MathUtil.max(getElement().getMinWidth(height), component.getWidthAt(height - top - bottom) + left + right);
		} else {
			return getElement().getMinWidth(height);
		}
	}

	@Override
	public int getPreferredHeight() {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			return MathUtil.max(getElement().getMinHeight(), component.getPreferredHeight() + top + bottom);
		} else {
			return getElement().getMinHeight();
		}
	}

	@Override
	public int getHeightAt(int width) {
		Component component = getChildWidget();
		if (component != null && component.getVisibility() != Visibility.INVISIBLE_GONE) {
			// Mirror of getWidthAt: left and right are taken off the width before the child's
			// height is asked, then top and bottom are added.
			return MathUtil.max(getElement().getMinHeight(width), component.getHeightAt(width - left - right) + top + bottom);
		} else {
			return getElement().getMinHeight(width);
		}
	}

	@Override
	public void childRequestVisibility(Component component) {
		requestRepaint();
	}

	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		Component component = getChildWidget();
		if (component != null) {
			// The child is inset by the stored padding, so values update has not refreshed yet
			// still apply here.
			component.setBounds(left, top, width - left - right, height - top - bottom);
		}
	}

	@Override
	public void update(Clock clock) {
		// All four sides are recomputed on every update, so a processor that reads the viewport
		// follows orientation changes without any other trigger.
		int newLeft = processor.computeLeft(this);
		int newRight = processor.computeRight(this);
		int newTop = processor.computeTop(this);
		int newBottom = processor.computeBottom(this);
		// Only a real change stores, repaints and notifies; a steady processor costs just the four
		// compute calls.
		if (newLeft != left || newRight != right || newTop != top || newBottom != bottom) {
			// update bounds
			this.left = newLeft;
			this.right = newRight;
			this.top = newTop;
			this.bottom = newBottom;
			
			// repaint with new bounds
			this.requestRepaint();
			
			// inform listener
			if (listener != null) listener.onBoundsChanged(newLeft, newRight, newTop, newBottom);
		}
		// The parent's update runs whether or not the padding changed.
		super.update(clock);
	}

	}
