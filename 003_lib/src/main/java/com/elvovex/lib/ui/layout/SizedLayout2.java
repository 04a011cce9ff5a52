package com.elvovex.lib.ui.layout;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.base.ui.toolkit.api.WindowModel;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * A container for a single component whose preferred size is at least the size given by a size processor.
 * The child is always laid out to the full size of the container.
 */
public class SizedLayout2 extends SingleChildContainer {
	
	/**
	 * Default processor: asks for no minimum size, so the model's sizes decide alone.
	 */
	public static final SizeProcessor ZERO_SIZE = new ZeroSizeProcessor();
	
	/**
	 * Processor that asks for at least the current screen size.
	 */
	public static final SizeProcessor SCREEN_SIZE = new ScreenSizeProcessor();

	/**
	 * Never null; setProcessor rejects null, and update() calls it on every tick.
	 */
	private SizeProcessor processor;

	/**
	 * Last size reported by the processor; the preferred sizes never go below it.
	 */
	private int width5 = 0;
	private int height5 = 0;

	/**
	 * Starts true so the first update() lays the child out even when the processor reports 0 x 0.
	 */
	private boolean dirty = true;

	/**
	 * Creates a new sized layout container for the default window model.
	 */
	public SizedLayout2() {
		this(ToolkitHolder.getInstance().getWindowManager(), null);
	}

	/**
	 * Creates a new sized layout container with the zero size processor.
	 */
	public SizedLayout2(WindowModel parent, Component child) {
		this(parent, child, ZERO_SIZE);
	}

	/**
	 * Creates a new sized layout container with the given size processor.
	 */
	public SizedLayout2(WindowModel parent, Component child, SizeProcessor processor) {
		// The processor is set before the child so a null processor fails before any child is
		// attached.
		super(parent);
		setProcessor(processor);
		if (child != null) {
			setChild(child);
		}
	}


	public WindowModel getModel() {
		return (WindowModel)super.getContainer();
	}


	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit, toolkit.getWindowManager());
	}


	/**
	 * Sets the size processor of this container.
	 */
	public void setProcessor(SizeProcessor processor) {
		if (processor != null) {
			this.processor = processor;
		} else {
			throw new RuntimeBootException("Processor cannot be 'null'.");
		}
	}

	
	@Override
	public Component getChildWidget() {
		return super.getChildWidget();
	}
	
	
	@Override
	public void setChild(Component child) {
		super.setChild(child);
	}

	
	@Override
	public int getPreferredWidth() {
		// At least the processor width; with the zero processor this is just the model's count.
		return MathUtil.max(width5, getModel().getMinWidth());
	}


	@Override
	public int getWidthAt(int index) {
		return MathUtil.max(width5, getModel().getMinWidth(index));
	}


	@Override
	public int getPreferredHeight() {
		// At least the processor height, taken against the model's selection count.
		return MathUtil.max(height5, getModel().getMinHeight());
	}


	@Override
	public int getHeightAt(int index) {
		return MathUtil.max(height5, getModel().getMinHeight(index));
	}

	
	@Override
	public void childRequestVisibility(Component child) {
		// update layout
		dirty = true;
	}
	
	
	/**
	 * Keeps the child at the container's full size whenever the container is resized.
	 */
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);

		// update child
		Component child = getChildWidget();
		if (child != null) {
			child.setBounds(0, 0, width, height);
		}
	}

	
	@Override
	public void update(Clock clock) {
	    // check for sizes
	    int newWidth = processor.getWidth(this);
	    int newHeight = processor.getHeight(this);
	    
		// check for updated sizes
		if ((newWidth != width5) || (newHeight != height5)) {
			width5 = newWidth;
			height5 = newHeight;
			dirty = true;
			
			// repaint dialog
			requestRepaint();
		}
		
		// The child is laid out after the parent's update so it picks up the current width and
		// height.
		super.update(clock);

		// update layout
		if (dirty) {
			// update size
			Component child = getChildWidget();
			if (child != null) {
				child.setBounds(0, 0, getWidth(), getHeight());
			}
			
			dirty = false;
		}
	}


	@Override
	public RichModel getContainer() {
		return getModel();
	}


	@Override
	public CompositeModel getLayer() {
		return getModel();
	}

}
