/*
 * Builds a label's look from skin attributes. load reads padding, font with style, colour, two
 * flow types and a view drawable through the StyleFactory. The constructor hands the text settings
 * to TextStyle and keeps only the drawable, and getType reports LabelWidget.TYPE as this style's
 * key.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.media.bitmap.Drawable;
import com.elvovex.lib.boot.media.bitmap.archive.ArchiveFile;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.core.draw.font.Font;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.size.Padding;
import com.elvovex.lib.util.Attributes2;

/**
 * The style collects the type of appearance and other properties for label widgets.
 */
public class LabelStyle extends TextStyle {
	
	/** Default view. */
	final Drawable view;
	
	/**
	 * Padding, font, colour and both flow types are held by TextStyle; only the view drawable
	 * belongs to this class.
	 */
	public LabelStyle(Padding padding, Font font, int fontColor, FlowType fontJustifyX, FlowType fontJustifyY, Drawable view) {
		super(padding, font, fontColor, fontJustifyX, fontJustifyY);
		this.view = view;
	}
	
	/**
	 * Each value is looked up by a fixed attribute name, and the view drawable is taken from the
	 * given archive.
	 */
	public static LabelStyle load(StyleFactory factory, Attributes2 atts, ArchiveFile arch) {
		return new LabelStyle(
				factory.getPadding(atts.getString("padding")),
				factory.getFont(atts.getString("font"), atts.getString("font_style")),
				factory.getColor(atts.getString("font_color")),
				factory.getFlowType(atts.getString("font_justify_x")),
				factory.getFlowType(atts.getString("font_justify_y")),
				factory.getDrawable(arch, atts.getString("view")));
	}

	@Override
	public Key getType() {
		return LabelWidget.TYPE;
	}

}
