package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.ui.render.text.style.TextPainter;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.boot.platform.graphics.ticker.Ticker;

/**
 * Button that re-checks the membership icons on every update tick.
 */
class ButtonStateModel extends Button {

	final UserInfoViewImpl owner;

	ButtonStateModel(UserInfoViewImpl owner, TextPainter painter) {
		super(painter);
		this.owner = owner;
	}

	@Override
	public void update(Ticker ticker) {
		super.update(ticker);
		this.owner.updateButtons();
	}

}
