/*
 * Builds a small icon button from a 16 by 16 glyph bitmap, with a preferred size of 18, 18 and a
 * differently tinted icon for the normal, rollover, selected and pressed states. The constructor
 * centers the glyph and derives three colored variants from that one aligned icon. It also adds a
 * copy of the rollover variant with a margin applied. These go into a TextIconViewStyle, and the
 * resulting TextIconView is wrapped in a Handle. That handle is the component getView returns, and
 * setClickListener attaches a ClickForwarder to it so handle starts reach the caller's listener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class ClipboardButton extends ButtonBase {
	
	private final Handle component;

	/**
	 * Uses the environment's default cache when none is supplied.
	 */
	public ClipboardButton() {
		this(Environment.DEFAULT);
	}

	public ClipboardButton(ViewCache cache) {
		super(cache);
		
        // alignment for icon
        AlignedIcon icon = GuiFactory.createAlignedCenterMiddle(GuiFactory.createBitmap(GlyphShapes.createGlyph('\u0010', 16.0F, 16.0F)));

        // colored icons for different status (state pattern)
        final StrokeWrapper normalIcon = GuiFactory.createColored(icon, -3092272);
        // All three colored variants wrap the same aligned icon and differ only in the color
        // argument.
        final StrokeWrapper rolloverIcon = GuiFactory.createColored(icon, -1);
        // The selected state shows the rollover tint with margins 0, 0, 1 and -1 applied, so it
        // differs from rollover only in placement.
        final PaddedIcon paddedIcon  = GuiFactory.createMargin(rolloverIcon, 0, 0, 1, -1);
        final StrokeWrapper pressedIcon = GuiFactory.createColored(icon, -14671840);

		// ************************************************
		// * Title part
		// ************************************************

        TextIconViewStyle style = new TextIconViewStyle(
        		// preferred
                Insets.none(),
                Point2.of(18, 18), Spacing.defaultValue(),

                // font
                ViewFactory.getInstance().getMusic(),
                ViewFactory.getInstance().getNormalFont(),
                ViewFactory.getInstance().getNormalFont(),

                // common
                TextAlignment.TEXT_B, -1,
                Offset.zero(),

                // normal
                normalIcon, -1,
                Offset.zero(),

                normalIcon, -1,
                Offset.zero(),

                // rollover
                rolloverIcon, -1,
                Offset.zero(),

                rolloverIcon, -1,
                Offset.zero(),

                // selected
                paddedIcon, -1,
                Offset.zero(),

                paddedIcon, -1,
                Offset.zero(),

                // pressed
                pressedIcon);
        // Normal, rollover and selected each fill two consecutive slots with the same icon.
        // Pressed gets the final slot.
        TextIconView view = new TextIconView(style);

        
        // ************************************************
		// * Handle
		// ************************************************
		
		component = new Handle(view);

	}
	
	@Override
	public Component getView() {
		return component;
	}
	
	@Override
	public void setClickListener(ClickListener listener) {
		// A new forwarder is created on every call and passed to the handle's setListener.
		component.setListener(new ClickForwarder(this, listener));
	}

	
}
