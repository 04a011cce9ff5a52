package com.brineno.app.ui.dialog2;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.ui.graphics.draw;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.ui.graphics.font.FontDeriver;
import com.elvovex.lib.ui.graphics.font.StyledFont;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.ui.graphics.geom.Dimension2;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.layout.skin.metric.MinimumSize;
import com.elvovex.lib.ui.layout.skin.metric.Padding;
import com.elvovex.lib.ui.layout.skin.style.panel.EndPaddedStyle;
import com.elvovex.lib.toast.layout.EndPaddedView;
import com.elvovex.lib.ui.widget.ButtonStyle;
import com.elvovex.lib.ui.layout.skin.style.text.LabelStyle;
import com.elvovex.lib.ui.layout.widget.container.Row;
import com.elvovex.lib.ui.layout.widget.element.basic.Label;
import com.elvovex.lib.ui.layout.widget.element.styled.SkinPanel;
import com.elvovex.lib.ui.symbol.glyph.Glyphs;

/**
 * Like the arrow button but without a detail image, with its content aligned left rather than
 * filled.
 */
public class PlainButton extends SkinPanel {

	private Label label;

    public PlainButton() {
        this(null);
    }

    public PlainButton(CharSequence text) {
        super(new EndPaddedStyle(createStyle()));

        // Row is kept so the label sits left inside the padded area.
        Row headerContent = Components.createHorizontal(3);

        setContent(Components.createMiddleLeft(headerContent));

        // label
        label = new Label(new LabelStyle(new ButtonStyle(Padding.of(),
                StyledFont.of(FontDeriver.withSize(Music2.getEventPlayer(), 13.0F), TextStyle.getInstance().getEffect()),
                -5197648,
                FlowType.POPULAR, FlowType.CENTRED)));
        label.setText(text);
        headerContent.add(Components.createMiddleLeft(label));
    }

    /**
     * Same structure as the arrow button background, with different gradient and glyph colours.
     */
    private static EndPaddedView createStyle() {
        // background
        Drawable bg = draw.pad(draw.stack(new Drawable[] {
                draw.gradient(Dimension2.HORIZONTAL, 687865855, 285212671),
                draw.alignEnd(draw.tint(Glyphs.create('\u25BA', 28.0F, 28.0F), 687865855)),
        }), 2);

        return new EndPaddedView(
                Padding.of(20,8, 3,4),
                MinimumSize.of(0,0),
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
