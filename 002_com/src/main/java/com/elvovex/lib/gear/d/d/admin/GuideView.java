/*
 * Guide view that rebuilds its content every time the level is set. Only the ADMIN level fills it,
 * with a wall sync list above a moderator panel. The session must be set first, because that
 * branch reads the session's client.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.portal.calendar.level.CalendarLevel;
import com.elvovex.lib.gear.post.panel.WallController;
import com.elvovex.lib.gear.wall.sync.view.WallSyncView;
import com.elvovex.lib.kit.ui.Layouts;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.kit.ui.widget.element.container.layout.Box;
import com.elvovex.lib.ui.pan.ScrollBar;

public class GuideView extends GuideViewBase {

	private Box content;
	
	private Session user;
	
	public GuideView() {
		super(Environment.DEFAULT);
		content = Layouts.stack(4);
	}

	@Override
	public Component getView() {
		return content;
	}

	@Override
	public void setUser(Session user) {
		this.user = user;
	}

	@Override
	public void setLevel(UserId level) {
		// Clearing comes first, so any level other than ADMIN leaves the view empty.
		content.clear();

		if (CalendarLevel.ADMIN.equals(level)) {
			Box top = Layouts.box(2);
			Box bottom = Layouts.box(2);
			content.setContent(Layouts.row("-.-", top, Layouts.spacer(3), bottom));
			
			WallController sync = new WallController((WallSyncView) newView(WallSyncView.TYPE), user.getClient().getWallStore().forLevel(level));
			// Caps the list at 100 items on high-performance platforms and at 50 on all others.
			sync.setMaxItems(AppHost.platform().isHighPerformance() ? 100 : 50);
			top.setContent(new ScrollBar(getSkin().getScrollBarStyle(), sync));
			
			// The panel is wrapped in a GuideDisplay, which passes it the same session, and is
			// given a margin of 10.
			bottom.setContent(Layouts.margin(
					new GuideDisplay((ModeratorPanelBase) newView(ModeratorPanelBase.TYPE), user), 10));
		}
	}
	
}
