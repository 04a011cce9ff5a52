/*
 * Holds the look of a text field: padding, an updatable, a text font, seven state colours and two
 * justifications, all read from a style sheet by fromStyleSheet. TextRenderer2 reads the
 * package-private fields directly and copies the colours into its array in declaration order.
 * getDirection returns TextRenderer2.descriptor, the key under which TextRenderer2 looks this
 * style up.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;

public class TextFieldStyle implements DirectionProvider {

	/**
	 * Stores each argument as given. The seven colours must stay in this order, because
	 * TextRenderer2 indexes them as a plain/focused pair per state followed by the disabled
	 * colour.
	 */
	public TextFieldStyle(Insets padding, Updatable font, TextRenderer textFont, 
			int colorNormal, int colorNormalFocused, int colorRollover, int colorRolloverFocused, int colorPressed, int colorPressedFocused,
			int colorDisabled, KerningMode horizontalAlign, KerningMode verticalAlign) {
		this.padding = padding;
		this.font = font;
		this.textFont = textFont;
		this.colorNormal = colorNormal;
		this.colorNormalFocused = colorNormalFocused;
		this.colorRollover = colorRollover;
		this.colorRolloverFocused = colorRolloverFocused;
		this.colorPressed = colorPressed;
		this.colorPressedFocused = colorPressedFocused;
		this.colorDisabled = colorDisabled;
		this.horizontalAlign = horizontalAlign;
		this.verticalAlign = verticalAlign;
	}

	final Insets padding;
	/**
	 * Filled from viewFactory.getSecondaryUpdatable() rather than from a style-sheet key;
	 * TextRenderer2 passes it to the keyboard subscribe and unsubscribe calls.
	 */
	final Updatable font;
	final TextRenderer textFont;
    final int colorNormal;
    final int colorNormalFocused;
    final int colorRollover;
    final int colorRolloverFocused;
    final int colorPressed;
    final int colorPressedFocused;
    final int colorDisabled;
    final KerningMode horizontalAlign;
    final KerningMode verticalAlign;
    
	/**
	 * Each font_color_* suffix maps to one constructor colour: n, nf, r, rf, p and pf for the
	 * plain and focused variants of three states, then d for disabled.
	 */
	public static TextFieldStyle fromStyleSheet(ViewFactory viewFactory, TypedProperties styleSheet) {
		return new TextFieldStyle(
			/* insets */ viewFactory.parseBorder(styleSheet.getString("padding")),
			/* font */ viewFactory.getSecondaryUpdatable(),
			/* textFont */ viewFactory.parseTextFont(styleSheet.getString("font"), styleSheet.getString("font_style")),
			/* colorNormal */ viewFactory.parseColor(styleSheet.getString("font_color_n")),
			/* colorNormalFocused */ viewFactory.parseColor(styleSheet.getString("font_color_nf")),
			/* colorRollover */ viewFactory.parseColor(styleSheet.getString("font_color_r")),
			/* colorRolloverFocused */ viewFactory.parseColor(styleSheet.getString("font_color_rf")),
			/* colorPressed */ viewFactory.parseColor(styleSheet.getString("font_color_p")),
			/* colorPressedFocused */ viewFactory.parseColor(styleSheet.getString("font_color_pf")),
			/* colorDisabled */ viewFactory.parseColor(styleSheet.getString("font_color_d")),
			/* horizontalAlign */ viewFactory.parseJustify(styleSheet.getString("font_justify_x")),
			/* verticalAlign */ viewFactory.parseJustify(styleSheet.getString("font_justify_y"))
		);
	}

	@Override
	public final ComponentKey getDirection() {
		return TextRenderer2.descriptor;
	}
	
}
