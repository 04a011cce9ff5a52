package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.spi.view.Tabs;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.Callback;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Element;
import com.elvovex.lib.gui.container.LongFormatter;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

/**
 * A value box with a row of buttons placed before and after the value.
 */
public class EditBox extends AbstractComponent implements Element {
	
	public EditBox() {
		this(ToolkitHolder.getInstance().getFormatter());
	}
	
	/**
	 * The button row is created before the setters run, because each setter calls
	 * model.refreshEnabled().
	 */
	public EditBox(Tabs formatter) {
		super(formatter);

		// default settings
		model = new ButtonRow(formatter.getLeading(), this);
		setLayout(LongFormatter.DEFAULT);
		// With min and max both 0, setValue(0) leaves the value at 0 until a range is set.
		setMinValue(0);
		setMaxValue(0);
		setValue(0);
	}
	
	public Tabs getModel() {
		return (Tabs) super.getLayer();
	}
	
	@Override
	public void setLayer(Toolkit a_) {
		setLayer(a_.getFormatter());
		model.setLayer(a_);  // forward layer
	}
	
	/**
	 * The value layout.
	 * @return the layout.
	 */
	public LongFormatter getLayout() {
		return layout;
	}
	
	/**
	 * The value layout.
	 * @param layout the layout.
	 */
	public void setLayout(LongFormatter layout) {
		this.layout = layout;
	}

	/**
	 * An optional formatter or null.
	 * @return the formatter.
	 */
	public Callback getFormat() {
		return format;
	}
	
	/**
	 * An optional formatter or null.
	 * @param formatter the formatter.
	 * @return this edit box.
	 */
	public EditBox setFormat(Callback formatter) {
		format = formatter;
		return this;
	}
	
	/**
	 * Adjusts a value. Returns the value unchanged by default.
	 * 
	 * @param value the value.
	 * @return the adjusted value.
	 */
	protected int adjustValue(int value) {
		return value;
	}
	
	// *** API: value ***
	
	/**
	 * The current value.
	 * 
	 * @return the value.
	 */
	public int getValue() {
		return value;
	}
	
	/**
	 * The current value, kept between the minimum and maximum value.
	 * 
	 * @param value the value.
	 */
	public void setValue(int value) {
		// The value is only clamped when it differs, so narrowing the range later does not
		// re-clamp a stored value; e.g. value 10, then setMaxValue(5) still leaves 10.
		if (value != this.value) {
			this.value = MathUtil.clamp(value, minValue, maxValue);
			model.refreshEnabled();  // refresh the buttons
		}
	}
	
	/**
	 * The minimum value.
	 * 
	 * @param value the value.
	 */
	public void setMinValue(int value) {
		// Changing the minimum does not clamp the current value; call setValue afterwards to bring
		// it back into range.
		if (value != minValue) {
			minValue = value;
			model.refreshEnabled();  // refresh the buttons
		}
	}
	
	/**
	 * The maximum value.
	 * 
	 * @param value the value.
	 */
	public void setMaxValue(int value) {
		if (value != maxValue) {
			maxValue = value;
			model.refreshEnabled();  // refresh the buttons
		}
	}
	
	// *** API: handlers ***

	/**
	 * Counts the buttons placed before the value.
	 * 
	 * @return the number of items before.
	 */
	public int countBeforeItems() {
		int count = 0;
		for (int i=0; i<model.getChildCount(); i++) {
			Component child = model.getChild(i);
			if (child instanceof RowButton) {
				RowButton row = (RowButton) child;
				if (row.isMovable()) {
					count++;
				}
			}
		}
		
		return count;
	}

	public void addItemBefore(int position, CharSequence text) {
		addItemBeforeWithHandlers(position, text, null, null);
	}

	/**
	 * Appends after the existing before-buttons, because level equals their count.
	 */
	public void addItemBeforeWithHandlers(int position, CharSequence text, Surface imageUp, Surface imageDown) {
		insertItemBefore(countBeforeItems(), position, text, imageUp, imageDown);
	}

	/**
	 * Creates and inserts a new button before the value.
	 * 
	 * @param level the level.
	 * @param position the position index.
	 * @param text the button text.
	 * @param imageUp a button image in up state or null.
	 * @param imageDown a button image in down state or null.
	 */
	public void insertItemBefore(int level, int position, CharSequence text, Surface imageUp, Surface imageDown) {
		// Images are only retained while focused; setFocused retains or releases them all when
		// focus changes, keeping the counts balanced.
		if (focused2) {
			// retain images
			if (imageUp != null) imageUp.retain();
			if (imageDown != null) imageDown.retain();
		}
		
		// create the button
		RowButton button = new RowButton(model, false, position, text, imageUp, imageDown);
		
		// insert into the row
		model.insertChild(countBeforeItems() - level, button);
		model.assignPositions();
		requestRepaint();
	}

	/**
	 * Counts the buttons placed after the value.
	 * 
	 * @return the number of items after.
	 */
	public int countAfterItems() {
		int count = 0;
		for (int i=0; i<model.getChildCount(); i++) {
			Component child = model.getChild(i);
			if (child instanceof RowButton) {
				RowButton row = (RowButton) child;
				if (row.isFixed()) {
					count++;
				}
			}
		}
		
		return count;
	}

	public void addItemAfter(int position, CharSequence text) {
		addItemAfterWithHandlers(position, text, null, null);
	}

	public void addItemAfterWithHandlers(int position, CharSequence text, Surface imageUp, Surface imageDown) {
		insertItemAfter(countAfterItems(), position, text, imageUp, imageDown);
	}

	/**
	 * Creates and inserts a new button after the value.
	 * 
	 * @param level the level.
	 * @param position the position index.
	 * @param text the button text.
	 * @param imageUp an optional button image in up state or null.
	 * @param imageDown an optional button image in down state or null.
	 */
	public void insertItemAfter(int level, int position, CharSequence text, Surface imageUp, Surface imageDown) {
		if (focused2) {
			// retain images
			if (imageUp != null) imageUp.retain();
			if (imageDown != null) imageDown.retain();
		}
		
		// create the button
		RowButton button = new RowButton(model, true, position, text, imageUp, imageDown);
		
		// insert into the row
		model.insertChild(countBeforeItems() + 1 + level, button);
		model.assignPositions();
		requestRepaint();
	}
	
	// *** Element IMPLEMENTATION ***
	
	@Override
	public int getPreferredWidth() {
		// The size is the larger of the value view and the button row in each dimension.
		return MathUtil.max(getModel().getMinWidth(), model.getPreferredWidth());
	}
	
	@Override
	public int getWidthAt(int rowY) {
		return MathUtil.max(getModel().getMinWidth(rowY), model.getWidthAt(rowY));
	}

	@Override
	public int getPreferredHeight() {
		return MathUtil.max(getModel().getMinHeight(), model.getPreferredHeight());
	}

	@Override
	public int getHeightAt(int columnX) {
		return MathUtil.max(getModel().getMinHeight(columnX), model.getHeightAt(columnX));
	}
	
	@Override
	public Component getChild(int index) {
		// The button row is the single child, whatever index is asked for.
		return model;
	}

	@Override
	public int getChildCount() {
		return 1;
	}
	
	@Override
	public Component componentAt(int x, int y) {
		// Points outside the box return null instead of being passed to the row.
		if (contains(x, y)) {
			return model.componentAt(x, y);
		} else {
			return null;
		}
	}


	@Override
	public void receiveEvent(Enablement enablement) {
		super.receiveEvent(enablement);
		model.propagateState(enablement);
	}
	
	@Override
	public void setFocused(boolean focused) {
		super.setFocused(focused);
		// Retain or release only when the focus state really changes, so repeated calls do not
		// unbalance the image reference counts.
		if (focused != focused2) {
			focused2 = focused;
			for (int i=0; i<model.getChildCount(); i++) {
				if (model.getChild(i) instanceof RowButton) {
					RowButton button = (RowButton) model.getChild(i);

					// retain or release images
					if (button.imageUp != null) {
						if (focused) {
							button.imageUp.retain();
						} else {
							button.imageUp.release();
						}
					}
					if (button.imageDown != null) {
						if (focused) {
							button.imageDown.retain();
						} else {
							button.imageDown.release();
						}
					}
				}
			}
		}
		
		// forward to the button row
		model.setFocused(focused);
	}
	
	@Override
	public boolean handleMouse(boolean pressed, boolean pressedChange, int x, int y, Gesture gesture) {
		// forward to the button row
		return model.handleMouse(pressed, pressedChange, x, y, gesture);
	}
	
	@Override
	public boolean handleScroll(int count, boolean input, float z, int x, int y, Gesture gesture) {
		// forward to the button row
		return model.handleScroll(count, input, z, x, y, gesture);
	}
	
	@Override
	public void layout() {
		model.layout();
	}
	
	@Override
	public boolean handleZoom(float zoomFactor) {
		// forward to the button row
		return model.handleZoom(zoomFactor);
	}
	
	@Override
	public boolean keyTyped(KeyState state, char c) {
		// forward to the button row
		return model.keyTyped(state, c);
	}
	
	@Override
	public boolean keyPressed(KeyState state, Key key, boolean pressed) {
		// forward to the button row
		return model.keyPressed(state, key, pressed);
	}
	
	/**
	 * The row gets the same bounds as the box and overlays it completely.
	 */
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		model.setBounds(x, y, width, height);
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);
		model.update(clock);
	}

	@Override
	public void renderAfter(Renderer g) {
		super.renderAfter(g);
		model.renderAfter(g);
	}

	@Override
	public void render(Renderer g) {
		super.render(g);
		model.render(g);
	}

	// *** MODELING ***
	
	@Override
	public IndexedModel getLayer() {
		return getModel();
	}
	
	
	// *** IMPLEMENTATION: attributes ***

	// ui model
	private final ButtonRow model;

	// whether the button images are currently retained
	private boolean focused2 = false;
	
	
	// *** VALUE DATA ***
	
	int value, minValue, maxValue;
	
	// value layout
	private LongFormatter layout;
	private Callback format;
}
