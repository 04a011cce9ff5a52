/*
 * Widget view built on a Handle whose text-icon style uses translucent outlined boxes in several
 * grey tints as its backgrounds. When the handle starts an action, ChartWidgetAction calls the
 * listener stored here, so setListener must be called before the handle is used. setImage gives
 * every handle state the same image. The cursor image is a tinted, bordered copy of that image.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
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
import com.elvovex.lib.boot.bitmap.Surface;

public class ChartWidget extends WidgetBase {

    private final Handle handle;
    ChangeListener listener;

    public ChartWidget() {
        this(Environment.DEFAULT);
    }

    public ChartWidget(final ViewCache cache) {
        super(cache);

        // create handle GUI
        ChartWidgetRenderer renderer = new ChartWidgetRenderer(this);
        // One renderer backs every background; each createColored call pairs it with a different
        // grey tint.
        StrokeWrapper blackStroke1 = GuiFactory.createColored(
            renderer,
            0xFF505050
                                                             );
        StrokeWrapper blackStroke2 = GuiFactory.createColored(
            renderer,
            0xFF808080
                                                             );
        // Lightest grey with margin arguments 0, 0, 1, -1. In the style below it is paired with a
        // one-pixel downward offset.
        PaddedIcon blackIcon1 = GuiFactory.createMargin(
            GuiFactory.createColored(
                renderer,
                0xFFD0D0D0
                                    ),
            0,
            0,
            1,
            -1
                                                       );
        StrokeWrapper blackStroke3 = GuiFactory.createColored(
            renderer,
            0xFF101010
                                                             );

        // The style takes insets, a 28 by 28 size, spacing, the music resource, two fonts and an
        // alignment. These are followed by seven colour, offset and background triples, with the
        // darkest stroke in the last triple.
        handle = new Handle(
            new TextIconView(
                new TextIconViewStyle(
                    Insets.of(0, 0, 0, 0),
                    Point2.of(28, 28),
                    Spacing.defaultValue(),
                    ViewFactory.getInstance().getMusic(),
                    ViewFactory.getInstance().getNormalFont(),
                    ViewFactory.getInstance().getNormalFont(),
                    TextAlignment.TEXT_C_VIEW_L,

                    0,
                    Offset.zero(),
                    blackStroke1,
                    0,
                    Offset.zero(),
                    blackStroke1,
                    0,
                    Offset.zero(),
                    blackStroke2,
                    0,
                    Offset.zero(),
                    blackStroke2,
                    0,
                    Offset.of(0, 1),
                    blackIcon1,
                    0,
                    Offset.of(0, 1),
                    blackIcon1,

                    0,
                    Offset.zero(),
                    blackStroke3
                )
            )
        );

        // listen to frame action
        handle.setListener(
            new ChartWidgetAction(this)
        );

    }


    @Override
    public Component getView() {
        return handle;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    @Override
    public void setListener(final ChangeListener c) {
        this.listener = c;
    }

    /**
     * Reads the normal-state image, which setImage sets for every state.
     */
    @Override
    public Surface getImage() {
        return handle.getImage(HandleState.NORM);
    }

    /**
     * The same image is applied to all states, and the cursor wraps a tinted copy of it in a
     * border.
     */
    @Override
    public void setImage(final Surface image) {
        handle.setAllImages(image);
        handle.setCursorImage(
            GuiFactory.createBorder(
                GuiFactory.createTinted(image)
            )
        );
    }
}
