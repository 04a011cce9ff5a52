/*
 * Terminal view that rebuilds its console on each command. The console is emptied, and only for
 * the crewLeave command is it refilled with an admin view holder and a scrolling wall of posts
 * taken from the host's cache for that command. Any other command leaves the console empty.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.post.panel.PostPanel;
import com.elvovex.lib.gear.post.panel.WallController;

/**
 * Terminal panel showing the admin view and its wall for a command.
 */
public class TerminalPanel extends TerminalBase {

	private FlexLayout console = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));
	/**
	 * Must be set through setSession before the crewLeave command runs, because its manager is
	 * read there.
	 */
	private Session directory;

	public TerminalPanel() {
		super(Environment.DEFAULT);
	}

	@Override
	public Component getView() {
		return console;
	}

	@Override
	public void setSession(Session device) {
		this.directory = device;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void runCommand(UserId command) {
		console.removeAllChildren();

		if (Permissions.crewLeave.equals(command)) {
			TerminalHolder admin = new TerminalHolder((AdminView)resolve(AdminView.TYPE), directory);
			console.addTrailingChild(admin, true, false);

			WallController wall = new WallController((PostPanel)resolve(PostPanel.FACTORY), directory.getManager().getHost().getCache(command));
			wall.adjustRefresh();
			console.addChild(new ScrollView(getContext().getGestureDetector(), wall), true);
		}
	}

}
