/*
 * Delegating view over a ChartBase, resolved from the default registry by ChartBase.FACTORY when
 * constructed without arguments. setPanelData passes the drawing controller straight to the panel.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

class PanelHolder extends DelegatingView {

    PanelHolder() {
        this((ChartBase)DelegatingView.DEFAULT.resolve(ChartBase.FACTORY));
    }

    PanelHolder(final ChartBase panel) {
        super(panel);
    }

    public ChartBase getPanel() {
        return (ChartBase)super.getContext();
    }

    /**
     * Call this before the panel is first updated, since ChartPanel reads its data on every
     * update.
     */
    public void setPanelData(final DrawController data) {
        getPanel().setData(data);
    }

    @Override
    public ViewHost getContext() {
        return getPanel();
    }
}
