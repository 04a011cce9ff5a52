/*
 * A delegating view whose render calls go to its BoardMode context.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.ware.draw.DrawController;

class MapController extends DelegatingView {

    MapController() {
        // With no context given, one is resolved from the default environment through
        // BoardMode.factory.
        this((BoardMode)DelegatingView.DEFAULT.resolve(BoardMode.factory));
    }

    MapController(BoardMode context) {
        super(context);
    }

    @Override
    public BoardMode getContext() {
        return (BoardMode)super.getContext();
    }

    public void render(DrawController screen) {
        this.getContext().render(screen);
    }

}
