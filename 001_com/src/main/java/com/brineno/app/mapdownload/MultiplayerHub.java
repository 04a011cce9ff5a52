package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.layout.page.build.PageBuilder;
import com.elvovex.lib.base.ui.layout.page.build.Wrapper;
import com.elvovex.lib.base.ui.layout.page.widget.Union;
import com.elvovex.lib.boot.review.ReviewManager;
import com.elvovex.lib.gear.community.ForumsView;
import com.elvovex.lib.gear.content.news.view.AnnouncementList;
import com.elvovex.lib.gear.document.label.Label;
import com.elvovex.lib.gear.logs.ServerVersionPanel;

/**
 * Top-level multiplayer screen holding four slot buttons; its page puts server version and
 * announcements on the left, forums and the conduct policy on the right.
 */
public final class MultiplayerHub extends SlotScreen {

	/**
	 * With no parent given, a fresh HomeMenu is built as the parent screen.
	 */
	public MultiplayerHub() {
		this(new HomeMenu());
	}

	public MultiplayerHub(SlotScreen parent) {
		super("MultiplayerHub[i18n]: Multiplayer Hub", parent);

		// multi-player
		addButton(new GamesButton(this, "Games[i18n]: Games", -986896, SLOT_12, true));
		addButton(new EventsButton(this, "Events[i18n]: Events", -11776, SLOT_13));
		addButton(new RankingsButton(this, "Rankings[i18n]: Rankings", -16728090, SLOT_14));
		addButton(new StatisticsButton(this, "Statistics[i18n]: Statistics", -16728090, SLOT_15));
	}

    @Override
	public boolean buildPage(PageBuilder builder) {
		// Server version panel is added first, so it sits above the announcements block in the
		// left column.
		builder.addLeft(ServerVersionPanel.forContext(BrineNoApp.getSettings()));

		// discussion
		builder.addRight(new Union(Messages.translate("OutsideDiscussion[i18n]: Outside Discussion")));
		builder.addRight(new Wrapper(new ForumsView()));

		// announcements
		builder.addLeft(new Union(Messages.translate("Announcements[i18n]: Announcements")));
		// The review request sits between the announcements header and the list, on the left
		// column.
		builder.addLeft(ReviewManager.requestReview(BrineNoApp.getSettings()));
		builder.addLeft(new AnnouncementList(BrineNoApp.getSettings().getAppInfo().getGameInfo().getNews().getAnnouncements()).setExpanded(false));

	// policy
        builder.addRight(new Union(Messages.translate("ONLINEPolicy[i18n]: ONLINE Policy")));
        builder.addRight(new Wrapper(Label.create(Messages.translate("GuidelineBehaviorETC[i18n]: Our goal is to provide a " +
            "welcoming and friendly community for everyone that is playing. Please treat others with respect.\n\n" +
            "Thank you!\n" +
            "brightquill ]:-D"))));

		// Returning true reports that the page was built.
		return true;
	}

}
