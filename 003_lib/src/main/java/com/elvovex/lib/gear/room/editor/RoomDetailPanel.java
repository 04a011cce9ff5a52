/*
 * Game-list panel that shows one room's picture, name, open state and live game and player counts,
 * plus an edit button for permitted users. loadGames stores the session and rebuilds the whole
 * content for a room. Each update of the RoomDetailCanvas then calls refresh, which at most every
 * 30 seconds asks the session for a new play count and new match data. The results come back
 * through PlayCountTask and UserCountCallback, both of which receive this panel.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;

public class RoomDetailPanel extends GameListViewBase {

	private WeightedLinearLayout content;
	
	public RoomDetailPanel() {
		this(Environment.DEFAULT);
	}
	
	/**
	 * The content box is created here with spacing 8 and stays the same object; loadGames only
	 * replaces its children.
	 */
	public RoomDetailPanel(ViewCache cache) {
		super(cache);
		
		// create the content panel
		this.content = new RoomDetailCanvas(this, 8);
	}

	@Override
	public Component getView() {
		return this.content;
	}
	
	/* lifecycle */
	
	GameListViewCallback listener;
	@Override
	public void bindListener(GameListViewCallback listener) {
		this.listener = listener;
	}
	
	/* widgets */
	
	private TextValue statusLabel;
	/**
	 * Created by loadGames holding a dash and then overwritten by PlayCountTask.
	 */
	TextValue gamesLabel;
	TextValue playersLabel;
	
	/* operation */

	GameSession service;
	/**
	 * The session is stored before the null check, so refresh keeps polling even when the room is
	 * null and the content is left empty.
	 */
	@Override
	public void loadGames(RoomGames frame, RoomInfo room, GameSession service) {
		// keep service
		this.service = service;
		
		// remove
		this.content.removeAllChildren();
		if (room != null) {
	
			// create status label
			statusLabel = new TextValue(getContext().getTicker());
			CharSequence statusText;
			// A room that is not secure shows Closed. A secure room shows Lock if it is not
			// persistent or not connected, and Open only when it is both. For example, a secure,
			// persistent and disconnected room shows Lock.
			if (!room.isSecure()) {
				statusText = Messages.translate("Closed[i18n]: Closed");
			} else if (!room.isPersistent() || !room.isConnected()) {
				statusText = StringUtil.styledColored(Messages.translate("Lock[i18n]: Lock"), 0xFFFF6000);
			} else {
				statusText = StringUtil.styledColored(Messages.translate("Open[i18n]: Open"), 0xFF00FF00);
			}
			statusLabel.setText(statusText);
			// create games label
			gamesLabel = new TextValue(getContext().getTicker(), "-");
			// create users label
			playersLabel = new TextValue(getContext().getTicker(), "-");
			
			// create content
			this.content.addChild(
					UiFactory.newCellTopLeft(
							UiFactory.newGrid(
									UiFactory.newFillSpacer(
							UiFactory.newIconLabel(room.getPict())
								), 60, 60)));
			this.content.addChild(UiFactory.newCanvasWidth(5));
			this.content.addWeighted(
					UiFactory.newSpannedColumn("....",
							UiFactory.newSpannedRow("-.", new Component[]{
									UiFactory.newFrame(UiFactory.newScrollableFrom(new TextValue(getContext().getTicker(), Messages.translate(room.getName()))), room.isSecure() ? 0xFFFFFFFF : 0x80FFFFFF), 
									UiFactory.newFrame(statusLabel, room.isSecure() ? 0xFFFFFFFF : 0x80FFFFFF) 
									}), 
									new Slider3(getContext().getCamera(), Orientation.HORIZONTAL),
							UiFactory.newSpannedRow("-.", new Component[]{
									UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Games[i18n]: Games") + ": "))), 
									UiFactory.newFrame(gamesLabel, room.isSecure() ? 0xFFFFFFFF : 0x80FFFFFF) 
									}), 
									UiFactory.newSpannedRow("-.", new Component[]{
											UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Players[i18n]: Players") + ": "))), 
											UiFactory.newFrame(playersLabel, room.isSecure() ? 0xFFFFFFFF : 0x80FFFFFF) 
											}) 
							)
					);

			// do we have permission to edit?
			UserManager cache = frame.getHost();
			// The edit button appears only with a non-null user manager and either general
			// permission from Permissions or a frame account equal to the room's user; with a null
			// manager even the owner gets no button.
			if (cache != null && (Permissions.isAllowed(cache) || (frame.getAccount() != null && frame.getAccount().equals(room.getUser())))) {
				MenuButton editButton = new MenuButton(MenuButtonStyle.EDIT);
				editButton.setAction(new RoomEditCallback(this, frame, room));
				this.content.addChild(UiFactory.newCanvasWidth(3));
				this.content.addChild(UiFactory.newCellTopRight(UiFactory.newSplitRight(UiFactory.newSplitRight(editButton, 10), -4)));
			}
		}
	}
	
	/**
	 * Starting at the smallest long makes the first refresh fire at once.
	 */
	private long nextUpdate = Long.MIN_VALUE;
	/**
	 * With now at 100000 the next deadline becomes 130000, so calls before then do nothing; with
	 * no session nothing is requested at all.
	 */
	final void refresh() {
		if (service != null) {
			long now = CalendarTime.now();
			if (now >= nextUpdate) {
				// schedule next update...
				nextUpdate = now + (1000 * 30);  // every 30 sec
				// update count
				service.cancelPlay(new PlayCountTask(this));
				// update users
				service.reloadMatch(new UserCountCallback(this));
			}
		}
	}

}
