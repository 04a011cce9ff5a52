/*
 * Concrete profile editor: a vertical layout holds a ProfileController presenter, shown inside an
 * option menu titled Profile Editor, with Update at index 0 and Cancel at index 1. When something
 * changes, the presenter enables Update through ProfileEditorRefreshAction. ProfileUpdateListener
 * handles both buttons, and the callback from setListener receives the saved data.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

public class ProfileEditorPanel extends ProfileEditorController {

	public ProfileEditorPanel() {
		this(Environment.DEFAULT);
	}
	
	public ProfileEditorPanel(ViewCache context) {
		super(context);
		
		WeightedLinearLayout layout = UiFactory.newVerticalStripSized(8);
		// The presenter wraps whatever view the registry resolves for
		// ProfileControllerView.FACTORY.
		presenter = new ProfileController((ProfileControllerView)resolve(ProfileControllerView.FACTORY));
        presenter.setListener(new ProfileEditorRefreshAction(this));
		layout.addWeighted(presenter);
		
		// create form template
        formView = new OptionMenu(getContext().getFontMetrics(), Messages.translate("ProfileEditor[i18n]: Profile Editor"),
                new CharSequence[]{Messages.translate("Update[i18n]: Update"), Messages.translate("Cancel[i18n]: Cancel")});
        formView.setListener(new ProfileUpdateListener(this));
        // The layout is placed in a 500 by 235 grid as the menu's content.
        formView.setLabel(UiFactory.newGrid(layout, 500, 235));
	}
	
	@Override
	public void setListener(ProfileSaveCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void paint(Widget widget, int w, int h) {
		// set layer
		widget.draw(formView);
	}
	
	@Override
	public void loadProfile(Session profile, Account profileSelf, Link settings) {
		this.profile = profile;
		// Only the user id is kept from the account; a null account yields a null id instead of an
		// exception.
		this.profileSelf = (profileSelf != null? profileSelf.getUser(): null);
		
		presenter.update(profile, this.profileSelf);
		// Both update calls come before the disable below, so Update ends up disabled after
		// loading, even if the presenter highlighted it synchronously.
		presenter.update(profileSelf, settings);
		
		// disable update immediately
		formView.setItemState(0, Enablement.DISABLED);
	}
	
	/**
	 * Set by loadProfile; ProfileUpdateListener and the update tasks reach the host through it, so
	 * loadProfile must run before Update is pressed.
	 */
	Session profile;
	private UserId profileSelf;
	
	ProfileController presenter;
	ProfileSaveCallback callback;
	
	OptionMenu formView;
}
