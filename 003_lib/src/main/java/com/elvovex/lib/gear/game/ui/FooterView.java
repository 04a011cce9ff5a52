package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.Button;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

/**
 * Same 520 width rule as the header, checked on every update.
 */
class FooterView extends Button {
	
	final GameRoundView context;
	
	FooterView(GameRoundView context, Component widget) {
		super(widget);
		this.context = context;
	}
	
	@Override
	public void update(Clock clock) {
		// only shown when the layout is wide enough
		Component widget = this.getChildWidget();
		if (widget != null) {
			// Width exactly 520 hides the child.
			widget.setVisibility((context.layout.getWidth() > 520) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		}
		super.update(clock);
	}
	
}
