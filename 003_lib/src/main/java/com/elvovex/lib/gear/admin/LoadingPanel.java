package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.clipboard.DocumentEditor;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.app.ban.Record;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;

/**
 * Server panel that shows a loading label until the server data arrives, then swaps in the
 * moderator guide.
 */
public class LoadingPanel extends ServerPanel2 {

	public LoadingPanel() {
		super(Environment.DEFAULT);
		
		layout.addWeighted(new TextBox(Messages.translate("loading[i18n]: loading") + "..."));
		
		// load server data:
		final Session server = GameClient.getGame();
		// Any missing link in the session chain falls back to an empty record instead of throwing.
		if (server != null && server.getManager() != null && server.getManager().getStore() != null) {
			final ServerDataCallback callback = new ServerDataCallback(this);
			server.getManager().getStore().send(callback);
		
		} else {
			Alerts.showMessage("Could not load server data. Missing data is indicated as \"<missing>\".");
			populate(Record.empty());			
		}
	}

	void populate(final Record data) {
		// Clears the loading label first so the guide replaces it instead of stacking below it.
		layout.removeAllChildren();
		layout.addWeighted(DocumentEditor.loadWithProgress( new ModeratorGuide(this, data) ));
	}
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.ViewHost#getView()
	 */
	@Override
	public Component getView() {
		return layout;
	}

	private final WeightedLinearLayout layout = UiFactory.newVerticalStripSized(2);

}
