package com.elvovex.lib.gear.ware.achievement.view;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.achievement.Achievement;
import com.elvovex.lib.gear.ware.achievement.AchievementManager;
import com.elvovex.lib.gear.ware.achievement.AwardLimit;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Lists the achievements, one row each: the name and the stored value against its limit (an
 * award reads 1/1 once earned); a counter (WORTH, no limit) shows its count alone. Written from its
 * caller (the single player menu).
 */
public class AchievementsPanel extends WeightedLinearLayout {

	public AchievementsPanel(AchievementManager achievements) {
		super(Orientation.VERTICAL, 32);
		for (int i = 0; i < achievements.size(); i++) {
			Achievement achievement = achievements.getAchievement(i);
			addChild(UiFactory.newSpannedRow("-.",
					UiFactory.newCellMiddleLeft(new TextValue(achievement.toString())),
					UiFactory.newCellMiddleRight(new TextValue(achievements.getValue(achievement.getId()) + (achievement.getLimit() == AwardLimit.WORTH ? "" : "/" + achievement.getLimit().getLimit())))));
		}
	}

}
