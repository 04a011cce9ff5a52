package com.brineno.app.ui.dialog;

import com.brineno.app.diplomacy.BuildingType;

/**
 * Told when a research item is picked in the research tree.
 */
public interface LevelSelectListener {
	void onLevelSelected(BuildingType research);
}
