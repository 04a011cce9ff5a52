package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.markup.Style;
import com.elvovex.lib.bidi.ShapedText;

final class LabelPeerFactory extends ShapedText {

	@Override
	public Style styleAt() {
		return createProvider();
	}

	public PeerProvider createProvider() {
		return new DefaultPeerProvider(this);
	}

}
