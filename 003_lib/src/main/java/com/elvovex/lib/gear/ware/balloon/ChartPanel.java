/*
 * Concrete chart view built as a dark spacer around a centred ChartLayout. The layout holds a
 * default icon label, a timed icon label and a ChartPainter. The layout and painter read the data
 * field on every update and paint, so setData has to come before the view is first updated or
 * drawn.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.TimedIcon;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class ChartPanel extends ChartBase {

    private final Component root;
    /**
     * Delegate and duration are refreshed by ChartLayout on every update.
     */
    final TimedIcon icon = new TimedIcon();
    /**
     * Package-visible so ChartLayout and ChartPainter can read it directly; it is null until
     * setData is called.
     */
    DrawController data;

    public ChartPanel() {
        this(Environment.DEFAULT);
    }

    public ChartPanel(final ViewCache cache) {
        super(cache);

        // construct GUI
        ChartPainter painter = new ChartPainter(this);
        root = UiFactory.newSpacerSized(
            0xFF101010,
            UiFactory.newCellMiddleCenter(
                new ChartLayout(
                    this,
                    UiFactory.newIconLabel(GuiFactory.createDefault()),
                    UiFactory.newIconLabel(icon),
                    painter
                                           )
                                         )
                           );
    }

    @Override
    public Component getView() {
        return root;
    }

    @Override
    public void setData(final DrawController data) {
        this.data = data;
    }
}
