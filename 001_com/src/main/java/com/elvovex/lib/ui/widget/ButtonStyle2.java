/*
 * Holds a button skin with fourteen font colour and view pairs, one pair per button state, plus
 * gapping, painter, font and alignment. create builds one from string attributes and an archive
 * image. It cuts the image into fourteen equal-width cells laid side by side, in the same state
 * order as the fields. getKey returns ButtonView.styleKey, so this style is looked up under the
 * button view's key. The fields are package-private and final, so classes in this package read
 * them directly and they never change after construction.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.base.graphics.Drawable;
import com.elvovex.lib.boot.base.graphics.archive.ArchiveFile;
import com.elvovex.lib.boot.base.graphics.paint.Painter;
import com.elvovex.lib.core.text.font.Font;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.layout.Alignment;
import com.elvovex.lib.core.ui.skin.layout.Gapping;
import com.elvovex.lib.util.Attributes2;

public class ButtonStyle2 implements Appearance {
	
	final Gapping gapping;
	final Painter painter;
	final Font font;
	final Alignment alignment;
	/**
	 * Each state has a font colour paired with a view, in this order: normal, normal focus,
	 * rollover, rollover focus, pressed, pressed focus, then the same six for selected, then
	 * disabled and selected disabled.
	 */
	final int fontColorNormal;
	final Drawable viewNormal;
	final int fontColorNormalFocus;
	final Drawable viewNormalFocus;
	final int fontColorRollover;
	final Drawable viewRollover;
	final int fontColorRolloverFocus;
	final Drawable viewRolloverFocus;
	final int fontColorPressed;
	final Drawable viewPressed;
	final int fontColorPressedFocus;
	final Drawable viewPressedFocus;
	final int fontColorSelectedNormal;
	final Drawable viewSelectedNormal;
	final int fontColorSelectedNormalFocus;
	final Drawable viewSelectedNormalFocus;
	final int fontColorSelectedRollover;
	final Drawable viewSelectedRollover;
	final int fontColorSelectedRolloverFocus;
	final Drawable viewSelectedRolloverFocus;
	final int fontColorSelectedPressed;
	final Drawable viewSelectedPressed;
	final int fontColorSelectedPressedFocus;
	final Drawable viewSelectedPressedFocus;
	final int fontColorDisabled;
	final Drawable viewDisabled;
	final int fontColorSelectedDisabled;
	final Drawable viewSelectedDisabled;
	
	/**
	 * The constructor is positional and only stores its arguments, with no null or range checks.
	 * Callers must pass the pairs in exactly the field order above, or colours and views end up
	 * under the wrong states.
	 */
	public ButtonStyle2(Gapping gapping, Painter painter, Font font, Alignment alignment, 
			int fontColorNormal, Drawable viewNormal,
			int fontColorNormalFocus, Drawable viewNormalFocus,
			int fontColorRollover, Drawable viewRollover,
			int fontColorRolloverFocus, Drawable viewRolloverFocus,
			int fontColorPressed, Drawable viewPressed,
			int fontColorPressedFocus, Drawable viewPressedFocus,
			int fontColorSelectedNormal, Drawable viewSelectedNormal,
			int fontColorSelectedNormalFocus, Drawable viewSelectedNormalFocus,
			int fontColorSelectedRollover, Drawable viewSelectedRollover,
			int fontColorSelectedRolloverFocus, Drawable viewSelectedRolloverFocus,
			int fontColorSelectedPressed, Drawable viewSelectedPressed,
			int fontColorSelectedPressedFocus, Drawable viewSelectedPressedFocus,
			int fontColorDisabled, Drawable viewDisabled,
			int fontColorSelectedDisabled, Drawable viewSelectedDisabled) {
		this.gapping = gapping;
		this.painter = painter;
		this.font = font;
		this.alignment = alignment;
		this.fontColorNormal = fontColorNormal;
		this.viewNormal = viewNormal;
		this.fontColorNormalFocus = fontColorNormalFocus;
		this.viewNormalFocus = viewNormalFocus;
		this.fontColorRollover = fontColorRollover;
		this.viewRollover = viewRollover;
		this.fontColorRolloverFocus = fontColorRolloverFocus;
		this.viewRolloverFocus = viewRolloverFocus;
		this.fontColorPressed = fontColorPressed;
		this.viewPressed = viewPressed;
		this.fontColorPressedFocus = fontColorPressedFocus;
		this.viewPressedFocus = viewPressedFocus;
		this.fontColorSelectedNormal = fontColorSelectedNormal;
		this.viewSelectedNormal = viewSelectedNormal;
		this.fontColorSelectedNormalFocus = fontColorSelectedNormalFocus;
		this.viewSelectedNormalFocus = viewSelectedNormalFocus;
		this.fontColorSelectedRollover = fontColorSelectedRollover;
		this.viewSelectedRollover = viewSelectedRollover;
		this.fontColorSelectedRolloverFocus = fontColorSelectedRolloverFocus;
		this.viewSelectedRolloverFocus = viewSelectedRolloverFocus;
		this.fontColorSelectedPressed = fontColorSelectedPressed;
		this.viewSelectedPressed = viewSelectedPressed;
		this.fontColorSelectedPressedFocus = fontColorSelectedPressedFocus;
		this.viewSelectedPressedFocus = viewSelectedPressedFocus;
		this.fontColorDisabled = fontColorDisabled;
		this.viewDisabled = viewDisabled;
		this.fontColorSelectedDisabled = fontColorSelectedDisabled;
		this.viewSelectedDisabled = viewSelectedDisabled;
	}
	
	/**
	 * Java evaluates the constructor arguments left to right, so the factory calls run in the
	 * listed order. Every view is cut from the same "view" attribute and file; only its horizontal
	 * offset changes.
	 */
	public static ButtonStyle2 create(StyleFactory factory, Attributes2 attributes, ArchiveFile file) {
		// Integer division splits the image into fourteen cells. For example, a width of 700 gives
		// cells 50 wide, with cell k starting at k*50. A width of 705 also gives 50, leaving the
		// last 5 pixels unused. A width under 14 gives zero-width cells.
		int viewIndexWidth = file.getWidth() / 14;
		// Each cell spans the full image height and starts at y 0.
		int viewIndexHeight = file.getHeight();
		// Cell index k feeds the k-th state in field order: cells 0 to 5 are the unselected
		// states, 6 to 11 the selected ones, 12 disabled and 13 selected disabled. Colour keys use
		// the matching suffixes n, nf, r, rf, p, pf.
		return new ButtonStyle2(
				// main properties
				factory.createGapping(attributes.get("gapping")),
				factory.getPainter(),
				factory.createFont(attributes.get("font"), attributes.get("font_style")),
				factory.createAlignment(attributes.get("align")),
				factory.createColor(attributes.get("font_color_n")),
				factory.createView(file, attributes.get("view"), 0*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_nf")),
				factory.createView(file, attributes.get("view"), 1*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_r")),
				factory.createView(file, attributes.get("view"), 2*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_rf")),
				factory.createView(file, attributes.get("view"), 3*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_p")),
				factory.createView(file, attributes.get("view"), 4*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_pf")),
				factory.createView(file, attributes.get("view"), 5*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_selected_n")),
				factory.createView(file, attributes.get("view"), 6*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_selected_nf")),
				factory.createView(file, attributes.get("view"), 7*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_selected_r")),
				factory.createView(file, attributes.get("view"), 8*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_selected_rf")),
				factory.createView(file, attributes.get("view"), 9*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_selected_p")),
				factory.createView(file, attributes.get("view"), 10*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_selected_pf")),
				factory.createView(file, attributes.get("view"), 11*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_d")),
				factory.createView(file, attributes.get("view"), 12*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight),
				factory.createColor(attributes.get("font_color_selected_d")),
				factory.createView(file, attributes.get("view"), 13*viewIndexWidth, 0, viewIndexWidth, viewIndexHeight)
				);
	}

	/**
	 * This key ties the style to the button view. A factory that stores appearances by getKey
	 * places this one where ButtonView.styleKey lookups find it.
	 */
	@Override
	public final Key getKey() {
		return ButtonView.styleKey;
	}

}
