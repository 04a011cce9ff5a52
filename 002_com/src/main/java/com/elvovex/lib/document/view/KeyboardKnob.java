/*
 * Draws one key of an on-screen keyboard from the GridCell bound to it, using the images, colors,
 * offsets, padding and fonts held by the shared KeyboardSkin. Each render picks the system or
 * option set by the caret's isSystem flag. It picks a slot from the knob state ordinal, focus and
 * button mode, and paints the background. It then draws either a centred icon chosen by caret type
 * and key, or the caret's character. The character reaches the font through KnobLabel, which reads
 * pendingChar, so pendingChar must be set before the font draw.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.app.graphics.image.Drawable;
import com.elvovex.lib.app.gui.model.Model;
import com.elvovex.lib.app.gui.model.button.ButtonMode;
import com.elvovex.lib.ui.control.CellGrid;
import com.elvovex.lib.ui.control.GridCell;
import com.elvovex.lib.app.gui.model.widget.form.control.KnobState;
import com.elvovex.lib.app.gui.render.widget.form.control.Element;
import com.elvovex.lib.app.gui.skin.style.Box;
import com.elvovex.lib.app.gui.skin.style.Offset;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.boot.core.input.key.Caret;

public class KeyboardKnob implements Element {
	
	
	/**
	 * Set by bind or setState; every method but the constructor dereferences it, so it must be set
	 * before any sizing, sound or render call.
	 */
	private GridCell state;
	/**
	 * mode and repeat hold the values seen at the last render. When either differs from the model,
	 * startTime is reset, so the seconds passed to the drawables restart from zero.
	 */
	private KnobState mode;
	private ButtonMode repeat;
	private double startTime;
	/**
	 * Package-visible so KnobLabel can read it; holds the character written by the latest render.
	 */
	char pendingChar;

	private CharSequence label;
	
	
	final KeyboardSkin skin;
	
	public KeyboardKnob(KeyboardSkin skin) {
		this.skin = skin;
		this.label = new KnobLabel(this);
	}

	public void setState(GridCell state) {
		this.state = state;
	}
	
	@Override
	public void playSound() {
		// System keys play systemSound and all other keys play optionSound.
		if (state.getCaret().isSystem()) {
			skin.systemSound.play();
		} else {
			skin.optionSound.play();
		}
	}

	@Override
	public int preferredWidth() {
		// A null caret falls to the system size; only a non-system caret gets the option minimum.
		if (state.getCaret() != null && !state.getCaret().isSystem()) {
			return skin.optionMinimum.getX();
		} else {
			return skin.systemMinimum.getX();
		}
	}
	
	@Override
    public int widthForHeight(int height) {
		return preferredWidth();
	}
	
	@Override
	public int preferredHeight() {
		if (state.getCaret() != null && !state.getCaret().isSystem()) {
			return skin.optionMinimum.getY();
		} else {
			return skin.systemMinimum.getY();
		}
	}
	
	@Override
    public int heightForWidth(int width) {
		return preferredHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		// Hit test in local coordinates, from 0 inclusive up to the cell width and height
		// exclusive.
		return x >= 0 && y >= 0 && x < state.getWidth() && y < state.getHeight();
	}
	
	@Override
	public void update(TimedSource displayAdapter) {
	}

	@Override
	public void render(TimedSource displayAdapter) {
		Caret caret = state.getCaret();
		if (state.getKnobState() != mode) {
			mode = state.getKnobState();
			startTime = displayAdapter.getSeconds();
		}
		if (state.getButtonMode() != repeat) {
			repeat = state.getButtonMode();
			startTime = displayAdapter.getSeconds();
		}
		// The ordinal picks the background, and 2*index or 2*index+1 picks color and offset. For
		// example, ordinal 2 unfocused uses view 2 and slot 4, while focused uses slot 5. Each
		// array therefore needs at least 2*ordinal+2 entries.
		int index = mode.ordinal();

		int w = state.getWidth();
		int h = state.getHeight();
		
		// select the views for system or normal keys
		Drawable[] BPOViews;
		Drawable[] BPOViewsAlternate;
		Drawable BPODVView;
		int[] BPOcolors;
		Offset[] BPOoffsets;
		Box BPOpadding;
		TextRenderer BPOfont;
		if (caret.isSystem()) {
			BPOViews = skin.systemFocusViews;
			BPOViewsAlternate = skin.systemViews;
			BPODVView = skin.systemDisabledView;
			BPOcolors = skin.systemFontColors;
			BPOoffsets = skin.systemOffsets;
			BPOpadding = skin.systemPadding;
			BPOfont = skin.systemFont;
		} else {
			BPOViews = skin.optionFocusViews;
			BPOViewsAlternate = skin.optionViews;
			BPODVView = skin.optionDisabledView;
			BPOcolors = skin.optionFontColors;
			BPOoffsets = skin.optionOffsets;
			BPOpadding = skin.optionPadding;
			BPOfont = skin.optionFont;
		}
		
		// render the knob
		double seconds = displayAdapter.getSeconds() - startTime;
		int fontColor;
		int offsetX;
		int offsetY;
		if (repeat != ButtonMode.DISABLED) {
			if (state.isFocused()) {
				// focused views
				BPOViews[index].draw(displayAdapter, 0, 0, w, h, seconds);
				fontColor = BPOcolors[2 * index + 1];
				offsetX = BPOoffsets[2 * index + 1].getX();
				offsetY = BPOoffsets[2 * index + 1].getY();
			} else {
				BPOViewsAlternate[index].draw(displayAdapter, 0, 0, w, h, seconds);
				fontColor = BPOcolors[2 * index];
				offsetX = BPOoffsets[2 * index].getX();
				offsetY = BPOoffsets[2 * index].getY();
			} 
		} else {
			BPODVView.draw(displayAdapter, 0, 0, w, h, seconds);
			// The disabled look uses a fixed slot 6, after the three unfocused/focused pairs of
			// slots 0 to 5.
			fontColor = BPOcolors[6];
			offsetX = BPOoffsets[6].getX();
			offsetY = BPOoffsets[6].getY();				
		}
		
		// select the right symbol
		Drawable symbol;
		// Only INPUT keys can end with no symbol, which makes them draw their character. Any caret
		// type not listed throws.
		switch (caret.getType()) {
			case INPUT:
				switch (caret.getKey()) {
					case ENTER:
						symbol = skin.enterIcon;
						break;
					case BACKSPACE:
						symbol = skin.backspaceIcon;
						break;
					case SPACE:
						symbol = skin.spaceIcon;
						break;
					case ARROW_LEFT:
						symbol = skin.arrowLeftIcon;
						break;
					case ARROW_RIGHT:
						symbol = skin.arrowRightIcon;
						break;
					default:
						symbol = null;
						break;
				}
				break;
			case SHIFT:
				// Shift and alter icons follow the parent CellGrid's caret flags, not this cell's.
				// Lock is tested before shifted, so a locked shift always shows the lock icon.
				if (((CellGrid)state.getParent()).getCaret().isShiftLocked()) {
					symbol = skin.shiftLockIcon;
				} else if (((CellGrid)state.getParent()).getCaret().isShifted()) {
					symbol = skin.shiftOnIcon;
				} else {
					symbol = skin.shiftIcon;
				}
				break;
			case ALTER:
				if (((CellGrid)state.getParent()).getCaret().isAltered()) {
					symbol = skin.alterOnIcon;
				} else {
					symbol = skin.alterIcon;
				}
				break;
			case ELECT:
				symbol = skin.electIcon;
				break;
			case CLOSE:
				symbol = skin.closeIcon;
				break;
			default:
				throw new RuntimeException("Knob type not implemented: " + caret.getType());
		}
		
		// render symbol
		if (symbol != null) {
			// center the symbol inside the padded area
			int horSpace = w - (BPOpadding.getLeft() + BPOpadding.getRight());
			int verSpace = h - (BPOpadding.getTop() + BPOpadding.getBottom());
			// Example: w 60 with padding 4 and 4 gives horSpace 52, so a 20-wide icon lands at
			// offsetX + 4 + 16.
			int imageWidth = symbol.getWidth();
			int imageHeight = symbol.getHeight();
			displayAdapter.setColor(fontColor);
			symbol.draw(displayAdapter, offsetX + BPOpadding.getLeft() + (horSpace - imageWidth)/2, offsetY + BPOpadding.getTop() + (verSpace - imageHeight)/2, imageWidth, imageHeight, seconds);
			// The tint applies only to the icon and is cleared so later drawing is untinted.
			displayAdapter.resetColor();
		} else {
			// render the key's character
			this.pendingChar = caret.getChar();
			// A NUL character means nothing is printed, so only the background shows.
			if (pendingChar != '\0') {
				// center the text inside the padded area
				int horSpace = w - (BPOpadding.getLeft() + BPOpadding.getRight());
				int verSpace = h - (BPOpadding.getTop() + BPOpadding.getBottom());
				BPOfont.draw(displayAdapter, label, fontColor, KerningMode.CENTRED, KerningMode.CENTRED, offsetX + BPOpadding.getLeft(), offsetY + BPOpadding.getTop(), horSpace, verSpace);
			}
		}
	}

	@Override
	public void bind(Model model) {
		// Throws ClassCastException if the model is not a GridCell.
		setState((GridCell) model);
	}
	
}
