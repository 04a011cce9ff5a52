/*
 * Shows a single OK handle in the top-left corner of a padded box; pressing it runs ConfirmAction,
 * which calls the OkListener's onOk. The background comes from buttonBounds and the handle's look
 * from labelStyle. Both are built from Music2 image sheets each time a panel is created. The
 * handle is wrapped through Tutorials.build with the TutorialMissions.reservedStep key.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.music.Music2;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.layout.tab.ToastPaddingView;
import com.elvovex.lib.layout.tab.ToastPaddingSpec;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.scroll.PaddedBox;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class ConfirmPanel extends PaddedBox {
    public ConfirmPanel(OkListener listener) {
        super(new ToastPaddingView(buttonBounds()));
        Handle okButton = new Handle(new TextIconView(labelStyle()));
        okButton.setListener(new ConfirmAction(this, listener));
        setChild(UiFactory.newCellTopLeft(Tutorials.build(TutorialMissions.reservedStep, okButton)));
    }

    private static ToastPaddingSpec buttonBounds() {
        // Uses the whole Music2.getStream07 sheet, with a single inset of 1 and a zero point.
        ScaleSettings stream = Music2.getStream07();
        return new ToastPaddingSpec(Insets.of(0, 0, 1, 0), Point2.of(0, 0), stream);
    }

    private static TextIconViewStyle labelStyle() {
        ScaleSettings stream = Music2.getStream02();
        // The sheet holds three equal-width states side by side; integer division drops any
        // remainder, so a width of 92 gives 30-pixel states at x 0, 30 and 60 and leaves the last
        // 2 pixels unused.
        int stateWidth = stream.getWidth() / 3;
        int stateHeight = stream.getHeight();

        // The six icon slots take columns 0, 0, 1, 1, 2, 2, so each state column serves two slots;
        // the last two slots also move their offset to (0, 2).
        return new TextIconViewStyle(Insets.of(5, 5, 7, 10), Point2.of(0, 0), Spacing.of(3), ViewFactory.getInstance().getMusic(), null, null, TextAlignment.TEXT_L_VIEW_L, -16777216, Offset.of(0, 0), new PaddedIcon(new TiledImage(stream, 0 * stateWidth, 0,
                stateWidth, stateHeight), 6, 6, 4, 6), -16777216, Offset.of(0, 0), new PaddedIcon(new TiledImage(stream, 0 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), -16777216, Offset.of(0, 0),
                new PaddedIcon(new TiledImage(stream, 1 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), -16777216, Offset.of(0, 0), new PaddedIcon(new TiledImage(stream, 1 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4,
                        6), -16777216, Offset.of(0, 2), new PaddedIcon(new TiledImage(stream, 2 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), -16777216, Offset.of(0, 2), new PaddedIcon(new TiledImage(stream, 2
                                * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), 0, null, null);
    }
}
