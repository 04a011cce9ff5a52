package com.elvovex.lib.gear.game.match.view;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * The last step of creating an online game: sums up where and how the game is created (the
 * room, the host, the number of players, whether it is rated and password protected) and asks for
 * confirmation; Create reports to the listener. Written from its caller (the new game flow of the
 * games menu).
 */
public final class CreatePlayDialog {

	private CreatePlayDialog() {
	}

	public static void show(CreationListener listener, Session session, GameSession match, boolean passwordProtected, GameSetupBase options, GameConfig setup) {
		Button dialog = new Button(Messages.translate("CreateGame[i18n]: Create Game"), null, null);
		WeightedLinearLayout panel = UiFactory.newVerticalStripSized(6);
		panel.addChild(line(Messages.translate("Room[i18n]: Room"), match.getMatchInfo().getName()));
		if (session.getManager().getHost().getLogon() != null) {
			panel.addChild(line(Messages.translate("Host[i18n]: Host"), session.getManager().getHost().getLogon().getName()));
		}
		if (options != null) {
			panel.addChild(line(Messages.translate("Players[i18n]: Players"), String.valueOf(options.getPlayerCount())));
		}
		if (setup != null) {
			panel.addChild(line(Messages.translate("Rated[i18n]: Rated"), setup.getPlayers().isRated() ? Messages.translate("Yes[i18n]: Yes") : Messages.translate("No[i18n]: No")));
		}
		panel.addChild(line(Messages.translate("Password[i18n]: Password"), passwordProtected ? Messages.translate("Yes[i18n]: Yes") : Messages.translate("No[i18n]: No")));
		Handle create = new Handle(Messages.translate("Create[i18n]: Create"));
		create.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		create.setListener(new CreatePlayAction(dialog, listener));
		panel.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(create, 120)));
		dialog.setLabel(UiFactory.newRelativeSized(panel, 320, 180));
		UiFactory.getCurrent().draw(dialog);
	}

	private static WeightedLinearLayout line(String label, String value) {
		return UiFactory.newSpannedRow(".-",
				UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(label + ": ")), 100),
				UiFactory.newCellMiddleLeft(new TextValue(value != null ? value : "-")));
	}

}
