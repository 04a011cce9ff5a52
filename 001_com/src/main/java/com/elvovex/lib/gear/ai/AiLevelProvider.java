package com.elvovex.lib.gear.ai;

import com.elvovex.lib.base.image.DrawableHolder;

final class AiLevelProvider extends DrawableHolder {

	AiLevelProvider(int level) {
		// The delegate resolves its icon at each use, so registering later still takes effect.
		super(new AiLevelDelegate(level));
	}

}
