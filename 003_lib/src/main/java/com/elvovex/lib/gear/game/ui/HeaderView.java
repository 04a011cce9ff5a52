package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.Button;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

/**
 * Child is shown only above 520 layout width; at 520 or less it is gone.
 */
class HeaderView extends Button {
	
	final GameRoundView context;
	
	HeaderView(GameRoundView context, Component widget) {
		super(widget);
		this.context = context;
	}
	
	@Override
	public void update(Clock clock) {
		// only shown when the layout is wide enough
		Component widget = this.getChildWidget();
		if (widget != null) {
			// Visibility is recomputed on every update, before the button updates.
			widget.setVisibility((context.layout.getWidth() > 520) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		}
		super.update(clock);
	}
	
}
