/*
 * Holds an integer value within a min..max range and a strip of tab buttons kept in one
 * PageButtonBar, which is the only child reported to the framework. Buttons join a left or a right
 * group, and both group sizes are recounted from the bar on each call. Every change to the value
 * or the range asks the bar to refresh its buttons. Layout, hit testing, input, bounds and timing
 * are forwarded to the bar, and the active flag also switches the images of the buttons on or off.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.platform.input.event.KeyCode;
import com.elvovex.lib.boot.platform.input.event.KeyEvent;
import com.elvovex.lib.boot.platform.input.event.ScrollEvent;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.core.media.image.Image;
import com.elvovex.lib.core.ui.element.option.ButtonMode;
import com.elvovex.lib.core.ui.element.option.SizeMode;
import com.elvovex.lib.app.cache.api.Container;
import com.elvovex.lib.core.ui.element.widget.Element;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.style.Toolkit2;
import com.elvovex.lib.demo.element.Clickable;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.core.ui.style.widget.control.selection.TabPanelStyle;
import com.elvovex.lib.math.MathUtil;

public class TabPanel extends Container {

	private NumberFormatter mode;
	private PageButtonBar tabs;
	private boolean highlighted = false;

	/**
	 * Kept within [min, max] by setValue only; setMin and setMax do not re-clamp a value already
	 * stored.
	 */
	int value;
	int min;
	int max;
	
	public TabPanel() {
		this(Toolkit2.getInstance().getTabPanelStyle());
	}
	
	public TabPanel(int min, int max) {
		this(Toolkit2.getInstance().getTabPanelStyle(), min, max);
	}
	
	public TabPanel(TabPanelStyle elementModel) {
		this(elementModel, NumberFormatter.DEFAULT);
	}
	
	public TabPanel(TabPanelStyle elementModel, NumberFormatter mode) {
		// Defaults the range to 0..100; the no-argument constructor ends up here too.
		this(elementModel, 0, 100, mode);
	}
		
	public TabPanel(TabPanelStyle elementModel, int min, int max) {
		this(elementModel, min, max, NumberFormatter.DEFAULT);
	}

	/**
	 * The bar is created before the setters because each setter calls tabs.updateButtons. The
	 * range is set before the value, so setValue(min) clamps against the new bounds: min 5 and max
	 * 20 give value 5.
	 */
	public TabPanel(TabPanelStyle elementModel, int min, int max, NumberFormatter mode) {
		super(elementModel);
		
		// layout
		this.tabs = new PageButtonBar(elementModel.getLayoutStyle(), this);
		
		// init
		setMin(min);
		setMax(max);
		setValue(min);
		setMode(mode);
	}
	
	public TabPanelStyle getModel() {
		return (TabPanelStyle) super.getStyle();
	}
	
	@Override
    public void updateStyle(ElementVisitor t) {
		setStyle(t.getTabPanelStyle());
			
		tabs.updateStyle(t);
	}

	public int getValue() {
		return value;
	}


	public void setValue(int value) {
		// Clamps against the current bounds, so with range 0..100 a value of 150 stores 100 and -3
		// stores 0.
		this.value = MathUtil.clamp(value, min, max);
		tabs.updateButtons();
	}

	public void setMin(int min) {
		this.min = min;
		tabs.updateButtons();
	}

	public void setMax(int max) {
		this.max = max;
		tabs.updateButtons();
	}

	public NumberFormatter getMode() {
		return mode;
	}

	public void setMode(NumberFormatter mode) {
		this.mode = mode;
	}

	/**
	 * Counts only RadioButton children whose isUnselected() is true, scanning the whole bar on
	 * each call.
	 */
	public int countLeft() {
		int count = 0;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			Element e = tabs.getChild(i);
			if (e instanceof RadioButton && ((RadioButton) e).isUnselected()) {
				count++;
			}
		}
		return count;
	}

	public void addLeft(int index, CharSequence label) {
		addLeft(index, label, null, null);
	}

	public void addLeft(int index, CharSequence label, Image image, Image pressedImage) {
		// Defaults position to the current left count, so the insertion index is countLeft() -
		// countLeft() = 0, the front of the bar.
		addLeft(countLeft(), index, label, image, pressedImage);
	}
	
	/**
	 * Position counts back from the end of the left group: with 3 left buttons, position 0 inserts
	 * at index 3 and position 3 at index 0. While the panel is active, the new images are
	 * activated first so they match the ones setActive switched on.
	 */
	public void addLeft(int position, int index, CharSequence label, Image image, Image pressedImage) {
		if (highlighted) {
			if (image != null) {
				image.activate();
			}
			if (pressedImage != null) {
				pressedImage.activate();
			}
		}
		RadioButton panel = new RadioButton(tabs, false, index, label, image, pressedImage);
		tabs.add(countLeft() - position, panel, SizeMode.MIN);
		tabs.updatePositions();
		invalidate();
	}

	public int countRight() {
		int count = 0;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			Element e = tabs.getChild(i);
			if (e instanceof RadioButton && ((RadioButton) e).isSelected()) {
				count++;
			}
		}
		return count;
	}

	public void addRight(int index, CharSequence label) {
		addRight(index, label, null, null);
	}
		
	public void addRight(int index, CharSequence label, Image image, Image pressedImage) {
		// Defaults position to the current right count, giving index countLeft() + 1 +
		// countRight(); with 2 left and 3 right buttons that is index 6.
		addRight(countRight(), index, label, image, pressedImage);
	}

	public void addRight(int position, int index, CharSequence label, Image image, Image pressedImage) {
		if (highlighted) {
			if (image != null) {
				image.activate();
			}
			if (pressedImage != null) {
				pressedImage.activate();
			}
		}
		RadioButton panel = new RadioButton(tabs, true, index, label, image, pressedImage);
		// The +1 leaves one child slot between the left group and the right group, so position 0
		// inserts directly after that slot.
		tabs.add(countLeft() + 1 + position, panel, SizeMode.MIN);
		tabs.updatePositions();
		invalidate();
	}
		
	
	@Override
	public int getPreferredWidth() {
	    // Each preferred size is the larger of the style's value and the bar's, so the style acts
	    // as a minimum.
	    int model = getModel().getPreferredWidth();
	    int layout = tabs.getPreferredWidth();
	    return model > layout ? model : layout;
	}

	@Override
	public int getPreferredWidth(int width) {
	    int model = getModel().getPreferredWidth(width);
	    int layout = tabs.getPreferredWidth(width);
	    return model > layout ? model : layout;
	}

	@Override
	public int getPreferredHeight() {
	    int model = getModel().getPreferredHeight();
	    int layout = tabs.getPreferredHeight();
	    return model > layout ? model : layout;
	}

	@Override
	public int getPreferredHeight(int height) {
	    int model = getModel().getPreferredHeight(height);
	    int layout = tabs.getPreferredHeight(height);
	    return model > layout ? model : layout;
	}

	/**
	 * Ignores the index and returns the bar, matching a child count of 1.
	 */
	@Override
	public Element getChild(int index) {
		return tabs;
	}

	@Override
	public int getChildCount() {
		return 1;
	}
	
	@Override
	public Element getElementAt(int xm, int ym) {
		// Points outside the panel give null without asking the bar.
		if (contains(xm, ym)) {
			return tabs.getElementAt(xm, ym);
		} else {
			return null;
		}
	}
	
	@Override
    public void setButtonMode(ButtonMode buttonLevel) {
		super.setButtonMode(buttonLevel);
		tabs.applyButtonMode(buttonLevel);
	}
	
	@Override
    public void setActive(boolean highlight) {
		super.setActive(highlight);
		
		// update image state
		if (highlight != highlighted) {
			// Reached only on a real change of state, so repeated calls with the same flag never
			// toggle images twice; tabs.setActive below runs either way.
			highlighted = highlight;
			// activate or deactivate the images of all tab buttons
			for (int i = 0; i < tabs.getChildCount(); i++) {
				if (tabs.getChild(i) instanceof RadioButton) {
					Image image = ((RadioButton) tabs.getChild(i)).image;
					if (image != null) {
						if (highlight) {
							image.activate();
						} else {
							image.deactivate();
						}
					}
					Image pressedImage = ((RadioButton) tabs.getChild(i)).pressedImage;						
					if (pressedImage != null) {
						if (highlight) {
							pressedImage.activate();
						} else {
							pressedImage.deactivate();
						}
					}
				}
			}
		}
		tabs.setActive(highlight);
	}

	@Override
    public boolean handleMouseButton(boolean left, boolean right, int x, int y) {
		return tabs.handleMouseButton(left, right, x, y);
	}

	@Override
    public boolean handleTouch(int id, boolean pressed, float pressure, int x, int y, ScrollEvent event) {
		return tabs.handleTouch(id, pressed, pressure, x, y, event);
	}

	@Override
    public void resetInput() {
		tabs.resetInput();
	}
	
	@Override
    public boolean handleWheel(float rm) {
		return tabs.handleWheel(rm);
	}		

	@Override
    public void handleKey(KeyEvent event, char id) {
		tabs.handleKey(event, id);
	}
	
	@Override
    public void handleKey(KeyEvent event, KeyCode target, boolean noMoreKeys) {
		tabs.handleKey(event, target, noMoreKeys);
	}

	@Override
    public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		// The bar gets the panel's whole bounds.
		tabs.setBounds(x, y, width, height);
	}

	@Override
    public void setTimeSource(TimeSource timeSource) {
		super.setTimeSource(timeSource);
		tabs.setTimeSource(timeSource);
	}

	@Override
    public void removeTimed(TimedSource timeListener) {
		super.removeTimed(timeListener);
		tabs.removeTimed(timeListener);
	}

	@Override
    public void addTimed(TimedSource timePublisher) {
		super.addTimed(timePublisher);
		tabs.addTimed(timePublisher);
	}
	
	@Override
    public Clickable getStyle() {
		return getModel();
	}
	
	@Override
    public HitTestable getHitTestable() {
		return getModel();
	}
}
