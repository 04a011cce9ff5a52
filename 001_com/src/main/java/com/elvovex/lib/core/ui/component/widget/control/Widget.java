package com.elvovex.lib.core.ui.component.widget.control;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.dropdown.Slider2;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.boot.input.Gesture;

/**
 * Amount control: the current value (shown through the formatter) between step buttons, the
 * decrease buttons on its left and the increase buttons on its right. Pressing a button adds the
 * button's step to the value, kept within min and max, and tells the change listener.
 */
public class Widget extends Slider2 {

	/** Space around and between the parts. */
	private static final int GAP = 4;
	/** Minimum width of the value area. */
	private static final int VALUE_WIDTH = 60;

	private static final int TEXT_COLOR = 0xFFD0D0D0;
	private static final int BUTTON_COLOR = 0x40FFFFFF;
	private static final int PRESSED_COLOR = 0x80FFFFFF;

	private final List<Step> decreaseSteps = new ArrayList<Step>();
	private final List<Step> increaseSteps = new ArrayList<Step>();

	/** The button held down, or null. */
	private Step pressed;

	public Widget() {
		super(ToolkitHolder.getInstance().getParser(), Orientation.HORIZONTAL);
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		// The same slider peer the constructor takes from the platform toolkit.
		setLayer(toolkit.getParser());
	}

	/**
	 * Adds a button left of the value; the buttons keep the order they are added in, the first
	 * one nearest the value.
	 */
	public void addDecreaseButton(int step, String label) {
		decreaseSteps.add(new Step(step, label));
		requestLayout();
	}

	/**
	 * Adds a button right of the value; the first one added sits nearest the value.
	 */
	public void addIncreaseButton(int step, String label) {
		increaseSteps.add(new Step(step, label));
		requestLayout();
	}

	private static TextRenderer getFont() {
		return ViewFactory.getInstance().getNormalFont();
	}

	private static int buttonWidth(Step step) {
		return getFont().widthOf(step.label) + GAP + GAP;
	}

	@Override
	public int getPreferredWidth() {
		int width = VALUE_WIDTH + GAP + GAP;
		for (Step step : decreaseSteps) {
			width += buttonWidth(step) + GAP;
		}
		for (Step step : increaseSteps) {
			width += buttonWidth(step) + GAP;
		}
		return width;
	}

	@Override
	public int getWidthAt(int height) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		return getFont().get() + GAP + GAP;
	}

	@Override
	public int getHeightAt(int width) {
		return getPreferredHeight();
	}

	/**
	 * A new width places the buttons again (the window only sets a component's bounds).
	 */
	@Override
	public void setBounds(int x, int y, int width, int height) {
		boolean resized = width != getWidth();
		super.setBounds(x, y, width, height);
		if (resized) layout();
	}

	/**
	 * Places the buttons: decrease buttons from the value outwards to the left edge, increase
	 * buttons from the value outwards to the right edge.
	 */
	@Override
	public void layout() {
		pressed = null;
		int x = 0;
		for (int i = decreaseSteps.size() - 1; i >= 0; i--) {
			Step step = decreaseSteps.get(i);
			step.x = x;
			step.width = buttonWidth(step);
			x += step.width + GAP;
		}
		x = getWidth();
		for (int i = increaseSteps.size() - 1; i >= 0; i--) {
			Step step = increaseSteps.get(i);
			step.width = buttonWidth(step);
			x -= step.width;
			step.x = x;
			x -= GAP;
		}
	}

	private Step stepAt(int x, int y) {
		if (y < 0 || y >= getHeight()) {
			return null;
		}
		for (Step step : decreaseSteps) {
			if (x >= step.x && x < step.x + step.width) return step;
		}
		for (Step step : increaseSteps) {
			if (x >= step.x && x < step.x + step.width) return step;
		}
		return null;
	}

	@Override
	public boolean handleMouse(boolean down, boolean moved, int x, int y, Gesture gesture) {
		if (getState() == Enablement.DISABLED) {
			pressed = null;
			return false;
		}
		Step step = stepAt(x, y);
		if (down) {
			if (pressed == null && !moved) {
				pressed = step;
			}
			return step != null || pressed != null;
		}
		if (pressed != null && !moved) {
			// released: a click when still over the button that was pressed
			Step clicked = pressed;
			pressed = null;
			if (clicked == step) {
				apply(clicked.amount);
			}
			return true;
		}
		return step != null;
	}

	/**
	 * Adds the amount to the value, kept within min and max; the change listener hears of a change.
	 */
	private void apply(int amount) {
		long target = (long) getValue() + amount;
		if (target > getMax()) target = getMax();
		if (target < getMin()) target = getMin();
		if (target != getValue()) {
			setValue((int) target);
			if (getChangeListener() != null) {
				getChangeListener().run();
			}
		}
	}

	@Override
	public void render(Renderer renderer) {
		TextRenderer font = getFont();
		int height = getHeight();
		int color = getState() == Enablement.DISABLED ? (TEXT_COLOR & 0x00FFFFFF) | 0x60000000 : TEXT_COLOR;
		int left = GAP;
		int right = getWidth() - GAP;
		for (Step step : decreaseSteps) {
			renderer.fillRect(step.x, 0, step.width, height, step == pressed ? PRESSED_COLOR : BUTTON_COLOR);
			font.draw(renderer, step.label, color, step.x, 0, step.width, height, KerningMode.CENTRED, KerningMode.CENTRED);
			left = Math.max(left, step.x + step.width + GAP);
		}
		for (Step step : increaseSteps) {
			renderer.fillRect(step.x, 0, step.width, height, step == pressed ? PRESSED_COLOR : BUTTON_COLOR);
			font.draw(renderer, step.label, color, step.x, 0, step.width, height, KerningMode.CENTRED, KerningMode.CENTRED);
			right = Math.min(right, step.x - GAP);
		}
		font.draw(renderer, getAlignment().format(getValue()), color, left, 0, Math.max(0, right - left), height, KerningMode.CENTRED, KerningMode.CENTRED);
	}

	/** One step button. */
	private static final class Step {
		final int amount;
		final String label;
		int x;
		int width;

		Step(int amount, String label) {
			this.amount = amount;
			this.label = label;
		}
	}

}
