/*
 * Handles release of the toolbar's new button. A logged-in user with root access who holds a
 * modifier key starts a background icon build with a progress text. Any other user only clears the
 * session's custom-icon flag and refreshes the list.
 */
package com.elrefen.app.ai.runner;

import com.elrefen.app.game.AppLocator;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.scene.widget.control.Root;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.app.input.event.KeyModifiers;
import com.elvovex.lib.gear.account.rights.AccessLevel;

class GenerateIconAction extends AbstractImageButtonListener
{
	final EditorToolbar toolbar;

	GenerateIconAction(EditorToolbar toolbar)
	{
		this.toolbar = toolbar;
	}

	@Override
	public void onRelease()
	{
		Root button = this.toolbar.newButton.getRoot();
		// A button that is not attached to a root has no input to query, so the modifiers count as
		// none.
		KeyModifiers type = button != null ? button.getInput().getModifiers() : KeyModifiers.NONE;
		
		// Login is tested first, so getAccount is reached only for a logged-in user.
		if (AppLocator.get().getSession().getUser().isLoggedIn() && 
			AppLocator.get().getSession().getUser().getAccount().getAccess() == AccessLevel.ENABLED_ROOT &&
			type.isAnyDown())
		{
			// run the icon builder while showing a progress text
			TextField loading = TextField.create(Messages.translate("building[i18n]: building") + "...");
			AppHost.getWorker().run(new IconBuildTask(this, loading), 
					AppHost.getAssets().image("mod_image_gui_icon_generate.png"));
		}
		else
		{
			this.toolbar.scenario.setCustomIcon(false);
			
			// update
			this.toolbar.refreshScenes();
		}
	}	
}
