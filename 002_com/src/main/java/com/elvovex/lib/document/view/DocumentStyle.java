/*
 * Holds the styling for a document view: outer padding, a minimum size, two margin drawables, and
 * a padding, font and tint for each block kind (head, para, block, note, pict, item), plus list
 * padding and three link tints. The static create method fills every field from a Config through a
 * StyleFactory, and getBundle reports the cache key the style belongs to. The fields are
 * package-private, so classes in this package can read them directly, and nothing here changes
 * them after construction.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.base.data.config.Config;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.base.gui.style.CacheKey;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.app.cache.spi.Supplier;
import com.elvovex.lib.base.gui.style.value.Insets;
import com.elvovex.lib.base.gui.style.value.Style;
import com.elvovex.lib.boot.media.image.skin.Drawable;

/**
 * Style.
 * 
 */
public class DocumentStyle implements Supplier {

	// --- CONFIG ---

	Insets padding;
	/**
	 * Parsed with parsePoint from the "minimum" key, not with parseBox like the paddings.
	 */
	Style minimum;
	/**
	 * Both margin drawables come from the builder's quaternary and senary skins, not from the
	 * config.
	 */
	Drawable startMargin;
	Drawable endMargin;

	Insets headPadding;
	TextRenderer headFont;
	int headTint;

	Insets paraPadding;
	TextRenderer paraFont;
	int paraTint;
	
	/**
	 * Read from config keys with the "bloc_" prefix, not "block_", so a config must use that
	 * spelling.
	 */
	Insets blockPadding;
	TextRenderer blockFont;
	int blockTint;
	
	Insets notePadding;
	TextRenderer noteFont;
	int noteTint;

	Insets pictPadding;
	TextRenderer pictFont;
	int pictTint;

	Insets listPadding;

	Insets itemPadding;
	TextRenderer itemFont;
	int itemTint;

	/**
	 * The three link tints come from link_tint, link_tint_rollover and link_tint_selected.
	 */
	int linkTint;
	int linkTintRollover;
	int linkTintSelected;
	
	// --- CONSTRUCTOR ---

	public DocumentStyle(Insets padding, Style minimum, Drawable startMargin, Drawable endMargin,
			Insets headPadding, TextRenderer headFont, int headTint,
			Insets paraPadding, TextRenderer paraFont, int paraTint,
			Insets blockPadding, TextRenderer blockFont, int blockTint,
			Insets notePadding, TextRenderer noteFont, int noteTint,
			Insets pictPadding, TextRenderer pictFont, int pictTint,
			Insets listPadding, Insets itemPadding, TextRenderer itemFont, int itemTint,
			int linkTint, int linkTintRollover, int linkTintSelected) {
		this.padding = padding;
		this.minimum = minimum;
		this.startMargin = startMargin;
		this.endMargin = endMargin;
		this.headPadding = headPadding;
		this.headFont = headFont;
		this.headTint = headTint;
		this.paraPadding = paraPadding;
		this.paraFont = paraFont;
		this.paraTint = paraTint;
		this.blockPadding = blockPadding;
		this.blockFont = blockFont;
		this.blockTint = blockTint;
		this.notePadding = notePadding;
		this.noteFont = noteFont;
		this.noteTint = noteTint;
		this.pictPadding = pictPadding;
		this.pictFont = pictFont;
		this.pictTint = pictTint;
		this.listPadding = listPadding;
		this.itemPadding = itemPadding;
		this.itemFont = itemFont;
		this.itemTint = itemTint;
		this.linkTint = linkTint;
		this.linkTintRollover = linkTintRollover;
		this.linkTintSelected = linkTintSelected;
	}

	/**
	 * Reads each value by a fixed key and converts it with the builder: parseBox for paddings,
	 * createFont from a font key plus its "_font_style" key, and parseColor for tints. Arguments
	 * are positional, so their order must match the constructor exactly; swapping two Insets or
	 * two ints would still compile.
	 */
	public static DocumentStyle create(StyleFactory builder, Config config) {
		return new DocumentStyle(builder.parseBox(config.get("padding")), builder.parsePoint(config.get("minimum")), builder.getQuaternarySkin(), builder.getSenarySkin(), builder.parseBox(config.get("head_padding")), builder.createFont(config.get("head_font"), config.get("head_font_style")), builder.parseColor(config.get("head_tint")),
				builder.parseBox(config.get("para_padding")), builder.createFont(config.get("para_font"), config.get("para_font_style")), builder.parseColor(config.get("para_tint")),		
				builder.parseBox(config.get("bloc_padding")), builder.createFont(config.get("bloc_font"), config.get("bloc_font_style")), builder.parseColor(config.get("bloc_tint")),
				builder.parseBox(config.get("note_padding")), builder.createFont(config.get("note_font"), config.get("note_font_style")), builder.parseColor(config.get("note_tint")),	
				builder.parseBox(config.get("pict_padding")), builder.createFont(config.get("pict_font"), config.get("pict_font_style")), builder.parseColor(config.get("pict_tint")),	
				builder.parseBox(config.get("list_padding")), builder.parseBox(config.get("item_padding")), builder.createFont(config.get("item_font"), config.get("item_font_style")), builder.parseColor(config.get("item_tint")),
				builder.parseColor(config.get("link_tint")), builder.parseColor(config.get("link_tint_rollover")), builder.parseColor(config.get("link_tint_selected")));
	}

	/**
	 * Returns DocumentView.KEY, as the other specs here return the key their view looks them up
	 * by.
	 */
	@Override
	public final CacheKey getBundle() {
		return DocumentView.KEY;
	}

}
