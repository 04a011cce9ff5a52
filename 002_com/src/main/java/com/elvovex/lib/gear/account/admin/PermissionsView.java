/*
 * Static text panel that lists what each Role may do, followed by a note on how long role changes
 * take to apply. getView returns the single Button holding it.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.gear.keys.Role;

/**
 * Explains the permissions of each role.
 * 
 */
public class PermissionsView extends PermissionsViewBase {

  /**
   * Field initializers run after the super(context) call returns, so getContext() is already
   * available here.
   */
  private Button rows = new Button(getContext().getSensors());

  public PermissionsView() {
    this(Environment.DEFAULT);
  }
	
	public PermissionsView(ViewCache context) {
		super(context);

		// Content is fixed at construction: a translated heading, one bullet per role made of the
		// role's toString and a translated description, and then the translated note.
		rows.setImage(RichText.create(4).addText(Messages.translate("Permissions[i18n]: Permissions") + ":")
		    .addList(new String[] {
		        Role.OWNER.toString() + ": " + Messages.translate("FullPermissions[i18n]: Full Permissions"),
		        Role.ADMIN.toString() + ": " + Messages.translate("RolePMEdit[i18n]: Role +/-, Edit"),
		        Role.ACTOR.toString() + ": " + Messages.translate("Edit[i18n]: Edit"),
		        Role.GUEST.toString() + ": " + Messages.translate("na[i18n]: n/a")
		    }, ListType.BULLET)
		    .addText(Messages.translate("NoteRoleChanges30MinToEffectETC[i18n]: Please note that role changes can take up to 30 minutes to take effect.")));
	}

  // implementation of the panel
  
  @Override
  public Component getView() {
    return rows;
  }
}
