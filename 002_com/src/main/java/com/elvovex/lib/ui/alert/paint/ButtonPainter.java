/*
 * Sizes and paints one alert option (a DropdownItem) from the shared AlertSkin option resources.
 * setComponent must run before any other call, because sizing, hit testing and painting all read
 * the stored item. Preferred size is the larger of the first option frame and the padded label
 * text. On each paint, the painter detects changes of state or highlight to restart the animation
 * clock. It then picks the focused or unfocused frame, font, colour and offset by the state's
 * ordinal, and draws the label centred inside the padding.
 */
package com.elvovex.lib.ui.alert.paint;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.engine.graphics.draw.Drawable;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.ui.menu.DropdownItem;
import com.elvovex.lib.ui.menu.DropdownItemState;
import com.elvovex.lib.engine.gui.model.state.ButtonMode;
import com.elvovex.lib.base.gui.toolkit.style.control.ItemStyle;

public class ButtonPainter implements ItemStyle {

	/**
	 * Set by setComponent; it is null until then.
	 */
	private DropdownItem button;
	/**
	 * The last seen state and highlight. Both start null, so the first paint always registers a
	 * change and sets stateTime.
	 */
	private DropdownItemState state;
	private ButtonMode highlight;
	/**
	 * The renderer time of the most recent state or highlight change; paint measures elapsed
	 * animation time from it.
	 */
	private double stateTime;
	final AlertSkin skin;
	

	public ButtonPainter(AlertSkin skin) {
		this.skin = skin;
	}
	
	@Override
	public void setComponent(DropdownItem button) {
		this.button = button;
	}
	
	@Override
	public void validate() {
		// Does no layout of its own; it invalidates the skin's shared option layout, so this one
		// option's validation marks that whole layout invalid.
		skin.optionLayout.invalidate();
	}

	/**
	 * For example, with a first frame 80 wide, padding 6 and 6, and a label 50 wide: 62 is less
	 * than 80, so the result is 80. A label 90 wide gives 102 instead. With a null label the
	 * result is the frame width.
	 */
	@Override
	public int preferredWidth() {
    	// get minimum width
    	int width = skin.optionViews[0].getWidth();

    	// add text width as needed
    	CharSequence text = button.getLabel();
        if (text != null) {
        	// get text size
        	int textWidth = skin.optionPadding.getLeft() + skin.optionFont.getWidth(text) + skin.optionPadding.getRight();
        	if (textWidth > width) {
        		width = textWidth;
        	}
        }
        	
        // done
        return width;
	}

	/**
	 * Ignores the given height, because the width never depends on it.
	 */
	@Override
	public int preferredWidthFor(int height) {
		return this.preferredWidth();
	}
	
	/**
	 * Same rule as the width, using top and bottom padding and the font's text height.
	 */
	@Override
	public int preferredHeight() {
    	// get minimum height
    	int height = skin.optionViews[0].getHeight();

    	// add text height as needed
    	CharSequence text = button.getLabel();
        if (text != null) {
			// get text size
        	int textHeight = skin.optionPadding.getTop() + skin.optionFont.getHeight(text) + skin.optionPadding.getBottom();
        	if (textHeight > height) {
        		height = textHeight;
        	}
        }
        	
        // done
        return height;
	}

	@Override
	public int preferredHeightFor(int width) {
		return this.preferredHeight();
	}
	
	@Override
	public boolean contains(int x, int y)  {
		// The coordinates are local to the item, with its top-left corner at 0,0.
		return (x >= 0 && y >= 0 && x < button.getWidth() && y < button.getHeight());
	}
	
	@Override
	public void layout(Renderer time) {
		// do nothing here.
	}
	
	@Override
	public void paint(Renderer time) {
		// state changed?
		if (button.getState() != this.state) {
			// change state time.
			this.state = button.getState();
			// Both a state change and a highlight change write the same stateTime, so animation
			// time counts from whichever change happened last.
			this.stateTime = time.getTime();
		}

		// highlight changed?
		if (button.getHighlight() != this.highlight) {
			// change highlight state time.
			this.highlight = button.getHighlight();
			this.stateTime = time.getTime();
		}
		
		// determine state index
		int stateIndex = this.state.ordinal();
		
		// determine drawable size
		int width = button.getWidth();
		int height = button.getHeight();
		
		// determine state time
		double stateTime = time.getTime() - this.stateTime;

 		// button enabled?
		if (highlight == ButtonMode.DISABLED) {
			// A DISABLED highlight is rejected with an exception instead of being painted.
			throw new RuntimeException("Disabled buttons not supported.");
		} else {
			// choose which painting is active (default or highlighted)
			Drawable drawable;
			TextRenderer font;
			int color;
			int offsetX;
			int offsetY;
			// Keyboard focus and ENABLED_HIGHLIGHTED both select the focused set. optionColors
			// holds two entries per state: for example, ordinal 2 uses index 4 when unfocused and
			// index 5 when focused.
			if (button.isFocused() || button.getHighlight() == ButtonMode.ENABLED_HIGHLIGHTED) {
				// highlighted.
				drawable = skin.optionViewsFocused[stateIndex];
				font = skin.optionFontFocused;
				color = skin.optionColors[stateIndex * 2 + 1]; // highlight.
				offsetX = skin.optionOffsetsFocused[stateIndex].getX();
				offsetY = skin.optionOffsetsFocused[stateIndex].getY();
			} else {
				// not highlighted.
				drawable = skin.optionViews[stateIndex];
				font = skin.optionFont;
				color = skin.optionColors[stateIndex * 2]; // default.
				offsetX = skin.optionOffsets[stateIndex].getX();
				offsetY = skin.optionOffsets[stateIndex].getY();
			}

			// draw the selected background.
			drawable.draw(time, 0, 0, width, height, stateTime);
			
	        // draw text.
	        CharSequence text = button.getLabel();

	        // determine text region.
	        int textWidth = width - (skin.optionPadding.getLeft() + skin.optionPadding.getRight());
	        int textHeight = height - (skin.optionPadding.getTop() + skin.optionPadding.getBottom());

	        // draw text (always centred).
	        if (text != null) {
	        	// The state's offset moves the padded text box, so a pressed state can nudge the
	        	// label without changing its bounds.
	        	font.draw(time, text, color, KerningMode.CENTRED, KerningMode.CENTRED, (0 + offsetX) + skin.optionPadding.getLeft(), (0 + offsetY) + skin.optionPadding.getTop(), textWidth, textHeight);
	        }
		}
	}
	
}
