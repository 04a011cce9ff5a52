/*
 * Gift callback: when a gift is sent, it posts Gift Sent to the session notifier reached through
 * the parent user actions and shows a success notice. When a gift is aborted, it shows nothing.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.Notices;
import com.elvovex.lib.base.layout.widget.notice.NoticeType;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.gear.social.shop.gift.GiftListener;

class GiftSentListener implements GiftListener {

	final UserActions parent;
	
	GiftSentListener(UserActions parent) {
		this.parent = parent;
	}

	@Override
	public void onSent() {
		parent.owner.panel.session.getNotifier().post((CharSequence) Localizer.translate("GiftSent[i18n]: Gift Sent"));
		Notices.show(NoticeType.SUCCESS, Localizer.translate("GiftSent[i18n]: Gift Sent"), Localizer.translate("GiftSentSuccessETC[i18n]: You have successfully gifted the chosen product to the selected user!"));
	}

	@Override
	public void onAborted() {
	}

}
