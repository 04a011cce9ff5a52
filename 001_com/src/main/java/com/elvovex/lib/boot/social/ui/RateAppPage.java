package com.elvovex.lib.boot.social.ui;

import static com.elvovex.lib.layout.Components.createFlow;
import static com.elvovex.lib.layout.Components.createGrid;
import static com.elvovex.lib.layout.Components.createGrid2;
import static com.elvovex.lib.layout.Components.createHorizontalSpan;
import static com.elvovex.lib.layout.Components.createMiddleCenter;
import static com.elvovex.lib.layout.Components.createVertical;
import static com.elvovex.lib.layout.Components.createVerticalSpan;

import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.base.graphics.font.Fonts;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.base.graphics.font.Typeface;
import com.elvovex.lib.base.ui.mvc.Builder;
import com.elvovex.lib.base.ui.mvc.Defaults;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.base.ui.skin.metric.Alignment;
import com.elvovex.lib.base.ui.skin.metric.Gapping;
import com.elvovex.lib.base.ui.skin.metric.MinimumSize;
import com.elvovex.lib.base.ui.skin.metric.Padding;
import com.elvovex.lib.base.ui.skin.metric.View;
import com.elvovex.lib.ui.widget.ButtonStyle;
import com.elvovex.lib.base.ui.skin.style.text.StyledFrame;
import com.elvovex.lib.ui.widget.TextLabel;
import com.elvovex.lib.ui.widget.TextLabelStyle;
import com.elvovex.lib.base.ui.view.Component;
import com.elvovex.lib.base.ui.view.layout.Panel;
import com.elvovex.lib.base.ui.view.widget.basic.Button;
import com.elvovex.lib.base.ui.view.widget.basic.Label;
import com.elvovex.lib.base.util.Localizer;
import com.elvovex.lib.base.util.Symbols;
import com.elvovex.lib.boot.review.ReviewStats;

/**
 * Rating prompt with a title, a row of stars, a short plea and two buttons, "Never!" and "Rate
 * me".
 */
public class RateAppPage extends AppPage {

    /**
     * Package-visible so NeverAction and RateMeAction can hide it after a click.
     */
    Panel contentView;
    /**
     * Set through setCloseHandler; both button actions dereference it, so a click before it is set
     * throws.
     */
    ReviewStats closeHandler;

    public RateAppPage() {
        this(Defaults.DEFAULT);
    }
    public RateAppPage(Builder builder) {
        super(builder);

        // palette, partly repeated in the custom-painted buttons and header bar
        int colorInfo = -16732432;
        // These values are ARGB ints, also hard-coded in NeverButton, RateMeButton and
        // ReviewHeaderBar; change them in all places together.
        int colorTitle = -14170881;
        int colorRate = -16038822;
        int colorStar = -7168;
        int colorStarShade = -28672;
        int colorRateFill = -13805;
        int colorHighlight = -30208;
        int colorBackground = -16753786;
        int colorBand = -16746578;
        int colorBottomLine = -1172444;

        // Title line in the skin's title font.
        Label label1 = new Label(
                new StyledFrame(
                        new ButtonStyle(
                                Padding.none(),
                                StyleFactory.getAppearance().getTitleFont(),
                                colorTitle,
                                FlowType.CENTRED,
                                FlowType.POPULAR
                        )
                )
        );
        label1.setText(Localizer.localize("RateOurApp[i18n]: Rate our App?"));

        // Star row: the title font resized to 14, with a shade colour applied through the text
        // style.
        Label label2 = new Label(
                new StyledFrame(
                        new ButtonStyle(
                                Padding.none(),
                                Typeface.apply(Fonts.sized(StyleFactory.getAppearance().getTitleFont(), 14),
                                        TextStyle.getDefault().color(colorStarShade)),
                                colorStar,
                                FlowType.CENTRED,
                                FlowType.POPULAR
                        )
                )
        );
        // Five stars, each followed by a hair space so they sit close but do not touch.
        label2.setText(Symbols.repeat("\u2605\u200a", 5));

        // Body line in the regular text font.
        Label label3 = new Label(
                new StyledFrame(
                        new ButtonStyle(
                                Padding.none(),
                                StyleFactory.getAppearance().getTextFont(),
                                colorInfo,
                                FlowType.CENTRED,
                                FlowType.POPULAR
                        )
                )
        );
        label3.setText(Localizer.localize("RateOurAppReviewETC[i18n]: Please help us out. - Your store review can make a big difference!"));

        // Transparent-style button; NeverButton paints its own outline and rollover fill under the
        // text.
        Button button1 = new NeverButton(
                this,
                new TextLabel(
                        new TextLabelStyle(
                                Padding.of(2, 2, 6, 6),
                                MinimumSize.none(),
                                Gapping.none(),
                                StyleFactory.getAppearance().getFont(),
                                StyleFactory.getAppearance().getTextFont(),
                                StyleFactory.getAppearance().getTextFont(),
                                Alignment.TEXT_C_VIEW_L,
                                colorInfo,
                                View.of(0, 0),
                                ElementFactory.getCenter(),
                                colorInfo,
                                View.of(0, 0),
                                ElementFactory.getCenter(),
                                colorHighlight,
                                View.of(0, 0),
                                ElementFactory.getCenter(),
                                colorHighlight,
                                View.of(0, 0),
                                ElementFactory.getCenter(),
                                colorHighlight,
                                View.of(0, 1),
                                ElementFactory.getCenter(),
                                colorHighlight,
                                View.of(0, 1),
                                ElementFactory.getCenter(),
                                -16777216,
                                View.of(0, 0),
                                ElementFactory.getCenter()
                        )
                )
        );
        button1.setText(Localizer.localize("NeverETC[i18n]: Never!"));
        // Turns nagging off and hides the page without opening a review.
        button1.setAction(new NeverAction(this));

        // Filled button; RateMeButton paints the background, so the style colours stay plain.
        Button button2 = new RateMeButton(
                this,
                new TextLabel(
                        new TextLabelStyle(
                                Padding.of(2, 2, 6, 6),
                                MinimumSize.none(),
                                Gapping.none(),
                                StyleFactory.getAppearance().getFont(),
                                Typeface.apply(
                                        StyleFactory.getAppearance().getTextFont(),
                                        TextStyle.getDefault().bold()
                                ),
                                Typeface.apply(
                                        StyleFactory.getAppearance().getTextFont(),
                                        TextStyle.getDefault().bold()
                                ),
                                Alignment.TEXT_C_VIEW_L,
                                colorRate,
                                View.of(0, 0),
                                ElementFactory.getCenter(),
                                colorRate,
                                View.of(0, 0),
                                ElementFactory.getCenter(),
                                colorRate,
                                View.of(0, 0),
                                ElementFactory.getCenter(),
                                colorRate,
                                View.of(0, 0),
                                ElementFactory.getCenter(),
                                colorRate,
                                View.of(0, 1),
                                ElementFactory.getCenter(),
                                colorRate,
                                View.of(0, 1),
                                ElementFactory.getCenter(),
                                -16777216,
                                View.of(0, 0),
                                ElementFactory.getCenter()
                        )
                )
        );
        button2.setText("\u2605 " + Localizer.localize("RateMe[i18n]: Rate me") + "...");
        // Turns nagging off, hides the page, then opens the store review popup.
        button2.setAction(new RateMeAction(this));

        // The header bar wraps the whole content so its painted background sits behind every
        // child.
        contentView = createVertical(4);
        contentView.add(
                createFlow(
                        new ReviewHeaderBar(
                                this,
                                createFlow(
                                        createVerticalSpan(
                                                ".....",
                                                createHorizontalSpan(
                                                        "--",
                                                        createMiddleCenter(label1),
                                                        createMiddleCenter(
                                                                createFlow(label2, 0, 0, -6, -6)
                                                        )
                                                ),
                                                createGrid2(10),
                                                createMiddleCenter(label3),
                                                createGrid2(5),
                                                createHorizontalSpan(
                                                        "-.-",
                                                        button1,
                                                        createGrid(8),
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
    public Component getContent() {
        return this.contentView;
    }

    /**
     * Only stores the handler; it is read when either button is clicked.
     */
    @Override
    public void setCloseHandler(ReviewStats closeHandler) {
        this.closeHandler = closeHandler;
    }

}
