/*
 * Builds the rating prompt page entirely in its constructor: a title, a row of five repeated glyph
 * units, a message and a row of two custom-painted buttons. All of them sit inside a
 * ReviewHeaderBar that paints the page backdrop. Both buttons keep this page, and their actions
 * read closeHandler and hide contentView, so setCloseHandler must run before either is clicked.
 * getView exposes contentView, and no method rebuilds it, so the texts and styles are fixed once
 * construction ends.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.boot.review.ReviewStats;

public class RateAppPage extends AppPage {

    /**
     * Root strip returned by getView. NeverAction and RateMeAction hide this same object when
     * clicked.
     */
    WeightedLinearLayout contentView;
    /**
     * Stays null until setCloseHandler is called. Both button actions dereference it, so a click
     * before then throws NullPointerException.
     */
    ReviewStats closeHandler;

    public RateAppPage() {
        this(Environment.DEFAULT);
    }
    public RateAppPage(ViewCache builder) {
        super(builder);

        // palette, partly repeated in the custom-painted buttons and header bar
        int colorInfo = -16732432;
        // colorInfo matches NeverButton's base fill, and colorHighlight matches its hover and push
        // fill. colorRateFill matches RateMeButton's base fill, and colorBackground, colorBand and
        // colorBottomLine match ReviewHeaderBar's three fills. Those classes hold their own
        // literals, so a palette change must be made in both places.
        int colorTitle = -14170881;
        int colorRate = -16038822;
        int colorStar = -7168;
        int colorStarShade = -28672;
        int colorRateFill = -13805;
        int colorHighlight = -30208;
        int colorBackground = -16753786;
        int colorBand = -16746578;
        int colorBottomLine = -1172444;

        // Title label in the large font and colorTitle. All three labels use the same pair of
        // KerningMode values.
        TextValue label1 = new TextValue(
                new ItemStyleDef(
                        new ItemStyle(
                                Insets.none(),
                                ViewFactory.getInstance().getLargeFont(),
                                colorTitle,
                                KerningMode.CENTRED,
                                KerningMode.POPULAR
                        )
                )
        );
        // Each visible text goes through Messages.translate, except the glyph row, which is set
        // directly.
        label1.setText(Messages.translate("RateOurApp[i18n]: Rate our App?"));

        // Glyph-row style: the large font is passed to fitWidth with 14, tinted with
        // colorStarShade and drawn in colorStar.
        TextValue label2 = new TextValue(
                new ItemStyleDef(
                        new ItemStyle(
                                Insets.none(),
                                CachedText.create(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getLargeFont(), 14),
                                        TextEffects.create().setTintColor(colorStarShade)),
                                colorStar,
                                KerningMode.CENTRED,
                                KerningMode.POPULAR
                        )
                )
        );
        // The two-character unit is repeated with a count of 5 and never passed through translate,
        // so it is the same in every language.
        label2.setText(StringUtil2.repeatString("\u2605\u200a", 5));

        // Message label in the normal font and colorInfo, the same color as the Never button's
        // first text entries.
        TextValue label3 = new TextValue(
                new ItemStyleDef(
                        new ItemStyle(
                                Insets.none(),
                                ViewFactory.getInstance().getNormalFont(),
                                colorInfo,
                                KerningMode.CENTRED,
                                KerningMode.POPULAR
                        )
                )
        );
        label3.setText(Messages.translate("RateOurAppReviewETC[i18n]: Please help us out. - Your store review can make a big difference!"));

        // The Never button's style lists seven color, offset and graphic triples. The first two
        // use colorInfo and the next four colorHighlight, the last two of those with a one-pixel
        // vertical offset. The final triple uses a literal shared with button2.
        Handle button1 = new NeverButton(
                this,
                new TextIconView(
                        new TextIconViewStyle(
                                Insets.of(2, 2, 6, 6),
                                Point2.defaultPoint(),
                                Spacing.defaultValue(),
                                ViewFactory.getInstance().getMusic(),
                                ViewFactory.getInstance().getNormalFont(),
                                ViewFactory.getInstance().getNormalFont(),
                                TextAlignment.TEXT_C_VIEW_L,
                                colorInfo,
                                Offset.of(0, 0),
                                GuiFactory.createEmpty(),
                                colorInfo,
                                Offset.of(0, 0),
                                GuiFactory.createEmpty(),
                                colorHighlight,
                                Offset.of(0, 0),
                                GuiFactory.createEmpty(),
                                colorHighlight,
                                Offset.of(0, 0),
                                GuiFactory.createEmpty(),
                                colorHighlight,
                                Offset.of(0, 1),
                                GuiFactory.createEmpty(),
                                colorHighlight,
                                Offset.of(0, 1),
                                GuiFactory.createEmpty(),
                                -16777216,
                                Offset.of(0, 0),
                                GuiFactory.createEmpty()
                        )
                )
        );
        button1.setSequence(Messages.translate("NeverETC[i18n]: Never!"));
        // The action keeps this page so it can reach closeHandler and contentView when it runs.
        button1.setListener(new NeverAction(this));

        // The Rate button has the same style layout as button1, but uses colorRate in all of its
        // first six triples. Its background comes from RateMeButton.render.
        Handle button2 = new RateMeButton(
                this,
                new TextIconView(
                        new TextIconViewStyle(
                                Insets.of(2, 2, 6, 6),
                                Point2.defaultPoint(),
                                Spacing.defaultValue(),
                                ViewFactory.getInstance().getMusic(),
                                ViewFactory.getInstance().getNormalFont(),
                                ViewFactory.getInstance().getNormalFont(),
                                TextAlignment.TEXT_C_VIEW_L,
                                colorRate,
                                Offset.of(0, 0),
                                GuiFactory.createEmpty(),
                                colorRate,
                                Offset.of(0, 0),
                                GuiFactory.createEmpty(),
                                colorRate,
                                Offset.of(0, 0),
                                GuiFactory.createEmpty(),
                                colorRate,
                                Offset.of(0, 0),
                                GuiFactory.createEmpty(),
                                colorRate,
                                Offset.of(0, 1),
                                GuiFactory.createEmpty(),
                                colorRate,
                                Offset.of(0, 1),
                                GuiFactory.createEmpty(),
                                -16777216,
                                Offset.of(0, 0),
                                GuiFactory.createEmpty()
                        )
                )
        );
        // The label is built by concatenating around the translated text, so the leading glyph and
        // the trailing dots stay outside translation.
        button2.setSequence("\u2605 " + Messages.translate("RateMe[i18n]: Rate me") + "...");
        // RateMeAction does what NeverAction does and then calls showPopup on the BootController
        // configuration.
        button2.setListener(new RateMeAction(this));

        // The strip gets one child, the nested tree added below.
        contentView = UiFactory.newVerticalStripSized(4);
        // From the outside in, the tree is a four-number split with 4, 4, 2, 2, then the
        // ReviewHeaderBar, then a split with 8, 8, 4, 8, then the content column. Each span string
        // has as many characters as its span has children: five for the column, two for the title
        // row and three for the button row. Keep them in step when adding a child.
        contentView.addChild(
                UiFactory.newSplitFour(
                        new ReviewHeaderBar(
                                this,
                                UiFactory.newSplitFour(
                                        UiFactory.newSpannedColumn(
                                                ".....",
                                                UiFactory.newSpannedRow(
                                                        "--",
                                                        UiFactory.newCellMiddleCenter(label1),
                                                        UiFactory.newCellMiddleCenter(
                                                                UiFactory.newSplitFour(label2, 0, 0, -6, -6)
                                                        )
                                                ),
                                                UiFactory.newCanvasHeight(10),
                                                UiFactory.newCellMiddleCenter(label3),
                                                UiFactory.newCanvasHeight(5),
                                                UiFactory.newSpannedRow(
                                                        "-.-",
                                                        button1,
                                                        UiFactory.newCanvasWidth(8),
                                                        button2
                                                )
                                        ),
                                        8,
                                        8,
                                        4,
                                        8
                                )
                        ),
                        4,
                        4,
                        2,
                        2
                )
        );
    }

    @Override
    public Component getView() {
        // Returns the single root built in the constructor, the same object on every call.
        return this.contentView;
    }

    @Override
    public void setCloseHandler(ReviewStats closeHandler) {
        // The actions read this field when clicked, so replacing it later changes which handler
        // the next click uses.
        this.closeHandler = closeHandler;
    }

}
