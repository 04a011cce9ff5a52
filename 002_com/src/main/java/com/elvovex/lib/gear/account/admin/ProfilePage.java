/*
 * Builds a profile view with an avatar box beside a column of caption and value rows, split by
 * horizontal separator widgets. The constructor creates every field and row once. Each update call
 * only changes texts, the link and row visibility, so it can be called repeatedly. Optional rows
 * are hidden with INVISIBLE_GONE whenever their value is absent, and a null account clears every
 * field. Only the username field gets a right-click popup, whose copy item CopyToClipboardListener
 * handles by reading usernameField.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.graphics.geom.axis.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Layouts;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.base.ui.widget.core.basic.control.LinkLabel;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.base.ui.widget.core.menu.PopupMenu;
import com.elvovex.lib.base.ui.widget.state.ButtonMode;
import com.elvovex.lib.base.ui.widget.state.Visibility;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.UserType;

public class ProfilePage extends ProfilePageBase {

	/*package*/ Component layout;
	
	/**
	 * Created during field initialization, so it already exists when the constructor body sets its
	 * button mode.
	 */
	private AvatarView avatar = new AvatarView((AvatarPageBase)createComponent(AvatarPageBase.FACTORY));
	private TextFieldBase displayNameField;
	/*package*/ TextFieldBase usernameField;
	private TextFieldBase statusField;
	private TextFieldBase flagsField;
	private TextFieldBase createdField;
	private TextFieldBase lastLoginField;
	/**
	 * Each row field wraps a caption, a gap and a value, so update can hide the whole row, caption
	 * included, not just the value.
	 */
	private Component lastLoginRow;
	private TextFieldBase countryField;
	private Component countryRow;
	private TextFieldBase genderField;
	private Component genderRow;
	private TextFieldBase inceptionField;
	private Component inceptionRow;
	private TextFieldBase quoteField;
	private Component quoteRow;
	private LinkLabel websiteField;
	private Component websiteRow;

	public ProfilePage() {
		this(Environment.DEFAULT);
	}

	public ProfilePage(ViewCache parent) {
		super(parent);
		
		avatar.setButtonMode(ButtonMode.DISABLED);

		// popup
		PopupMenu menu = new PopupMenu();
		// The menu has a single item, so index 0 in the listener is this copy entry.
		menu.addItem(Messages.translate("CopyToClipboard[i18n]: Copy to Clipboard"));
		menu.setListener(new CopyToClipboardListener(this));
		
		// build fields
		displayNameField = new TextFieldBase(getContext().getLabelStyle());
		// A right-click inside this field's bounds opens the menu at the field's position plus the
		// click offset.
		usernameField = new CopyableTextField(this, getContext().getLabelStyle(), menu);
		statusField = new TextFieldBase(getContext().getLabelStyle());
		flagsField = new TextFieldBase(getContext().getLabelStyle());
		createdField = new TextFieldBase(getContext().getLabelStyle());
		lastLoginField = new TextFieldBase(getContext().getLabelStyle());
		// Each row holds a compact caption, a gap, then the value; the same three-part shape
		// repeats for every row below.
		lastLoginRow = Layouts.row(".-.", new Component[] {
				Layouts.compact(new TextFieldBase(getContext().getLabelStyle(), Messages.translate("LastLogin[i18n]: Last Login") + ":")),
				Layouts.gap(),
				lastLoginField
		});
		countryField = new TextFieldBase(getContext().getLabelStyle());
		countryRow = Layouts.row(".-.", new Component[] {
				Layouts.compact(new TextFieldBase(getContext().getLabelStyle(), Messages.translate("Country[i18n]: Country") + ":")),
				Layouts.gap(),
				countryField
		});
		genderField = new TextFieldBase(getContext().getLabelStyle());
		genderRow = Layouts.row(".-.", new Component[] {
				Layouts.compact(new TextFieldBase(getContext().getLabelStyle(), Messages.translate("Gender[i18n]: Gender") + ":")),
				Layouts.gap(),
				genderField
		});
		inceptionField = new TextFieldBase(getContext().getLabelStyle());
		inceptionRow = Layouts.row(".-.", new Component[] {
				Layouts.compact(new TextFieldBase(getContext().getLabelStyle(), Messages.translate("Inception[i18n]: Inception") + ":")),
				Layouts.gap(),
				inceptionField
		});
		quoteField = new TextFieldBase(getContext().getLabelStyle());
		quoteRow = Layouts.row(".-.", new Component[] {
				Layouts.compact(new TextFieldBase(getContext().getLabelStyle(), Messages.translate("Quote[i18n]: Quote") + ":")),
				Layouts.gap(),
				Layouts.wrap(quoteField)
		});
		// Uses the link style, and is a LinkLabel so that update can set a URL as well as the
		// title.
		websiteField = new LinkLabel(getContext().getLinkStyle());
		websiteRow = Layouts.row(".-.", new Component[] {
				Layouts.compact(new TextFieldBase(getContext().getLabelStyle(), Messages.translate("Website[i18n]: Website") + ":")),
				Layouts.gap(),
				websiteField
		});
		
		// The fixed rows (display name, username, status, flags, created) always stay visible;
		// only the last six rows can be hidden by update.
		layout = Layouts.pair(".-", 
               Layouts.box(avatar),
               Layouts.column(".............",
                     Layouts.row(".-.", new Component[] { Layouts.compact(new TextFieldBase(getContext().getLabelStyle(), Messages.translate("DisplayName[i18n]: Display Name") + ":")), Layouts.gap(), displayNameField }),
                     Layouts.row(".-.", new Component[] { Layouts.compact(new TextFieldBase(getContext().getLabelStyle(), Messages.translate("Username[i18n]: Username") + ":")), Layouts.gap(), Layouts.compact(usernameField)  }),
                     new Slider3(getContext().getSeparatorStyle(), Orientation.HORIZONTAL),
                     Layouts.row(".-.", new Component[] { Layouts.compact(new TextFieldBase(getContext().getLabelStyle(), Messages.translate("Status[i18n]: Status") + ":")), Layouts.gap(), statusField }),
                     Layouts.row(".-.", new Component[] { Layouts.compact(new TextFieldBase(getContext().getLabelStyle(), Messages.translate("Flags[i18n]: Flags") + ":")), Layouts.gap(), flagsField }),
                     new Slider3(getContext().getSeparatorStyle(), Orientation.HORIZONTAL),
                     Layouts.row(".-.", new Component[] { Layouts.compact(new TextFieldBase(getContext().getLabelStyle(), Messages.translate("Created[i18n]: Created") + ":")), Layouts.gap(), Layouts.compact(createdField) }),
                     lastLoginRow,
                     countryRow,
                     genderRow,
                     inceptionRow,
                     quoteRow,
                     websiteRow
               )
		);
	}
	
	@Override
	public Component getView() {
		return layout;
	}
	
	@Override
	public void update(Account account, Link profile, Permissions info) {
		// The avatar depends only on the profile; the account block below runs whatever this
		// branch does.
		if (profile != null) {
			avatar.show(profile, info);
		} else {
			// no avatar image
			avatar.clear();
		}
		
		if (account != null) {
			displayNameField.setText(account.getAlias());
			usernameField.setText(account.getName());
			// Joins two values with a comma through string concatenation, for example "A" and "B"
			// become "A, B"; a null value prints as "null".
			statusField.setText(account.getStatus() + ", " + account.getVerification());
			// Concatenation with an empty string turns the category into text, for example 5
			// becomes "5".
			flagsField.setText(account.getCategory() + "");
			// A null key shows the translated N/A text instead of a blank field.
			createdField.setText((account.getKey() != null) ? account.getKey().format("{YYYY}-{MM}-{DD}") : Messages.translate("NA[i18n]: N/A"));
			lastLoginField.setText((account.getBackupKey() != null) ? account.getBackupKey().format("{YYYY}-{MM}-{DD}") : Messages.translate("NA[i18n]: N/A"));
			// The row is shown only when the account id's type is PEER, even though the last-login
			// text was already set above.
			lastLoginRow.setVisibility((account.getAccountId().getType() == UserType.PEER) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			
			// extended profile
			if (account.getPolicy() != null) {
				// Every extended field follows one pattern: either set the text and show the row,
				// or clear the text and hide the row, so a hidden field never keeps a value from a
				// previous account.
				countryField.setText(account.getPolicy().toString());
				countryRow.setVisibility(Visibility.VISIBLE);
			} else {
				countryField.setText((CharSequence)null);
				countryRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			if (account.getSettings() != null) {
				genderField.setText(account.getSettings().toString());
				genderRow.setVisibility(Visibility.VISIBLE);
			} else {
				genderField.setText((CharSequence)null);
				genderRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			if (account.getRevocationKey() != null) {
				inceptionField.setText(account.getRevocationKey().formatDate("{MMM} {D}, {YYYY}"));
				inceptionRow.setVisibility(Visibility.VISIBLE);
			} else {
				inceptionField.setText((CharSequence)null);
				inceptionRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			// Quote and website come from the profile, not the account, so a null profile hides
			// both rows even when an account is present.
			if (profile != null && profile.getLabel() != null) {
				quoteField.setText(profile.getLabel());
				quoteRow.setVisibility(Visibility.VISIBLE);
			} else {
				quoteField.setText((CharSequence)null);
				quoteRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			// Title and URL are read from the same set value; when nothing is set, both are
			// cleared.
			if (profile != null && profile.getStatistics().isSet()) {
				websiteField.setText(profile.getStatistics().get().getTitle());
				websiteField.setUrl(profile.getStatistics().get().getUrl());
				websiteRow.setVisibility(Visibility.VISIBLE);
			} else {
				websiteField.setText((CharSequence)null);
				websiteField.setUrl((String)null);
				websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
		} else {
			// With a null account, all texts and the URL are cleared and the six optional rows are
			// hidden, while the fixed rows stay visible but empty.
			displayNameField.setText((CharSequence)null);
			usernameField.setText((CharSequence)null);
			statusField.setText((CharSequence)null);
			flagsField.setText((CharSequence)null);
			createdField.setText((CharSequence)null);
			lastLoginField.setText((CharSequence)null);
			lastLoginRow.setVisibility(Visibility.INVISIBLE_GONE);

			// extended profile
			countryField.setText((CharSequence)null);
			countryRow.setVisibility(Visibility.INVISIBLE_GONE);
			genderField.setText((CharSequence)null);
			genderRow.setVisibility(Visibility.INVISIBLE_GONE);
			inceptionField.setText((CharSequence)null);
			inceptionRow.setVisibility(Visibility.INVISIBLE_GONE);
			quoteField.setText((CharSequence)null);
			quoteRow.setVisibility(Visibility.INVISIBLE_GONE);
			websiteField.setText((CharSequence)null);
			websiteField.setUrl((String)null);
			websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

}
