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
import com.elvovex.lib.ui.layout.widget.container.Row;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.widget.element.styled.SkinPanel;
import com.elvovex.lib.ui.symbol.glyph.Glyphs;

/**
 * Like the arrow button but without a detail image, with its content aligned left rather than
 * filled.
 */
public class PlainButton extends SkinPanel {

	private TextValue label;

    public PlainButton() {
        this(null);
    }

    public PlainButton(CharSequence text) {
        super(new EndPaddedStyle(createStyle()));

        // Row is kept so the label sits left inside the padded area.
        Row headerContent = UiFactory.newHorizontalStripSized(3);

        setContent(UiFactory.newCellMiddleLeft(headerContent));

        // label
        label = new TextValue(new LabelStyle(new ButtonStyle(Insets.of(),
                StyledFont.of(FontDeriver.withSize(Music2.getEventPlayer(), 13.0F), TextStyle.getInstance().getEffect()),
                -5197648,
                KerningMode.POPULAR, KerningMode.CENTRED)));
        label.setText(text);
        headerContent.add(UiFactory.newCellMiddleLeft(label));
    }

    /**
     * Same structure as the arrow button background, with different gradient and glyph colours.
     */
    private static MarginConfig createStyle() {
        // background
        Surface bg = draw.pad(draw.stack(new Surface[] {
                draw.gradient(Orientation.HORIZONTAL, 687865855, 285212671),
                draw.alignEnd(draw.tint(Glyphs.create('\u25BA', 28.0F, 28.0F), 687865855)),
        }), 2);

        return new MarginConfig(
                Insets.of(20,8, 3,4),
                Point2.of(0,0),
                bg
        );
    }

    /**
     * Replaces the text of the single label.
     */
    public void setText(CharSequence text) {
        this.label.setText(text);
    }

}
