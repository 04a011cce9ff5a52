/*
 * Abstract form design for editing a profile, registered under TYPE. Subclasses render it for a
 * given session and user id when show is called.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.core.layout.design.DesignType;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

/**
 * Editor design for the user profile.
 * 
 * @see ProfileEditorFactory
 */
public abstract class ProfileEditor extends FormDesign {

	public static final DesignType TYPE = new ProfileEditorType();
		
	protected ProfileEditor(final ViewCache context) {
		super(context);
	}

	public abstract void show(final Session gear, final UserId gearInfo);

}
