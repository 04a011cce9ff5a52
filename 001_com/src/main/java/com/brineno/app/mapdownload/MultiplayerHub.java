/*
 * Multiplayer hub screen, with items for Games, Events, Rankings and Statistics. Its page shows
 * the server version, announcements and a review prompt on the left, and outside discussion forums
 * with the online policy text on the right. Each item holds this hub, and the Games, Rankings and
 * Statistics items switch to a new screen parented on it.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.review.ReviewManager;
import com.elvovex.lib.gear.community.ForumsView;
import com.elvovex.lib.gear.content.news.view.AnnouncementList;
import com.elvovex.lib.gear.document.label.Label;
import com.elvovex.lib.gear.logs.ServerVersionPanel;

public final class MultiplayerHub extends SlotScreen {

	/**
	 * The default parent is a new HomeMenu.
	 */
	public MultiplayerHub() {
		this(new HomeMenu());
	}

	public MultiplayerHub(SlotScreen parent) {
		super("MultiplayerHub[i18n]: Multiplayer Hub", parent);

		// multi-player
		addItem(new GamesButton(this, "Games[i18n]: Games", -986896, SLOT_12, true));
		addItem(new EventsButton(this, "Events[i18n]: Events", -11776, SLOT_13));
		addItem(new RankingsButton(this, "Rankings[i18n]: Rankings", -16728090, SLOT_14));
		addItem(new StatisticsButton(this, "Statistics[i18n]: Statistics", -16728090, SLOT_15));
	}

    @Override
	public boolean accepts(Context builder) {
		// Added before the announcements header, so the server version heads the left column.
		builder.addLeft(ServerVersionPanel.forContext(BrineNoApp.getSettings()));

		// discussion
		builder.addRight(new TextValue(Messages.translate("OutsideDiscussion[i18n]: Outside Discussion")));
		builder.addRight(new ForumsView());

		// announcements
		builder.addLeft(new TextValue(Messages.translate("Announcements[i18n]: Announcements")));
		builder.addLeft(ReviewManager.requestReview(BrineNoApp.getSettings()));
		// Announcements start collapsed.
		builder.addLeft(new AnnouncementList().setExpanded(false));

	// policy
        builder.addRight(new TextValue(Messages.translate("ONLINEPolicy[i18n]: ONLINE Policy")));
        // The policy is one translated message whose English text is inline; its blank line and
        // line breaks come from the embedded newlines.
        builder.addRight(Label.create(Messages.translate("GuidelineBehaviorETC[i18n]: Our goal is to provide a " +
            "welcoming and friendly community for everyone that is playing. Please treat others with respect.\n\n" +
            "Thank you!\n" +
            "brightquill ]:-D")));

		return true;
	}

}
