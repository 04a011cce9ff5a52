/*
 * Builds a padded box around an optional component, over a tinted nine-patch background whose tint
 * depends on whether the box is checked.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.layout.tab.ToastPaddingView;
import com.elvovex.lib.layout.tab.ToastPaddingSpec;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.PaddedBox;

public class Checkbox extends PaddedBox {

    /**
     * Has no component and counts as checked, through the one-argument constructor.
     */
    public Checkbox() {
        this(null);
    }

    /**
     * A box built with only a component starts checked (true).
     */
    public Checkbox(Component component) {
        this(component, true);
    }

    public Checkbox(Component component, boolean checked) {
        // The checked flag is used only to build the background here, and no method changes it
        // later.
        super(new ToastPaddingView(createBackground(checked)), component);
    }

    /**
     * Builds the nine-patch from the stream-09 sheet with the same four slice values on both axes,
     * pads it by 3 on every side, and tints it with one of two colour values picked by checked.
     */
    private static ToastPaddingSpec createBackground(boolean checked) {
        ScaleSettings s9 = Music2.getStream09();

        return new ToastPaddingSpec(Insets.of(3, 3, 3, 3),
                Point2.defaultPoint(),
                GuiFactory.createColored(new NinePatchAxisTiled(s9,
                                0,8,22,31, 0,8,22,31,
                        false, true),
                        checked ? -35072 : -1
                ));
    }

}
