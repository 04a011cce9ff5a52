/*
 * Holds one immutable set of document rendering settings. These are an overall padding and minimum
 * size, two shared Updatable styles, and a padding, TextRenderer and int tint for each of three
 * heading levels, paragraph, bloc, note and pict blocks and list items, plus three link tints. The
 * static load method builds an instance from a TypedProperties by reading fixed string keys and
 * converting each value through the ViewFactory parsers. The fields are package-private and final,
 * so other classes in this package read them directly once the object is built. getDirection ties
 * every instance to StockDocumentView.DEFAULT.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.collection.TypedProperties;

public class DocumentStyle implements DirectionProvider {

    final Insets padding;
    /**
     * Filled from the "minimum" key through parseGradient, which yields the Point2 stored here.
     */
    final Point2 minimum;
    /**
     * Both Updatable styles come from the factory in load, not from the properties, so every style
     * loaded from the same factory receives whatever that factory returns for them.
     */
    final Updatable contentStyle;
    final Updatable frameStyle;
    final Insets head1Padding;
    final TextRenderer head1Font;
    final int head1Tint;
    final Insets head2Padding;
    final TextRenderer head2Font;
    final int head2Tint;
    final Insets head3Padding;
    final TextRenderer head3Font;
    final int head3Tint;
    final Insets paraPadding;
    final TextRenderer paraFont;
    final int paraTint;
    final Insets blocPadding;
    final TextRenderer blocFont;
    final int blocTint;
    /**
     * Bloc is the only block kind with a second colour, read from the "bloc_tint_bg" key.
     */
    final int blocTintBackground;
    final Insets notePadding;
    final TextRenderer noteFont;
    final int noteTint;
    final Insets pictPadding;
    final TextRenderer pictFont;
    final int pictTint;
    /**
     * The list has only a padding; the font and tint used for its entries belong to the item
     * settings that follow.
     */
    final Insets listPadding;
    final Insets itemPadding;
    final TextRenderer itemFont;
    final int itemTint;
    /**
     * Link colours for the normal, rollover and selected states, read from link_tint,
     * link_tint_rollover and link_tint_selected.
     */
    final int linkTint;
    final int linkTintRollover;
    final int linkTintSelected;

    /**
     * Stores every argument as given, with no checks or defaults. Many neighbouring parameters
     * share a type, so a swapped argument in a caller such as load still compiles; keep the order
     * aligned with the field groups.
     */
    public DocumentStyle(Insets padding,
                         Point2 minimum,
                         Updatable contentStyle,
                         Updatable frameStyle,
                         Insets head1Padding, TextRenderer head1Font, int head1Tint,
                         Insets head2Padding, TextRenderer head2Font, int head2Tint,
                         Insets head3Padding, TextRenderer head3Font, int head3Tint,
                         Insets paraPadding, TextRenderer paraFont, int paraTint,
                         Insets blocPadding, TextRenderer blocFont, int blocTint, int blocTintBackground,
                         Insets notePadding, TextRenderer noteFont, int noteTint,
                         Insets pictPadding, TextRenderer pictFont, int pictTint,
                         Insets listPadding, Insets itemPadding, TextRenderer itemFont, int itemTint,
                         int linkTint, int linkTintRollover, int linkTintSelected) {
        this.padding = padding;
        this.minimum = minimum;
        this.contentStyle = contentStyle;
        this.frameStyle = frameStyle;
        this.head1Padding = head1Padding;
        this.head1Font = head1Font;
        this.head1Tint = head1Tint;
        this.head2Padding = head2Padding;
        this.head2Font = head2Font;
        this.head2Tint = head2Tint;
        this.head3Padding = head3Padding;
        this.head3Font = head3Font;
        this.head3Tint = head3Tint;
        this.paraPadding = paraPadding;
        this.paraFont = paraFont;
        this.paraTint = paraTint;
        this.blocPadding = blocPadding;
        this.blocFont = blocFont;
        this.blocTint = blocTint;
        this.blocTintBackground = blocTintBackground;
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
     * Each block kind follows the key pattern <kind>_padding, <kind>_font plus <kind>_font_style
     * (both passed to parseTextFont), and <kind>_tint. Headings use head_1, head_2 and head_3 as
     * the kind. What a missing key yields depends on TypedProperties.getString and the parser that
     * receives it.
     */
    public static DocumentStyle load(ViewFactory f, TypedProperties p) {
        return new DocumentStyle(f.parseBorder(p.getString("padding")),
                f.parseGradient(p.getString("minimum")),
                f.getHorizontalEdge(),
                f.getCornerEdge(),
                f.parseBorder(p.getString("head_1_padding")), f.parseTextFont(p.getString("head_1_font"), p.getString("head_1_font_style")), f.parseColor(p.getString("head_1_tint")),
                f.parseBorder(p.getString("head_2_padding")), f.parseTextFont(p.getString("head_2_font"), p.getString("head_2_font_style")), f.parseColor(p.getString("head_2_tint")),
                f.parseBorder(p.getString("head_3_padding")), f.parseTextFont(p.getString("head_3_font"), p.getString("head_3_font_style")), f.parseColor(p.getString("head_3_tint")),
                f.parseBorder(p.getString("para_padding")), f.parseTextFont(p.getString("para_font"), p.getString("para_font_style")), f.parseColor(p.getString("para_tint")),
                f.parseBorder(p.getString("bloc_padding")), f.parseTextFont(p.getString("bloc_font"), p.getString("bloc_font_style")), f.parseColor(p.getString("bloc_tint")), f.parseColor(p.getString("bloc_tint_bg")),
                f.parseBorder(p.getString("note_padding")), f.parseTextFont(p.getString("note_font"), p.getString("note_font_style")), f.parseColor(p.getString("note_tint")),
                f.parseBorder(p.getString("pict_padding")), f.parseTextFont(p.getString("pict_font"), p.getString("pict_font_style")), f.parseColor(p.getString("pict_tint")),
                f.parseBorder(p.getString("list_padding")), f.parseBorder(p.getString("item_padding")), f.parseTextFont(p.getString("item_font"), p.getString("item_font_style")), f.parseColor(p.getString("item_tint")),
                f.parseColor(p.getString("link_tint")), f.parseColor(p.getString("link_tint_rollover")), f.parseColor(p.getString("link_tint_selected")));
    }

    /**
     * Returns the same constant key for every instance regardless of the loaded values.
     */
    @Override
    public final ComponentKey getDirection() {
        return StockDocumentView.DEFAULT;
    }
}
