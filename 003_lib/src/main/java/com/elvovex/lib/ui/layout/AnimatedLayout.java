package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.ManualClock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.ExtendedModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.ui.toolkit.spec.AnimatedSpec;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.PaddedContainer;

/**
 * Layout for time-based animations.  Once focused, the time passed on to
 * the child starts counting at zero with the next frame.
 */
public class AnimatedLayout extends PaddedContainer {

	/**
	 * Reused renderer wrapper that reports time relative to startTime to the child.
	 */
	private final TimeStamp clock;
	private final ManualClock timer;
	
	private boolean started;
	private long startTime;
	
	/**
	 * Constructs a new animated layout with the default spec.
	 */
	public AnimatedLayout() {
		this(ToolkitHolder.getInstance().getAnimator());
	}

	/**
	 * Constructs a new animated layout with the specified spec.
	 */
	public AnimatedLayout(AnimatedSpec border) {
		this(border, null);
	}
	
	/**
	 * Constructs a new animated layout with the specified spec and
	 * child (or null for none).
	 */
	public AnimatedLayout(AnimatedSpec border, Component child) {
		super(border);
		this.clock = new TimeStamp();
		this.timer = new ManualClock();
		if (child != null) {
			setChild(child);
		}
		started = false;
		startTime = 0;
	}

	/**
	 * Returns the spec of this animated layout.
	 */
	public AnimatedSpec getSpec() {
		return (AnimatedSpec)super.getExtendedContainer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getAnimator());
	}

	@Override
	public void setFocused(boolean focused) {
		super.setFocused(focused);
		// Gaining focus arms a restart; the next update, propagateState or receiveEvent records
		// its time as zero.
		this.started = focused;
	}

	@Override
	public void update(Clock source) {
		if (started) {
			startTime = source.getMillis();
			started = false;
		}

		// send the animation time to the current child
		super.update(timer.setMillis(source.getMillis() - startTime));
	}

	@Override
	public void render(Renderer renderer) {
		if (started) {
			startTime = renderer.getMillis();
			started = false;
		}

		// send the animation time to the current child
		super.render(this.clock.setState(renderer, renderer.getMillis() - startTime));
	}

	@Override
	public void renderAfter(Renderer renderer) {
		if (started) {
			startTime = renderer.getMillis();
			started = false;
		}

		// send the animation time to the current child
		super.renderAfter(this.clock.setState(renderer, renderer.getMillis() - startTime));
	}

	@Override
	public ExtendedModel getExtendedContainer() {
		return getSpec();
	}

	@Override
	public RichModel getContainer() {
		return getSpec();
	}

	@Override
	public CompositeModel getLayer() {
		return getSpec();
	}

}
