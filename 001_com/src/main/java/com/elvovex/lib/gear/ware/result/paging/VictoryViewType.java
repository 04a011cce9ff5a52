package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.bidi.ShapedText;

/**
 * Panel type whose factory builds the default victory panel.
 */
final class VictoryViewType extends ShapedText {

	@Override
	public VictoryViewFactory styleAt() {
		return new VictoryViewTypeImpl(this);
	}

}
