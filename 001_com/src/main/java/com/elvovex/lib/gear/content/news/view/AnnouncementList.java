package com.elvovex.lib.gear.content.news.view;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.content.news.NewsService;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * The announcements of the multiplayer hub, loaded from the news feed: newest first, one row
 * each; collapsed, only the newest shows. Written from its caller.
 */
public class AnnouncementList extends WeightedLinearLayout {

	private String[] announcements;
	private boolean expanded = true;

	public AnnouncementList() {
		super(Orientation.VERTICAL, 16);
		addChild(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("loading[i18n]: loading") + "...")));
		NewsService.loadAnnouncements(new AnnouncementsCallback(this));
	}

	/**
	 * Shows all announcements (true) or only the newest (false); returns this list.
	 */
	public AnnouncementList setExpanded(boolean expanded) {
		this.expanded = expanded;
		if (announcements != null) {
			show(announcements);
		}
		return this;
	}

	/**
	 * Shows the given announcements (newest first).
	 */
	void show(String[] announcements) {
		this.announcements = announcements;
		removeAllChildren();
		if (announcements.length == 0) {
			addChild(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("NoAnnouncements[i18n]: No announcements."))));
			return;
		}
		int count = expanded ? announcements.length : 1;
		for (int i = 0; i < count; i++) {
			addChild(UiFactory.newCellMiddleLeft(new TextValue(announcements[i])));
		}
	}

	/**
	 * Shows that the announcements could not be loaded.
	 */
	void showError() {
		removeAllChildren();
		addChild(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("ErrorLoadingAnnouncements[i18n]: Announcements are not available."))));
	}

}
