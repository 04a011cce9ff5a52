/*
 * Holds the fixed appearance of a framed text control: padding, minimum size, an updatable, three
 * frame surfaces, a font with one colour and one surface for each of five states, two fill
 * colours, and a separate label font and colour. Every field is final and package-private and is
 * set once by the protected constructor, which ButtonStyle and InputStyle call. The getDirection
 * method required by DirectionProvider is left to those subclasses.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

/**
 * A base style class that is inherited by InputStyle and ButtonStyle.
 */
abstract class BaseStyle implements DirectionProvider {

	final Insets padding;
	final Point2 minimum;
	final Updatable updatable;
	
	/**
	 * In both subclass factories these three come from the view factory's primary, secondary and
	 * tertiary surfaces rather than from style-sheet keys.
	 */
	final Surface viewLeft;
	final Surface viewCenter;
	final Surface viewRight;
	
	final TextRenderer font;
	/**
	 * Each state colour is paired with the surface declared right after it.
	 */
	final int fontColorNormal;
	final Surface normalView;
	final int fontColorRollover;
	final Surface rolloverView;
	final int fontColorPressed;
	final Surface pressedView;
	final int fontColorFocused;
	final Surface focusedView;
	final int fontColorDisabled;
	final Surface disabledView;
	final int fillColor;
	final int fillColorBackground;
	final TextRenderer labelFont;
	final int labelFontColor;
	
	protected BaseStyle(Insets padding, Point2 minimum, Updatable updatable, 
			Surface viewLeft, Surface viewCenter, Surface viewRight, 
			TextRenderer font, int fontColorNormal, Surface normalView, int fontColorRollover, Surface rolloverView, 
			int fontColorPressed, Surface pressedView, int fontColorFocused, Surface focusedView, int fontColorDisabled, Surface disabledView,
			int fillColor, int fillColorBackground, TextRenderer labelFont, int labelFontColor) {
		this.padding = padding;
		this.minimum = minimum;
		this.updatable = updatable;
		this.viewLeft = viewLeft;
		this.viewCenter = viewCenter;
		this.viewRight = viewRight;
		this.font = font;
		this.fontColorNormal = fontColorNormal;
		this.normalView = normalView;
		this.fontColorRollover = fontColorRollover;
		this.rolloverView = rolloverView;
		this.fontColorPressed = fontColorPressed;
		this.pressedView = pressedView;
		this.fontColorFocused = fontColorFocused;
		this.focusedView = focusedView;
		this.fontColorDisabled = fontColorDisabled;
		this.disabledView = disabledView;
		this.fillColor = fillColor;
		this.fillColorBackground = fillColorBackground;
		this.labelFont = labelFont;
		this.labelFontColor = labelFontColor;
	}

}
