/*
 * Holds the skin data of a multi-layer list control: background, header and body frames with size
 * limits, a spacer, fonts, six cell slots, seven column entries, and frame grids for cells and
 * hover. The constructor copies each value from a MultiLayerAppearance into fields and arrays
 * indexed by cell or column. This view draws nothing itself, since draw and update are empty.
 * Painting is left to the three painter objects it creates; each receives this view and reads its
 * package-private fields. Its own size comes from the header metrics capped by the header maximum
 * size, and contains needs a model set through setModel first.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.component.model.control.widget.MultiLayerModel;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.component.skin.frame.Alignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.component.skin.frame.MaximumSize;
import com.elvovex.lib.ui.component.skin.frame.MinimumSize;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.app.service.view.widget.FontLoader;
import com.elvovex.lib.ui.component.view.control.widget.MultiLayerRenderer;
import com.elvovex.lib.ui.component.view.control.widget.PrimaryPainter;
import com.elvovex.lib.ui.component.view.control.widget.SecondaryPainter;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;

/**
 * The multi-layer view holds the skin data for a list with header, body, cell and hover frames.
 * The painting is done by the painters it creates.
 *
 */
public class MultiLayerView implements MultiLayerRenderer {

    /** Skin key. */
    public static final ComponentKey KEY = new ComponentKey();

    /** Need a model for this view. */
    MultiLayerModel model;

    /**
     * The background.
     */
    final Orientation background;

    // header
    private final Insets headerFrame;
    /**
     * getWidth and getHeight take this size, capped by headerStyle.
     */
    private final MinimumSize headerMetrics;
    private final MaximumSize headerStyle;

    // body
    final Insets bodyFrame;
    /**
     * bodyFrame and bodyMetrics are package-private and so readable by the painters in this
     * package, while bodyStyle stays private to this class.
     */
    final MinimumSize bodyMetrics;
    private final MaximumSize bodyStyle;

    // spacer between cells
    final Surface spacer;

    // data
    final TextRenderer labelFont;
    final int count;
    final KerningMode alignStart;
    final KerningMode alignEnd;

    // cells
    final Insets cellFrames[] = new Insets[6];
    /**
     * The four per-cell arrays share indexes 0 to 5, and each slot is filled from the appearance
     * field with the same digit.
     */
    final MinimumSize cellMetrics[] = new MinimumSize[6];
    final Spacing cellStyles[] = new Spacing[6];
    final Alignment cellAlignments[] = new Alignment[6];

    /**
     * Icon.
     */
    final Audio icon;

    /**
     * Label.
     */
    final TextRenderer label;

    // column sizes
    final int columnWidths[] = new int[7];
    /**
     * Column arrays have seven slots, one more than the cell arrays, indexed like columnWidth0 to
     * columnWidth6 of the appearance.
     */
    final Offset columnStyles[] = new Offset[7];
    /**
     * The first index is the cell slot 0 to 5 and the second is the frame 0 to 2, filled from
     * cellDrawable<cell>_<frame>; hoverFrames uses the same layout.
     */
    final Surface cellFrames2[][] = new Surface[6][3];
    final Surface hoverFrames[][] = new Surface[6][3];

    /**
     * Icons for each entry.
     */
    final Surface iconFrames[] = new Surface[6];

    /**
     * The factory must hold a MultiLayerAppearance under KEY, otherwise the cast throws
     * ClassCastException.
     */
    public MultiLayerView(ViewFactory factory) {
        this((MultiLayerAppearance)factory.get(KEY));
    }

    /**
     * References are only copied, without checks, so a null entry in the appearance stays null
     * here until a painter reaches it.
     */
    public MultiLayerView(MultiLayerAppearance appearance) {
        // top-level
        this.background = appearance.background;

        // header
        this.headerFrame = appearance.headerFrame;
        this.headerMetrics = appearance.headerMetrics;
        this.headerStyle = appearance.headerStyle;

        // body
        this.bodyFrame = appearance.bodyFrame;
        this.bodyMetrics = appearance.bodyMetrics;
        this.bodyStyle = appearance.bodyStyle;

        // spacer between cells
        this.spacer = appearance.spacer;

        // label
        this.labelFont = appearance.labelFont;

        // data
        this.count = appearance.count;
        this.alignStart = appearance.alignStart;
        this.alignEnd = appearance.alignEnd;

        // cells
        this.cellFrames[0] = appearance.cellFrame0;
        this.cellFrames[1] = appearance.cellFrame1;
        this.cellFrames[2] = appearance.cellFrame2;
        this.cellFrames[3] = appearance.cellFrame3;
        this.cellFrames[4] = appearance.cellFrame4;
        this.cellFrames[5] = appearance.cellFrame5;

        // cell metrics
        this.cellMetrics[0] = appearance.cellMetrics0;
        this.cellMetrics[1] = appearance.cellMetrics1;
        this.cellMetrics[2] = appearance.cellMetrics2;
        this.cellMetrics[3] = appearance.cellMetrics3;
        this.cellMetrics[4] = appearance.cellMetrics4;
        this.cellMetrics[5] = appearance.cellMetrics5;

        // cell styles
        this.cellStyles[0] = appearance.cellStyle0;
        this.cellStyles[1] = appearance.cellStyle1;
        this.cellStyles[2] = appearance.cellStyle2;
        this.cellStyles[3] = appearance.cellStyle3;
        this.cellStyles[4] = appearance.cellStyle4;
        this.cellStyles[5] = appearance.cellStyle5;

        // cell alignments
        this.cellAlignments[0] = appearance.cellAlignment0;
        this.cellAlignments[1] = appearance.cellAlignment1;
        this.cellAlignments[2] = appearance.cellAlignment2;
        this.cellAlignments[3] = appearance.cellAlignment3;
        this.cellAlignments[4] = appearance.cellAlignment4;
        this.cellAlignments[5] = appearance.cellAlignment5;

        // cell icon
        this.icon = appearance.icon;

        // cell labels
        this.label = appearance.label;

        // column sizes
        this.columnWidths[0] = appearance.columnWidth0;
        this.columnWidths[1] = appearance.columnWidth1;
        this.columnWidths[2] = appearance.columnWidth2;
        this.columnWidths[3] = appearance.columnWidth3;
        this.columnWidths[4] = appearance.columnWidth4;
        this.columnWidths[5] = appearance.columnWidth5;
        this.columnWidths[6] = appearance.columnWidth6;

        // column styles
        this.columnStyles[0] = appearance.columnStyle0;
        this.columnStyles[1] = appearance.columnStyle1;
        this.columnStyles[2] = appearance.columnStyle2;
        this.columnStyles[3] = appearance.columnStyle3;
        this.columnStyles[4] = appearance.columnStyle4;
        this.columnStyles[5] = appearance.columnStyle5;
        this.columnStyles[6] = appearance.columnStyle6;

        // frames
        this.cellFrames2[0][0] = appearance.cellDrawable0_0;
        this.cellFrames2[1][0] = appearance.cellDrawable1_0;
        this.cellFrames2[2][0] = appearance.cellDrawable2_0;
        this.cellFrames2[3][0] = appearance.cellDrawable3_0;
        this.cellFrames2[4][0] = appearance.cellDrawable4_0;
        this.cellFrames2[5][0] = appearance.cellDrawable5_0;
        this.cellFrames2[0][1] = appearance.cellDrawable0_1;
        this.cellFrames2[1][1] = appearance.cellDrawable1_1;
        this.cellFrames2[2][1] = appearance.cellDrawable2_1;
        this.cellFrames2[3][1] = appearance.cellDrawable3_1;
        this.cellFrames2[4][1] = appearance.cellDrawable4_1;
        this.cellFrames2[5][1] = appearance.cellDrawable5_1;
        this.cellFrames2[0][2] = appearance.cellDrawable0_2;
        this.cellFrames2[1][2] = appearance.cellDrawable1_2;
        this.cellFrames2[2][2] = appearance.cellDrawable2_2;
        this.cellFrames2[3][2] = appearance.cellDrawable3_2;
        this.cellFrames2[4][2] = appearance.cellDrawable4_2;
        this.cellFrames2[5][2] = appearance.cellDrawable5_2;

        // hover frames
        this.hoverFrames[0][0] = appearance.hoverDrawable0_0;
        this.hoverFrames[1][0] = appearance.hoverDrawable1_0;
        this.hoverFrames[2][0] = appearance.hoverDrawable2_0;
        this.hoverFrames[3][0] = appearance.hoverDrawable3_0;
        this.hoverFrames[4][0] = appearance.hoverDrawable4_0;
        this.hoverFrames[5][0] = appearance.hoverDrawable5_0;
        this.hoverFrames[0][1] = appearance.hoverDrawable0_1;
        this.hoverFrames[1][1] = appearance.hoverDrawable1_1;
        this.hoverFrames[2][1] = appearance.hoverDrawable2_1;
        this.hoverFrames[3][1] = appearance.hoverDrawable3_1;
        this.hoverFrames[4][1] = appearance.hoverDrawable4_1;
        this.hoverFrames[5][1] = appearance.hoverDrawable5_1;
        this.hoverFrames[0][2] = appearance.hoverDrawable0_2;
        this.hoverFrames[1][2] = appearance.hoverDrawable1_2;
        this.hoverFrames[2][2] = appearance.hoverDrawable2_2;
        this.hoverFrames[3][2] = appearance.hoverDrawable3_2;
        this.hoverFrames[4][2] = appearance.hoverDrawable4_2;
        this.hoverFrames[5][2] = appearance.hoverDrawable5_2;

        // icon frames
        this.iconFrames[0] = appearance.iconFrame0;
        this.iconFrames[1] = appearance.iconFrame1;
        this.iconFrames[2] = appearance.iconFrame2;
        this.iconFrames[3] = appearance.iconFrame3;
        this.iconFrames[4] = appearance.iconFrame4;
        this.iconFrames[5] = appearance.iconFrame5;
    }

    @Override
    public void setModel(MultiLayerModel model) {
        this.model = model;
    }

    @Override
    public PrimaryPainter createPrimaryPainter() {
        // Each call returns a new painter that reads the skin data from this view.
        return new MultiLayerPrimaryPainter(this);
    }

    @Override
    public SecondaryPainter createSecondaryPainter() {
        return new MultiLayerSecondaryPainter(this);
    }

    @Override
    public FontLoader createTertiaryPainter() {
        // The third painter is returned through the FontLoader type.
        return new MultiLayerFontLoader(this);
    }

    @Override
    public int getWidth() {
        // Width is the header metric width capped at the header maximum. For example, metrics 300
        // and maximum 250 give 250, while metrics 200 give 200.
        int w = headerMetrics.getWidth();
        return (w > headerStyle.getWidth() ? headerStyle.getWidth() : w);
    }

    @Override
    public int getWidth(int height) {
        return getWidth();
    }

    @Override
    public int getHeight() {
        // Height is capped the same way, for example metrics 40 and maximum 32 give 32.
        int h = headerMetrics.getHeight();
        return (h > headerStyle.getHeight() ? headerStyle.getHeight() : h);
    }

    @Override
    public int getHeight(int width) {
        return getHeight();
    }

    @Override
    public boolean contains(int x, int y) {
        // The hit test uses the model's size in local coordinates.
        return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
    }

    /**
     * Drawing and updating belong to the painters, so both methods here do nothing.
     */
    @Override
    public void draw(Renderer graphics) {
        // do nothing
    }

    @Override
    public void update(Renderer graphics) {
        // nothing
    }

}
