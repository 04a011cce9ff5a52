package com.brineno.app.ui.dialog2;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.base.paint.texture.ArchiveFile;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.ui.graphics.image.ImageRegion;
import com.elvovex.lib.ui.layout.skin.metric.Gapping;
import com.elvovex.lib.ui.layout.skin.metric.MinimumSize;
import com.elvovex.lib.ui.layout.skin.metric.Padding;
import com.elvovex.lib.toast.layout.TextLayout;
import com.elvovex.lib.toast.layout.TextLayoutSettings;
import com.elvovex.lib.ui.layout.widget.Component;
import com.elvovex.lib.ui.layout.widget.element.styled.TitledPanel;

/**
 * Titled panel whose frame is a nine-part image cut from one texture.
 */
public class FramedPanel extends TitledPanel {

    public FramedPanel(Component component) {
        this(null, component);
    }

    public FramedPanel(CharSequence title, Component component) {
        super(new TextLayout(createLayout()), title, component);
    }

    /**
     * The nine regions are given in row order: top, middle, bottom, each as left, centre, right.
     */
    private static TextLayoutSettings createLayout() {
        ArchiveFile s8 = Music2.getStream08();

        return new TextLayoutSettings(
                Padding.of(8, 7, 19, 7),
                MinimumSize.of(),
                new ImageRegion(s8, 0,0, 20,20),
                new ImageRegion(s8, 20,0, 9,20),
                new ImageRegion(s8, 27,0, 20,20),
                new ImageRegion(s8, 0,20, 20,9),
                new ImageRegion(s8, 20,20, 7,7),
                new ImageRegion(s8, 27,20, 20,9),
                new ImageRegion(s8, 0,27, 20,20),
                new ImageRegion(s8, 20,27, 9,20),
                new ImageRegion(s8, 27,27, 20,20),
                Music2.getEventPlayer(), -3092272, FlowType.POPULAR,
                Padding.of(22, 22, 0, 0),
                Gapping.of(3)
        );
    }

}
