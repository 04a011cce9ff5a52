/*
 * Draws the text of an ActionButton model using a TextFieldStyle, and registers a keyboard while
 * the button is out of its NORM state. onItemAction is the per-frame path: it reacts to
 * button-state changes, recomputes displayText when the text or size changes, picks a colour and
 * draws through textSequence. A model must be set through setModel or onLayoutChanged before any
 * measuring or drawing call, because each of these dereferences it.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.EllipsisCache;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.markup.Style;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.core.spi.view.Sequenced;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.ButtonState;
import com.elvovex.lib.ui.styles.Enablement;

public class TextRenderer2 implements Sequenced {

	public static final ComponentKey descriptor = new ComponentKey();
	
    private final Insets insets;
    private final Updatable font;
    
	private TextRenderer textFont;
    
    /**
     * Indices 0 to 5 hold a plain and a highlighted colour for each button-state ordinal 0 to 2,
     * at slots 2*ordinal and 2*ordinal+1; index 6 holds the disabled colour.
     */
    private final int[] colors = new int[7];
    
    private final KerningMode horizontalAlign;
    private final KerningMode verticalAlign;
    
    private ActionButton model;
    private ButtonState lastState;
    /**
     * Set when onKeyReleased(font) is called on a keyboard and cleared after onKeyTyped(font).
     */
    private KeyboardApi registeredKeyboard = null;
    private CharSequence lastText;
    /**
     * MIN_VALUE differs from any real size, so the first onItemAction recomputes displayText.
     */
    private int lastWidth = Integer.MIN_VALUE;
    private int lastHeight = Integer.MIN_VALUE;
    CharSequence displayText;
    
    // non final cause we would like to lazy initialize
    private EllipsisCache ellipsisCache;
    
    public TextRenderer2(ViewFactory viewFactory) {
    	this((TextFieldStyle) viewFactory.find(descriptor));
	}

	public TextRenderer2(TextFieldStyle style) {
		this.insets = style.padding;
		this.font = style.font;
		this.textFont = style.textFont;
		this.colors[0] = style.colorNormal;
		this.colors[1] = style.colorNormalFocused;
		this.colors[2] = style.colorRollover;
		this.colors[3] = style.colorRolloverFocused;
		this.colors[4] = style.colorPressed;
		this.colors[5] = style.colorPressedFocused;
		this.colors[6] = style.colorDisabled;
		this.horizontalAlign = style.horizontalAlign;
		this.verticalAlign = style.verticalAlign;
	}

	/**
	 * Overwrites slot 0 with the argument and slot 2 with the argument scaled by 1.2 through
	 * ArgbColors.scaleAll, then returns this. The other five slots keep the style's values.
	 */
	public TextRenderer2 setFontSize(int fontSize) {
		colors[0] = fontSize;
		colors[2] = ArgbColors.scaleAll(fontSize, 1.2f);
		return this;
	}
	
	public void setModel(ActionButton model) {
		this.model = model;
	}

	// Component interface implementation
	
	@Override
	public void advance(){
		if(registeredKeyboard != null){
			registeredKeyboard.onKeyTyped(font);
			registeredKeyboard = null;
		}
	}
	
	@Override
	public int getMinWidth() { 
		// Adds the horizontal insets to the font's width of the text; null text measures 0 with no
		// insets. The hint variant first reduces its hint by the top and bottom insets.
		if (model.getText() != null) {
			return insets.getLeft()
				+textFont.widthOf(model.getText())+insets.getRight(); 
		} else {
			return 0;
		}
	}
	
	@Override
	public int getMinWidth(int hint) {
		if (model.getText() != null) {
			return insets.getLeft()+textFont.widthOf(model.getText(), hint-insets.getTop()-insets.getBottom())+insets.getRight();
		} else {
			return 0;
		}
	}

	@Override
	public int getMinHeight() {
		if (model.getText() != null) {
			return insets.getTop()+textFont.lineCount(model.getText())+insets.getBottom();
		} else {
			return 0;
		}
	}
	
	@Override
	public int getMinHeight(int hint) {
		if (model.getText() != null) {
			return insets.getTop()+textFont.lineCount(model.getText(), hint-insets.getLeft()-insets.getRight())+insets.getBottom();
		} else {
			return 0;
		}
	}
	
	@Override
	public int getSequence() {
		return textFont.get();
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		// Bounds are half-open: with a model 100 wide, x = 99 is inside and x = 100 is not.
		return (x >= 0) && (y >= 0) && (x < model.getWidth()) && (y < model.getHeight());
	}

	@Override
	public void onItemAction(Renderer renderer) {
		int w = model.getWidth();
		int h = model.getHeight();

		// The first call only records the state, because lastState is still null. After that,
		// leaving NORM subscribes through onKeyReleased and returning to NORM unsubscribes through
		// onKeyTyped. Moving between two other states changes nothing, and a null keyboard skips
		// both calls while the new state is still recorded.
		if (model.getButtonState() != lastState) {
			// state has changed
			if (lastState != null) {
				KeyboardApi keyboard = model.getDisplay().getScrollBar();
				if (keyboard != null) {
					if (model.getButtonState() == ButtonState.NORM) {
						// unsubscribe keyboard
						if (registeredKeyboard != null) {
							keyboard.onKeyTyped(font);
							registeredKeyboard = null;
						}
					} else if (lastState == ButtonState.NORM) {
						// subscribe keyboard
						if (registeredKeyboard == null) {
							keyboard.onKeyReleased(font);
							registeredKeyboard = keyboard;
						}
					}
				}
			}
			
			lastState = model.getButtonState();
		}
		
		CharSequence text = model.getText();
		// Text is compared by reference, so a CharSequence changed in place under the same object
		// is not re-ellipsized until the size changes.
		if ((text != lastText) || (w != lastWidth) || (h != lastHeight)) {
		    // need to check for new text to display
			lastText = text;
			lastWidth = w;
			lastHeight = h;
			
			// A height of one line or less ellipsizes to the width inside the insets; taller areas keep the text
			// unchanged.
			if (h <= getSequence()) {
				// single line: ellipsize (lazy create)
				if (ellipsisCache == null) {
					ellipsisCache = EllipsisCache.create();
				}
				// Example: a height of 14 against a getSequence of 16, a width of 100 and insets
				// of 4 on each side fits the text into 92 pixels.
				displayText = ellipsisCache.getEllipsized(textFont, text, w - insets.getLeft() - insets.getRight());
			} else {
				// multiple lines: show text as is
				displayText = text;
			}
		}

		// draw the text
		if (text != null) {
			int ordinal = model.getButtonState().ordinal();
			int color;
			
			// Example: ordinal 1 that is enabled and highlighted uses colors[3], and enabled
			// otherwise uses colors[2]. DISABLED uses colors[6] whatever the button state.
			if (model.getState() != Enablement.DISABLED) {
				if (model.getState() == Enablement.ENABLED_HIGHLIGHTED) {
					color = colors[2*ordinal+1];
				} else {
					color = colors[2*ordinal];
				}
			} else {
				color = colors[colors.length-1];
			}
			w = w-insets.getLeft()-insets.getRight();
			h = h-insets.getTop()-insets.getBottom();
			// textSequence serves displayText, so the ellipsized form is what gets drawn, placed
			// at the top-left inset within the area left after all four insets.
			textFont.draw(renderer, textSequence, color, insets.getLeft(), insets.getTop(), w, h, horizontalAlign, verticalAlign);
		}
	}

	@Override
	public void setHighlight(Renderer r) {
	}

	@Override
	public void onLayoutChanged(Widget w) {
		// The widget must be an ActionButton; any other type throws ClassCastException.
		setModel((ActionButton)w);
	}
	
	/** Style applied to every character of the displayed text. */
	final Style selectionListener = new SelectionAdapter(this);
	
	private final StyledSequence textSequence = new TextSequenceAdapter(this);

}
