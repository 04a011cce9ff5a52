package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.clock.model.TimeControlClassifier;
import com.elvovex.lib.gear.game.ui.GameJoinType;
import com.elvovex.lib.gear.game.ui.GamesListHolder;

/**
 * Games button of the profile page: lists the games the viewed user joined, with the bullet and
 * standard time-control defaults.
 */
class ClanMembersLoader extends HandleAdapter {

	final ProfilePage owner;

	ClanMembersLoader(ProfilePage profilePage) {
		this.owner = profilePage;
	}

	@Override
	public void start() {
		GamesListHolder.create(new ProfileGamesListener(this.owner),
				this.owner.session, GameJoinType.JOINED,
				TimeControlClassifier.bulletDefault, TimeControlClassifier.standardFallback,
				this.owner.user,
				true);
	}

}
