package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.music.Music2;
import com.elvovex.lib.base.graphics.image.ImageRegion;
import com.elvovex.lib.base.graphics.image.Margin;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.base.layout.style.metric.Alignment;
import com.elvovex.lib.base.layout.style.metric.Gapping;
import com.elvovex.lib.base.layout.style.metric.Padding;
import com.elvovex.lib.base.layout.style.metric.Size;
import com.elvovex.lib.base.layout.style.metric.View;
import com.elvovex.lib.ui.widget.TextLabel;
import com.elvovex.lib.ui.widget.TextLabelStyle;
import com.elvovex.lib.base.layout.style.skin.panel.PanelSkin;
import com.elvovex.lib.toast.layout.StartPaddedView;
import com.elvovex.lib.base.layout.widget.control.button.Button;
import com.elvovex.lib.base.layout.widget.control.panel.BackgroundPanel;
import com.elvovex.lib.boot.core.media.image.ArchiveFile;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * Background panel holding a single confirm button at the top left.
 */
public class ConfirmPanel extends BackgroundPanel {
    public ConfirmPanel(OkListener listener) {
        super(new PanelSkin(buttonBounds()));
        Button okButton = new Button(new TextLabel(labelStyle()));
        okButton.setAction(new ConfirmAction(this, listener));
        // The button is wrapped for the tutorial step so tutorials can point at it.
        setContent(Components.createTopLeft(Tutorials.build(TutorialMissions.reservedStep, okButton)));
    }

    private static StartPaddedView buttonBounds() {
        ArchiveFile stream = Music2.getStream07();
        // The one-pixel bottom padding lifts the content slightly above the frame's bottom edge.
        return new StartPaddedView(Padding.of(0, 0, 1, 0), Size.of(0, 0), stream);
    }

    /**
     * Same three-frame button style as in RelationTextPanel: the strip width is divided by 3 with
     * integer division, and states use frames 0, 0, 1, 1, 2, 2.
     */
    private static TextLabelStyle labelStyle() {
        ArchiveFile stream = Music2.getStream02();
        int stateWidth = stream.getWidth() / 3;
        int stateHeight = stream.getHeight();

        return new TextLabelStyle(Padding.of(5, 5, 7, 10), Size.of(0, 0), Gapping.of(3), StyleFactory.getInstance().getButtonFont(), null, null, Alignment.TEXT_L_VIEW_L, -16777216, View.of(0, 0), new Margin(new ImageRegion(stream, 0 * stateWidth, 0,
                stateWidth, stateHeight), 6, 6, 4, 6), -16777216, View.of(0, 0), new Margin(new ImageRegion(stream, 0 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), -16777216, View.of(0, 0),
                new Margin(new ImageRegion(stream, 1 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), -16777216, View.of(0, 0), new Margin(new ImageRegion(stream, 1 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4,
                        6), -16777216, View.of(0, 2), new Margin(new ImageRegion(stream, 2 * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), -16777216, View.of(0, 2), new Margin(new ImageRegion(stream, 2
                                * stateWidth, 0, stateWidth, stateHeight), 6, 6, 4, 6), 0, null, null);
    }
}
