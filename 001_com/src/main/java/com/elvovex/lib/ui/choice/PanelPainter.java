/*
 * Draws an OptionPanel's background stretched over a panel element, but only while the panel has
 * at least one page. It reports zero size in both directions, so it never takes layout space.
 * setView must be called before onLayoutChanged, which reads the element's size.
 */
package com.elvovex.lib.ui.choice;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.widget.base.element.PanelElement;
import com.elvovex.lib.ui.app.service.data.Marker;

/**
 * The Panel painter uses the panel object and draws the background.
 */
public class PanelPainter implements Marker<PanelElement> {

    final OptionPanel panelOwner;
    private PanelElement view; 

    
    public PanelPainter(OptionPanel panelOwner) {
        this.panelOwner = panelOwner;
    }

    
    public void setView(PanelElement view) {
        this.view = view;
    }

    
    /**
     * The background takes no space of its own.
     */
	@Override
    public final int getWidth() {
        return 0;
    }


	@Override
    public final int getWidthFor(int height) {
        return 0;
    }


	@Override
    public final int getHeight() {
        return 0;
    }


	@Override
    public final int getHeightFor(int width) {
        return 0;
    }


	@Override
    public void onLayoutChanged(Renderer g) {
        // With no pages, nothing is painted.
        if (!panelOwner.pages.isEmpty()) {
            // fill background
            int w = view.getWidth();
            int h = view.getHeight();
            this.panelOwner.background.drawScaled(g, 0, 0, w, h, g.getTime());
        }
    }

	/**
	 * Highlighting draws nothing.
	 */
	@Override
    public void setHighlight(Renderer g) {

	}

}
