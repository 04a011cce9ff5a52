package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.text.markup.TextBuilder;
import com.elvovex.lib.core.text.markup.style.ListStyle;
import com.elvovex.lib.core.ui.mvc.Context;
import com.elvovex.lib.core.ui.mvc.Contexts;
import com.elvovex.lib.core.ui.scene.element.Element;
import com.elvovex.lib.ui.control.HyperlinkButton;
import com.elvovex.lib.gear.account.role.Role;

/**
 * Explains the permissions of each role.
 * 
 */
public class PermissionsView extends PermissionsViewBase {

  /**
   * Uses the text style of the context that is current at construction time.
   */
  private HyperlinkButton rows = new HyperlinkButton(getContext().textStyle());

  public PermissionsView() {
    this(Contexts.DEFAULT);
  }
	
	public PermissionsView(Context context) {
		super(context);

		// The text is built once, in the constructor. Roles are listed from owner down to guest,
		// each with its permissions, followed by the delay note.
		rows.setText(TextBuilder.create(4).paragraph(Messages.getMessage("Permissions[i18n]: Permissions") + ":")
		    .list(new String[] {
		        Role.OWNER.toString() + ": " + Messages.getMessage("FullPermissions[i18n]: Full Permissions"),
		        Role.ADMIN.toString() + ": " + Messages.getMessage("RolePMEdit[i18n]: Role +/-, Edit"),
		        Role.ACTOR.toString() + ": " + Messages.getMessage("Edit[i18n]: Edit"),
		        Role.GUEST.toString() + ": " + Messages.getMessage("na[i18n]: n/a")
		    }, ListStyle.BULLET)
		    .paragraph(Messages.getMessage("NoteRoleChanges30MinToEffectETC[i18n]: Please note that role changes can take up to 30 minutes to take effect.")));
	}

  // implementation of the panel
  
  @Override
  public Element getContent() {
    return rows;
  }
}
