/*
 * A panel whose view is a MapLayer stacking a default icon label, the pointer icon label, a scroll
 * wrapper and a map controller. setScreen passes one DrawController to the panel, the wrapper and
 * the controller.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.TimedIcon;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class MapPanel extends MapPanelBase {

	private final Component layer;

    final TimedIcon pointer = new TimedIcon();

	/**
	 * The wrapper and the controller are resolved from this panel's own cache, not from the
	 * default environment.
	 */
	private final BoardPanelWrapper scroll = new BoardPanelWrapper((SelectionTool)resolve(SelectionTool.SELECTION_FACTORY));
	private final MapController controller = new MapController((BoardMode)resolve(BoardMode.factory));
    DrawController screen;

	public MapPanel() {
		this(Environment.DEFAULT);
	}
	public MapPanel(ViewCache cache) {
        super(cache);

		this.layer =
				new MapLayer(this,
				UiFactory.newIconLabel(GuiFactory.createDefault()),
				UiFactory.newIconLabel(this.pointer),
				this.scroll,
				this.controller
		);
	}

	@Override
	public Component getView() {
		return layer;
	}

	@Override
    public void setScreen(DrawController screen) {
		// This must run before MapLayer.update, which uses the screen without a null check.
		this.screen = screen;
		this.scroll.setBoard(screen);
		this.controller.render(screen);
	}

}
