/*
 * Check box view implemented as a latching ImageButton. Its TextButton style draws translucent
 * outlined boxes in grey tints, with blue and white text colours. The checked state is the
 * button's latch, so isChecked and setChecked act on the button directly. Each release reaches the
 * Applicable stored here through CheckBoxAction, so setListener has to be called before the first
 * click. setImage puts the plain image on one side and a tinted, bordered copy on the other.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ImageButton;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.ButtonStyle2;
import com.elvovex.lib.advice.TextButton;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.boot.bitmap.Surface;

public class CheckBoxWidget extends CheckBoxBase {

    private final ImageButton button;
    Applicable listener;

    public CheckBoxWidget() {
        this(Environment.DEFAULT);
    }

    public CheckBoxWidget(final ViewCache cache) {
        super(cache);

        // create frame GUI
        CheckBoxRenderer renderer = new CheckBoxRenderer(this);
        // One renderer backs all six backgrounds; each createColored call pairs it with a grey
        // tint.
        StrokeWrapper blackStroke1 = GuiFactory.createColored(
            renderer,
            0xFF505050
        );
        StrokeWrapper blackStroke2 = GuiFactory.createColored(
            renderer,
            0xFF808080
        );
        // Light grey with margin arguments 0, 0, 1, -1, used with a one-pixel downward offset in
        // the style.
        PaddedIcon blackIcon1= GuiFactory.createMargin(
            GuiFactory.createColored(
                renderer,
                0xFFD0D0D0
            ),
            0,
            0,
            1,
            -1
        );
        // The second set mirrors the first with the greys swapped. blackStroke3 takes the lightest
        // grey, blackIcon1's tint, and blackIcon2 takes the darkest, blackStroke1's tint.
        StrokeWrapper blackStroke3 = GuiFactory.createColored(
            renderer,
            0xFFD0D0D0
        );
        StrokeWrapper blackStroke4 = GuiFactory.createColored(
            renderer,
            0xFF808080
        );

        // Darkest grey with the same margins as blackIcon1, used with the same one-pixel downward
        // offset.
        PaddedIcon blackIcon2 = GuiFactory.createMargin(
            GuiFactory.createColored(
                renderer,
                0xFF505050
            ),
            0,
            0,
            1,
            -1
        );


        // After the header, the style arguments come as colour, offset and background triples.
        // There are six for the first background set, six for the mirrored set, and two final
        // triples with empty backgrounds.
        button = new ImageButton(
            new TextButton(
                new ButtonStyle2(
                    Insets.of(0, 0, 0, 0),
                    Point2.of(28, 28),
                    Spacing.defaultValue(),
                    ViewFactory.getInstance().getMusic(),
                    ViewFactory.getInstance().getNormalFont(),
                    TextAlignment.TEXT_C_VIEW_L,

                    0xFF00BAFF,
                    Offset.of(0, 0),
                    blackStroke1,
                    0xFF00BAFF,
                    Offset.of(0, 0),
                    blackStroke1,
                    0xFFFFFFFF,
                    Offset.of(0, 0),
                    blackStroke2,
                    0xFFFFFFFF,
                    Offset.of(0, 0),
                    blackStroke2,
                    0xFFFFFFFF,
                    Offset.of(0, 1),
                    blackIcon1,
                    0xFFFFFFFF,
                    Offset.of(0, 1),
                    blackIcon1,

                    0xFF00BAFF,
                    Offset.of(0, 0),
                    blackStroke3,
                    0xFF00BAFF,
                    Offset.of(0, 0),
                    blackStroke3,
                    0xFFFFFFFF,
                    Offset.of(0, 0),
                    blackStroke4,
                    0xFFFFFFFF,
                    Offset.of(0, 0),
                    blackStroke4,
                    0xFFFFFFFF,
                    Offset.of(0, 1),
                    blackIcon2,
                    0xFFFFFFFF,
                    Offset.of(0, 1),
                    blackIcon2,

                    0xFFFFFFFF,
                    Offset.of(0, 0),
                    GuiFactory.createEmpty(),
                    0xFFFFFFFF,
                    Offset.of(0, 0),
                    GuiFactory.createEmpty())));

        // listen to frame action
        button.setListener(
            new CheckBoxAction(this)
        );

    }


    @Override
    public Component getView() {
        return button;
    }

    /**
     * Only one callback is kept; a later call replaces it.
     */
    @Override
    public void setListener(final Applicable c) {
        this.listener = c;
    }

    /**
     * Side true gets the image unchanged, and side false gets a tinted copy wrapped in a border.
     */
    @Override
    public void setImage(final Surface image) {
        button.setImageForSide(true, image);
        button.setImageForSide(false, GuiFactory.createBorder(
            GuiFactory.createTinted(image)
        ));
    }

    /**
     * The checked state is the button latch itself, so there is no separate flag to keep in step.
     */
    @Override
    public boolean isChecked() {
        return button.isLatched();
    }

    @Override
    public void setChecked(final boolean checked) {
        button.setLatched(checked);
    }
}
