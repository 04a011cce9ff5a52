/*
 * Builds a padded box with a single label in a horizontal strip over a fixed background. It is
 * laid out like ArrowButton but has no right-hand picture and uses its own colour values. The
 * constructor takes the padding and background from createStyle and then fills the strip.
 * Afterwards setText changes the label.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.layout.tab.ToastPaddingView;
import com.elvovex.lib.layout.tab.ToastPaddingSpec;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.PaddedBox;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;

public class PlainButton extends PaddedBox {

	/**
	 * Created once in the constructor and reused by setText.
	 */
	private TextValue label;

    public PlainButton() {
        // A null label text.
        this(null);
    }

    public PlainButton(CharSequence text) {
        super(new ToastPaddingView(createStyle()));

        // The strip holds only the label.
        WeightedLinearLayout headerContent = UiFactory.newHorizontalStripSized(3);

        // The strip sits in a middle-left cell, unlike ArrowButton's fill-x cell.
        setChild(UiFactory.newCellMiddleLeft(headerContent));

        // label
        label = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(),
                CachedText.create(ScaledTextRenderer.fitWidth(Music2.getEventPlayer(), 13.0F), TextEffects.create()),
                -5197648,
                KerningMode.POPULAR, KerningMode.CENTRED)));
        // text may be null, and the no-argument constructor passes null.
        label.setText(text);
        headerContent.addChild(UiFactory.newCellMiddleLeft(label));
    }

    /**
     * Groups a sized horizontal surface with a coloured 28-by-28 glyph aligned right and middle,
     * and insets the group by 2. The glyph's colour value matches the surface's first value, while
     * both values differ from ArrowButton's.
     */
    private static ToastPaddingSpec createStyle() {
        // background
        Surface bg = GuiFactory.createInset(GuiFactory.createGroup(new Surface[] {
                GuiFactory.createSized(Orientation.HORIZONTAL, 687865855, 285212671),
                new AlignedIcon(GuiFactory.createColored(GuiFactory.createBitmap(GlyphShapes.createGlyph('\u25BA', 28.0F, 28.0F)), 687865855), HorizontalPlacement.RIGHT, VerticalPlacement.MIDDLE),
        }), 2);

        // Uses the same padding values, 20, 8, 3, 4, and the same zero offset as ArrowButton.
        return new ToastPaddingSpec(
                Insets.of(20,8, 3,4),
                Point2.of(0,0),
                bg
        );
    }

    /**
     * Only the label text changes, and its style stays the same.
     */
    public void setText(CharSequence text) {
        this.label.setText(text);
    }

}
