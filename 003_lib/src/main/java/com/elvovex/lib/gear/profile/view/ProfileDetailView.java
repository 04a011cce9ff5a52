/*
 * Shows one account's details as a two-column table: labeled rows on the left, and on the right
 * the wrapped presenter panel above a framed joined-date value. The constructor builds every row
 * and value holder once. Each setProfile call then fills the texts and shows or hides the optional
 * rows, or blanks them all when the profile is null. The profile it keeps is read by the package's
 * copier suppliers when a clipboard item on the name rows runs, so copies follow the latest
 * setProfile call.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.clipboard.ClipboardMenus;
import com.elvovex.lib.app.clipboard.MenuItem2;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;

/**
 * Concrete ProfileViewBase2 that ProfileViewProvider creates for the shared profile view key.
 */
public class ProfileDetailView extends ProfileViewBase2 {
	
	/**
	 * Root component built once in the constructor and returned unchanged by getView.
	 */
	private final StackGroup layout;

	/**
	 * Wraps the ProfilePresenter resolved through its view key; session and profile changes are
	 * forwarded to it.
	 */
	private final UserInfoPanel presenter;
	private final TextValue displayName;
	private final TextValue username;
	private final TextValue status;
	private final TextValue flags;
	private final TextValue joinedDate;
	private final TextValue lastLoginDate;
	/**
	 * Each optional value has its own row component, and setProfile toggles the row as well as the
	 * text, so a missing value hides its whole labeled line.
	 */
	private final Component lastLoginRow;
	private final TextValue country;
	private final Component countryRow;
	private final TextValue gender;
	private final TextValue inceptionDate;
	private final Component inceptionRow;
	/**
	 * Gap placed between the inception date and the gender cell; it is shown only while a date is
	 * present.
	 */
	private final Component spacer;
	private final TextValue quote;
	private final Component quoteRow;
	private final ActionButton website;
	private final Component websiteRow;
	private final ActionButton email;
	private final Component emailRow;
	
	/**
	 * Stored by setSession, which also passes the session on to the presenter.
	 */
	private UserManager session; 
	/**
	 * Package-visible so the copier suppliers can read it; it is assigned first in setProfile and
	 * may be null.
	 */
	Account profile; 
	
	public ProfileDetailView(ViewCache cache, ProfileLabels labels) {
		super(cache);
		
		// The panel starts out disabled.
		presenter = new UserInfoPanel((ProfilePresenter)resolve(ProfilePresenter.FACTORY));
		presenter.receiveEvent(Enablement.DISABLED);
		
		displayName = new TextValue(getContext().getTicker());
		
		username = new TextValue(getContext().getTicker());
		status = new TextValue(getContext().getTicker());
		flags = new TextValue(getContext().getTicker());
		
		// The joined date is the only editable value, and it is framed in the right-hand column
		// rather than placed among the labeled rows.
		joinedDate = new EditableTextValue(getContext().getVibrator());

		lastLoginDate = new TextValue(getContext().getTicker());
		// Each row is a GroupButton around three parts (label, fixed gap of width 4, value cell)
		// together with a translated description string.
		lastLoginRow = new GroupButton(getContext().getDecryptor(), 
			UiFactory.newSpannedRow(
				"..-",
				UiFactory.newLabel(labels.getLastLoginLabel()),
				UiFactory.newCanvasWidth(4),
				UiFactory.newCellMiddleLeft(UiFactory.newLabel(lastLoginDate))
			),
			Messages.translate("ProfileLastLoginETC[i18n]: The time of the last time online.")
		);
		
		country = new TextValue(getContext().getTicker());
		countryRow = new GroupButton(getContext().getDecryptor(), 
			UiFactory.newSpannedRow(
				"..-",
				UiFactory.newLabel(labels.getCountryLabel()),
				UiFactory.newCanvasWidth(4),
				UiFactory.newCellMiddleLeft(UiFactory.newLabel(country))
			),
			Messages.translate("ProfileCountryETC[i18n]: The country selected by the user.")
		);
		
		gender = new TextValue(getContext().getTicker());
		((ItemStyleDef)gender.getModel()).setTextRenderer(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), 22.0F));
		inceptionDate = new TextValue(getContext().getTicker());
		spacer = UiFactory.newCanvasWidth(4);
		// This row has five parts instead of three, so its pattern has five characters; the spacer
		// and the gender cell follow the date.
		inceptionRow = new GroupButton(getContext().getDecryptor(), 
			UiFactory.newSpannedRow(
				".....",
				UiFactory.newLabel(labels.getInceptionLabel()),
				UiFactory.newCanvasWidth(4),
				UiFactory.newCellMiddleLeft(inceptionDate),
				spacer,
				UiFactory.newCellMiddleLeft(
					UiFactory.newSplitFour(gender, 0, 0, -10, -10)
				)
			),
			Messages.translate("ProfileInceptionETC[i18n]: The inception date selected by the user.")
		);
		
		quote = new TextValue(getContext().getTicker());
		quoteRow = new GroupButton(getContext().getDecryptor(), 
			UiFactory.newSpannedRow(
				"..-",
				UiFactory.newLabel(labels.getQuoteLabel()),
				UiFactory.newCanvasWidth(4),
				UiFactory.newCellMiddleLeft(UiFactory.newLabel(quote))
			),
			Messages.translate("ProfileQuoteETC[i18n]: The public quote written by the user.")
		);
		
		website = new ActionButton(getContext().getPreferences());
		websiteRow = new GroupButton(getContext().getDecryptor(), 
			UiFactory.newSpannedRow(
				"..-",
				UiFactory.newLabel(labels.getWebsiteLabel()),
				UiFactory.newCanvasWidth(4),
				UiFactory.newCellMiddleLeft(UiFactory.newLabel(website))
			),
			Messages.translate("ProfileWebsiteETC[i18n]: The user's website.")
		);
		
		email = new ActionButton(getContext().getPreferences());
		emailRow = new GroupButton(getContext().getDecryptor(), 
			UiFactory.newSpannedRow(
				"..-", 
				UiFactory.newLabel(labels.getEmailLabel()),
				UiFactory.newCanvasWidth(4),
				UiFactory.newCellMiddleLeft(UiFactory.newLabel(email))
			),  
			Messages.translate("ModeratorEmailETC[i18n]: The moderator's email address.")
		);

		// A single array of five copy items is attached to both the display name row and the
		// username row. Each supplier reads profile when its item runs, not when it is built here,
		// so later setProfile calls change what gets copied.
		final MenuItem2[] menuItems = new MenuItem2[] {
				new MenuItem2("CopyUsername[i18n]: Copy Username", new UsernameCopier(this)), 
				new MenuItem2("CopyDisplayName[i18n]: Copy Display Name", new DisplayNameCopier(this)),
				new MenuItem2("CopyIDNUM[i18n]: Copy ID#", new IdNumberCopier(this)),
				new MenuItem2("CopyLink[i18n]: Copy Link", new LinkCopier(this)),
				new MenuItem2("CopyLinkRawForm[i18n]: Copy Link (Raw Form)", new RawLinkCopier(this))
			};
		
		// The left cell stacks twelve children, matching the twelve characters of its pattern. In
		// every spanned row or column here the pattern has one character per child, so keep the
		// two matched when adding or removing a row. The right cell stacks the presenter, a gap of
		// height 5 and the framed joined date.
		layout = UiFactory.newTableOf(
			UiFactory.newCellTopFillX(
				UiFactory.newSpannedColumn(
					"............",
					ClipboardMenus.withMenus(
						new GroupButton(getContext().getDecryptor(), 
							UiFactory.newSpannedRow(
								"..-", 
								UiFactory.newLabel(labels.getDisplayNameLabel()),
								UiFactory.newCanvasWidth(4),
								UiFactory.newCellMiddleLeft(UiFactory.newLabel(displayName))
							),  
							Messages.translate("ProfileNameDisplayETC[i18n]: The user's display name.")
						),
						menuItems
					),
					ClipboardMenus.withMenus(
						new GroupButton(getContext().getDecryptor(), 
							UiFactory.newSpannedRow(
								"..-", 
								UiFactory.newLabel(labels.getUsernameLabel()),
								UiFactory.newCanvasWidth(4),
								UiFactory.newCellMiddleLeft(
									UiFactory.newFrameMedium(
										UiFactory.newLabel(username)
									)
								)
							),  
							Messages.translate("ProfileNameETC[i18n]: The user's username.")
						),
						menuItems
					),
					UiFactory.newSplitTop(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 48), 
					new GroupButton(getContext().getDecryptor(), 
						UiFactory.newSpannedRow(
							"..-", 
							UiFactory.newLabel(labels.getStatusLabel()),
							UiFactory.newCanvasWidth(4),
							UiFactory.newCellMiddleLeft(UiFactory.newLabel(status))
						),  
						Messages.translate("ProfileStatusETC[i18n]: The user's account status.")
					),
					new GroupButton(getContext().getDecryptor(), 
						UiFactory.newSpannedRow(
							"..-", 
							UiFactory.newLabel(labels.getFlagsLabel()),
							UiFactory.newCanvasWidth(4),
							UiFactory.newCellMiddleLeft(UiFactory.newLabel(flags))
						),  
						Messages.translate("ProfileFlagETC[i18n]: The user's account flags.")
					),
					UiFactory.newSplitTop(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 48),
					lastLoginRow,
					countryRow,
					inceptionRow,
					quoteRow,
					websiteRow,
					emailRow
				)
			),
			UiFactory.newCellTopRight(
				UiFactory.newSpannedColumn(
					"...",
					UiFactory.newCellTopLeft(
						UiFactory.newSplitFour(
							presenter, -5, 0, -5, 0
						)
					),
					UiFactory.newCanvasHeight(5),
					UiFactory.newCellMiddleCenter(
						UiFactory.newFrameMedium(joinedDate)
					)

				)
			)			
		);
	}
	
	@Override
	public Component getView() {
		return layout;
	}

	/**
	 * Forwards the session to the wrapped presenter after storing it.
	 */
	@Override
	public void setSession(UserManager session) {
		this.session = session;
		
		presenter.setSession(session);
	}
	
	@Override
	public void setProfile(final Account profile, Link info, Permissions settings) {
		// Assigned before anything else, so copy items invoked later see this profile, or null.
		this.profile = profile;
		
		// With no info the presenter is cleared even when a profile is given; otherwise it
		// receives all three arguments, including a null profile.
		if (info != null) {
			presenter.setProfile(profile, info, settings);
		} else {
			presenter.clear();
		}
		
		if (profile != null) {
			// The result of Permissions.isAllowed for the game host is negated and passed to
			// describe together with the default locale to word the flags.
			final boolean facebookAccount = com.elvovex.lib.gear.permission.Permissions.isAllowed(GameClient.getGame().getManager().getHost());
			displayName.setText(StringUtil.wrapBlock(profile.getAlias()));
			username.setText(profile.getName());
			// A status X with visibility Y is shown as "X (Y)".
			status.setText(profile.getStatus() + " (" + profile.getVisibility() + ")");
			flags.setText(profile.getKind().describe(Locale.getDefault(), !facebookAccount));
			// The joined date comes from getPrimaryLocation and the last login from
			// getDefaultLocation, both formatted with the same pattern.
			joinedDate.setText(profile.getPrimaryLocation().format("{MMM} {D}, {YYYY}"));
			lastLoginDate.setText(profile.getDefaultLocation().format("{MMM} {D}, {YYYY}"));
			// The last-login row is shown only for PEER users and hidden for every other type.
			lastLoginRow.setVisibility(profile.getUser().getType() == UserType.PEER ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			// With no home value the country text is cleared and its row hidden.
			if (profile.getHome() != null) {
				country.setText(profile.getHome().toString());
				countryRow.setVisibility(Visibility.VISIBLE);
			} else {
				country.setText(null);
				countryRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			// The row is shown when either the date or the gender value is known, and each half is
			// then filled or cleared on its own. When both are null only the row is hidden, and
			// inceptionDate and gender keep whatever text they held before.
			if (profile.getRegion() != null || profile.getIcon() != null) {
				inceptionRow.setVisibility(Visibility.VISIBLE);
				
				if (profile.getRegion() != null) {
					String date = profile.getRegion().format("{MMM} {D}, {YYYY}");
					inceptionDate.setText(date);
					// Showing the spacer only with a date keeps the gender cell separated from the
					// date only when there is a date to separate it from.
					spacer.setVisibility(Visibility.VISIBLE);
				} else {
					inceptionDate.setText(null);
					spacer.setVisibility(Visibility.INVISIBLE_GONE);
				}
				if (profile.getIcon() != null) {
					// M and F map to their symbols and O shows nothing. Any other value throws
					// RuntimeBootException, so a new constant needs its own case here.
					switch (profile.getIcon()) {
						case M: 
							gender.setText(String.valueOf('♂'));
							break;
						case F: 
							gender.setText(String.valueOf('♀'));
							break;
						case O:
							gender.setText(null);
							break;
						default: 
							throw new RuntimeBootException("Gender not available: " + profile.getIcon());
					}
				} else {
					gender.setText(null);
				}
			} else {
				inceptionRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			// The quote comes from info's title; info itself may be null, and then the row hides.
			if (info != null && info.getTitle() != null) {
				quote.setText(info.getTitle());
				quoteRow.setVisibility(Visibility.VISIBLE);
			} else {
				quote.setText(null);
				quoteRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// Needs info, its nested info and at least one account. The first account's name
			// becomes the shown text and its URL becomes the action command.
			if (info != null && info.getInfo() != null && info.getInfo().hasAccount()) {
				String text = info.getInfo().getFirstAccount().getName();
				if (text != null) {
					final String HTTP = "http://";
					final String HTTPS = "https://";
					final String WWW = "www.";
					
					// remove potential http:// or https:// (same for www.)
					if (text.startsWith(HTTP)) {
						text = text.substring(HTTP.length());
					}
					if (text.startsWith(HTTPS)) {
						text = text.substring(HTTPS.length());
					}
					if (text.startsWith(WWW)) {
						text = text.substring(WWW.length());
					}
				}
				// If the name was null the text stays null, while the URL is still set and the row
				// still shown.
				website.setText(text);
				website.setActionCommand(info.getInfo().getFirstAccount().getUrl());
				websiteRow.setVisibility(Visibility.VISIBLE);
			} else {
				website.setText(null);
				website.setActionCommand(null);
				websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// The email row appears only when the profile's user equals Permissions.crewLeave; the
			// address comes from DescriptionHolder, not from the profile.
			if (com.elvovex.lib.gear.permission.Permissions.crewLeave.equals(profile.getUser())) {
				final String text = DescriptionHolder.get().getMail();
				
				// The address must contain '@'. The part before the first '@' is shown with "@..."
				// appended, and the full address follows "mailto:" as the action.
				final String username = text.substring(0, text.indexOf('@'));
				email.setText(username + "@...");
				email.setActionCommand("mailto:" + text);
				emailRow.setVisibility(Visibility.VISIBLE);
			} else {
				email.setText(null);
				email.setActionCommand(null);
				emailRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
		} else {
			// With no profile every value and action is cleared and every optional row hidden; the
			// presenter was already cleared or updated above.
			displayName.setText(null);
			username.setText(null);
			
			status.setText(null);
			flags.setText(null);
			joinedDate.setText(null);
			lastLoginDate.setText(null);
			lastLoginRow.setVisibility(Visibility.INVISIBLE_GONE);
			country.setText(null);
			countryRow.setVisibility(Visibility.INVISIBLE_GONE);
			gender.setText(null);
			inceptionDate.setText(null);
			inceptionRow.setVisibility(Visibility.INVISIBLE_GONE);
			quote.setText(null);
			quoteRow.setVisibility(Visibility.INVISIBLE_GONE);
			website.setText(null);
			website.setActionCommand(null);
			websiteRow.setVisibility(Visibility.INVISIBLE_GONE);
			email.setText(null);
			email.setActionCommand(null);
			emailRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

}
