/*
 * Builds a padded, button-like box that shows a label on the left and an optional picture on the
 * right, both in one horizontal strip over a fixed background. Each constructor hands off to the
 * three-argument one. That constructor takes the padding and background from createStyle, then
 * fills the strip. After that, setText can change the label, but nothing here replaces the
 * picture.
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
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.PaddedBox;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;

public class ArrowButton extends PaddedBox {

    /**
     * Created once in the constructor and reused by setText, so the label keeps its style when the
     * text changes.
     */
    private TextValue label;
    private DrawablePanel detail; // right end

    public ArrowButton() {
        this(null);
    }

    public ArrowButton(CharSequence text) {
        // The explicit Surface cast makes this call go to the three-argument constructor with no
        // picture.
        this(text, (Surface)null);
    }

    /**
     * text and detail may each be null, and the shorter constructors pass null for them.
     */
    public ArrowButton(CharSequence text, Surface detail) {
        super(new ToastPaddingView(createStyle()));

        // The label is added first and the detail panel second, so the label comes before the
        // picture in the strip.
        WeightedLinearLayout buttonContent = UiFactory.newHorizontalStripSized(3);

        // The strip is wrapped in a fill-x cell, whereas PlainButton wraps its strip in a
        // middle-left cell.
        setChild(UiFactory.newCellMiddleFillX(buttonContent));

        // label
        label = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(),
                CachedText.create(ScaledTextRenderer.fitWidth(Music2.getEventPlayer(), 13.0F), TextEffects.create()),
                -1341650,
                KerningMode.POPULAR, KerningMode.CENTRED)));
        label.setText(text);
        buttonContent.addChild(UiFactory.newCellMiddleLeft(label));

        // alternative symbol
        this.detail = new DrawablePanel();
        // Here detail is the constructor's Surface argument, which the field of the same name
        // hides, while this.detail is the panel that shows it.
        this.detail.setContent(detail);
        buttonContent.addChild(UiFactory.newCellMiddleRight(this.detail));
    }

    /**
     * Groups a sized horizontal surface with a coloured 28-by-28 glyph aligned right and middle,
     * then insets the group by 2. The glyph's colour value matches the sized surface's first
     * value.
     */
    private static ToastPaddingSpec createStyle() {
        // background
        Surface bg = GuiFactory.createInset(GuiFactory.createGroup(new Surface[] {
                GuiFactory.createSized(Orientation.HORIZONTAL, 1621966080, 548224256),
                new AlignedIcon(GuiFactory.createColored(GuiFactory.createBitmap(GlyphShapes.createGlyph('\u25BA', 28.0F, 28.0F)), 1621966080), HorizontalPlacement.RIGHT, VerticalPlacement.MIDDLE),
        }), 2);

        // Sets the padding values 20, 8, 3, 4 and a zero offset point around that background.
        return new ToastPaddingSpec(
                Insets.of(20,8, 3,4),
                Point2.of(0,0),
                bg
        );
    }

    /**
     * Changes only the label, because the picture is set once in the constructor and no method
     * here replaces it.
     */
    public void setText(CharSequence text) {
        this.label.setText(text);
    }

}
