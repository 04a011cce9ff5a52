package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.music.Music2;
import com.elvovex.lib.base.graphics.image.ImageRegion;
import com.elvovex.lib.base.graphics.image.Margin;
import com.elvovex.lib.base.graphics.image.SlicedImage;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.base.graphics.text.FontImage;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.base.layout.style.metric.Alignment;
import com.elvovex.lib.base.layout.style.metric.Gapping;
import com.elvovex.lib.base.layout.style.metric.Padding;
import com.elvovex.lib.base.layout.style.metric.Size;
import com.elvovex.lib.base.layout.style.metric.View;
import com.elvovex.lib.ui.widget.ButtonStyle;
import com.elvovex.lib.base.layout.style.skin.label.LabelSkin;
import com.elvovex.lib.ui.widget.TextLabel;
import com.elvovex.lib.ui.widget.TextLabelStyle;
import com.elvovex.lib.base.layout.style.skin.panel.PanelSkin;
import com.elvovex.lib.toast.layout.StartPaddedView;
import com.elvovex.lib.base.layout.widget.Component;
import com.elvovex.lib.base.layout.widget.container.MarginPanel;
import com.elvovex.lib.base.layout.widget.container.OverlayPanel;
import com.elvovex.lib.base.layout.widget.control.button.Button;
import com.elvovex.lib.base.layout.widget.control.button.Label;
import com.elvovex.lib.base.layout.widget.control.panel.BackgroundPanel;
import com.elvovex.lib.boot.core.media.image.ArchiveFile;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * Background panel with a cancel button at the top right, a centred text label, and a margin area
 * whose content the caller supplies.
 */
public class RelationTextPanel extends BackgroundPanel {
    private Label valueText;

    private MarginPanel scrollArea;

    public RelationTextPanel(CancelListener listener) {
        super(new PanelSkin(defaultBounds()));
        // the main panel...
        OverlayPanel panel = new OverlayPanel();
        setContent(panel);

        // cancel button...
        Button cancelButton = new Button(new TextLabel(labelStyle()));
        cancelButton.setAction(new CancelTextAction(this, listener));
        // The cancel button is wrapped for the tutorial step so tutorials can point at it.
        panel.add(Components.createTopRight(Tutorials.build(TutorialMissions.reservedStep, cancelButton)));

        // content...
        FontImage font = FontImage.create(Music2.getInputPlayer(), TextStyle.getDefault().getSize());
        // A new font image is built from the default text size each time a panel is made; the
        // label shows centred text in a fixed colour.
        valueText = new Label(new LabelSkin(new ButtonStyle(Padding.empty(), font, -1341650, FlowType.CENTRED, FlowType.POPULAR)));
        // Insets 39 and 31 keep the text clear of the frame and of the cancel button.
        panel.add(Components.createFlow(this.valueText, 0, 39, 31, 0));

        // scrolled area...
        this.scrollArea = new MarginPanel(7, 35, 55, 9);
        panel.add(this.scrollArea);
    }

    private static StartPaddedView defaultBounds() {
        ArchiveFile stream = Music2.getStream01();
        // The frame image is sliced with fixed insets so it stretches without distorting its
        // corners.
        return new StartPaddedView(Padding.of(0, 0, 0, 0), Size.of(0, 0), new SlicedImage(stream, 0, 13, 20, 68, 0, 54, 57, 71));
    }

    /**
     * Button style built from one image strip split into three equal-width state frames.
     */
    private static TextLabelStyle labelStyle() {
        ArchiveFile stream = Music2.getStream02();
        // Integer division drops any remainder, so a strip 100 pixels wide gives 33-pixel frames
        // and the last pixel is never used.
        int stateWidth = stream.getWidth() / 3;
        int stateHeight = stream.getHeight();

        // The pairs of arguments use frame 0 for the first two states, frame 1 for the next two,
        // and frame 2 for the last two, which are also shifted 2 pixels down by View.of(0, 2).
        return new TextLabelStyle(Padding.of(5, 5, 7, 10), Size.of(0, 0), Gapping.of(3), StyleFactory.getInstance().getButtonFont(), null, null, Alignment.TEXT_L_VIEW_L, -16777216, View.of(0, 0), new Margin(new ImageRegion(stream, 0 * stateWidth, 0,
                stateWidth, stateHeight), 6, 6, 4, 6), -16777216, View.of(0, 0), new Margin(new ImageRegion(stream, 0 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), -16777216, View.of(0, 0),
                new Margin(new ImageRegion(stream, 1 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), -16777216, View.of(0, 0), new Margin(new ImageRegion(stream, 1 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4,
                        6), -16777216, View.of(0, 2), new Margin(new ImageRegion(stream, 2 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), -16777216, View.of(0, 2), new Margin(new ImageRegion(stream, 2
                                * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), 0, null, null);
    }

    public void setText(CharSequence text) {
        // Replaces the label text; the panel does not re-layout here.
        this.valueText.setText(text);
    }

    public void setScroll(Component scroll) {
        // Replaces whatever component the scroll area held before.
        this.scrollArea.setContent(scroll);
    }

}
