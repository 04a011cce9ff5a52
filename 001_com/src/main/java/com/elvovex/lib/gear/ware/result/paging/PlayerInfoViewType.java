package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.bidi.ShapedText;

/**
 * Panel type whose factory builds the default player info panel.
 */
final class PlayerInfoViewType extends ShapedText {

	@Override
	public PlayerInfoViewFactory styleAt() {
		return new PlayerInfoViewTypeImpl(this);
	}

}
