package com.brineno.app.ui.dialog2;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.graphics.draw;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.ui.graphics.font.FontDeriver;
import com.elvovex.lib.ui.graphics.font.StyledFont;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout.skin.style.panel.EndPaddedStyle;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.ui.widget.ButtonStyle;
import com.elvovex.lib.ui.layout.skin.style.text.LabelStyle;
import com.elvovex.lib.ui.layout.widget.container.ImageView;
import com.elvovex.lib.ui.layout.widget.container.Row;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.widget.element.styled.SkinPanel;
import com.elvovex.lib.ui.symbol.glyph.Glyphs;

/**
 * Button with a gradient background, a trailing arrow glyph and an optional image at the right
 * end.
 */
public class ArrowButton extends SkinPanel {

    private TextValue label;
    private ImageView detail; // right end

    public ArrowButton() {
        this(null);
    }

    public ArrowButton(CharSequence text) {
        this(text, (Surface)null);
    }

    /**
     * The detail may be null, in which case the image view is added but stays empty.
     */
    public ArrowButton(CharSequence text, Surface detail) {
        super(new EndPaddedStyle(createStyle()));

        // Label and detail share one horizontal row with a gap of 3, which is filled horizontally.
        Row buttonContent = UiFactory.newHorizontalStripSized(3);

        setContent(UiFactory.newCellMiddleFillX(buttonContent));

        // label
        label = new TextValue(new LabelStyle(new ButtonStyle(Insets.of(),
                StyledFont.of(FontDeriver.withSize(Music2.getEventPlayer(), 13.0F), TextStyle.getInstance().getEffect()),
                -1341650,
                KerningMode.POPULAR, KerningMode.CENTRED)));
        label.setText(text);
        buttonContent.add(UiFactory.newCellMiddleLeft(label));

        // alternative symbol
        this.detail = new ImageView();
        this.detail.setImage(detail);
        // Added as trailing, so it stays pinned right whatever the label width.
        buttonContent.addTrailing(UiFactory.newCellMiddleRight(this.detail));
    }

    /**
     * Gradient and arrow glyph are stacked, both tinted with the same colour, then padded by 2 on
     * every side.
     */
    private static MarginConfig createStyle() {
        // background
        Surface bg = draw.pad(draw.stack(new Surface[] {
                draw.gradient(Orientation.HORIZONTAL, 1621966080, 548224256),
                draw.alignEnd(draw.tint(Glyphs.create('\u25BA', 28.0F, 28.0F), 1621966080)),
        }), 2);

        return new MarginConfig(
                Insets.of(20,8, 3,4),
                Point2.of(0,0),
                bg
        );
    }

    /**
     * Only the label changes; the detail image is set once in the constructor.
     */
    public void setText(CharSequence text) {
        this.label.setText(text);
    }

}
