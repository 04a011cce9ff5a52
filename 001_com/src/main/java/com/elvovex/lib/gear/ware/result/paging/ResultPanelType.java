package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.bidi.ShapedText;

/**
 * Panel type whose factory builds the default result panel.
 */
final class ResultPanelType extends ShapedText {

	@Override
	public ResultPanelFactory styleAt() {
		return new ResultPanelTypeImpl(this);
	}

}
