/*
 * Builds a padded panel with a line of text at the top, a cancel handle in the top-right corner
 * and an area that a caller fills with content. setText changes the text and setScroll puts a
 * component into the area; both can be called at any time after construction. Pressing the cancel
 * handle runs CancelTextAction, which only calls the CancelListener's onCancel, so this panel
 * stays open unless the listener acts.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.music.Music2;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.layout.tab.ToastPaddingView;
import com.elvovex.lib.layout.tab.ToastPaddingSpec;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.PaddedBox;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class RelationTextPanel extends PaddedBox {
    /**
     * A single line of text placed by newSplitFour with fixed margins; its content comes only from
     * setText.
     */
    private TextValue valueText;

    /**
     * Starts with no child and stays empty until setScroll gives it one.
     */
    private BoxMarginLayout scrollArea;

    public RelationTextPanel(CancelListener listener) {
        // The background is a nine-patch cut from the Music2.getStream01 sheet; see defaultBounds.
        super(new ToastPaddingView(defaultBounds()));
        // the main panel...
        StackGroup panel = new StackGroup();
        setChild(panel);

        // cancel button...
        Handle cancelButton = new Handle(new TextIconView(labelStyle()));
        cancelButton.setListener(new CancelTextAction(this, listener));
        // Wrapped through Tutorials.build with TutorialMissions.reservedStep, the same key that
        // ConfirmPanel uses for its OK handle.
        panel.addChild(UiFactory.newCellTopRight(Tutorials.build(TutorialMissions.reservedStep, cancelButton)));

        // content...
        TextRenderer font = Music2.getInputPlayer();
        // The text uses the Music2.getInputPlayer renderer, no insets and a fixed color.
        valueText = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), font, -1341650, KerningMode.CENTRED, KerningMode.POPULAR)));
        panel.addChild(UiFactory.newSplitFour(this.valueText, 0, 39, 31, 0));

        // scrolled area...
        this.scrollArea = new BoxMarginLayout((Component) null, 7, 35, 55, 9);
        panel.addChild(this.scrollArea);
    }

    private static ToastPaddingSpec defaultBounds() {
        ScaleSettings stream = Music2.getStream01();
        return new ToastPaddingSpec(Insets.of(0, 0, 0, 0), Point2.of(0, 0), new NinePatchAxisTiled(stream, 0, 13, 20, 68, 0, 54, 57, 71));
    }

    private static TextIconViewStyle labelStyle() {
        ScaleSettings stream = Music2.getStream02();
        // The sheet holds three equal-width states side by side; integer division drops any
        // remainder, so a width of 91 gives 30-pixel states at x 0, 30 and 60 and leaves the last
        // pixel unused.
        int stateWidth = stream.getWidth() / 3;
        int stateHeight = stream.getHeight();

        // The six icon slots take columns 0, 0, 1, 1, 2, 2, so each state column serves two slots;
        // the last two slots also move their offset to (0, 2). The style matches the one
        // ConfirmPanel builds.
        return new TextIconViewStyle(Insets.of(5, 5, 7, 10), Point2.of(0, 0), Spacing.of(3), ViewFactory.getInstance().getMusic(), null, null, TextAlignment.TEXT_L_VIEW_L, -16777216, Offset.of(0, 0), new PaddedIcon(new TiledImage(stream, 0 * stateWidth, 0,
                stateWidth, stateHeight), 6, 6, 4, 6), -16777216, Offset.of(0, 0), new PaddedIcon(new TiledImage(stream, 0 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), -16777216, Offset.of(0, 0),
                new PaddedIcon(new TiledImage(stream, 1 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), -16777216, Offset.of(0, 0), new PaddedIcon(new TiledImage(stream, 1 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4,
                        6), -16777216, Offset.of(0, 2), new PaddedIcon(new TiledImage(stream, 2 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), -16777216, Offset.of(0, 2), new PaddedIcon(new TiledImage(stream, 2
                                * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), 0, null, null);
    }

    public void setText(CharSequence text) {
        this.valueText.setText(text);
    }

    /**
     * Passes the component to the scroll area's setChild; the area keeps the fixed margins set in
     * the constructor.
     */
    public void setScroll(Component scroll) {
        this.scrollArea.setChild(scroll);
    }

}
