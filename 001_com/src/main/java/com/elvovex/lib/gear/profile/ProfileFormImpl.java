/*
 * Builds the profile form as a vertical stack of labelled rows and maps an account and its profile
 * details into and out of those controls. setProfile fills the controls and shows either the
 * avatar row or the icon row, depending on whether the user's kind has an icon. getProfile and
 * getProfileDetails start from serializer copies of the stored objects and overwrite fields with
 * the current control values. The country, gender, icon, date, quote and website listeners all
 * call doneListener, so setDoneListener must come before the user can edit.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.system.bitmap.Bitmaps;
import com.elvovex.lib.boot.system.bitmap.spec.ImageSpec;
import com.elvovex.lib.geo.continent.Country;
import com.elvovex.lib.core.data.people.trait.Gender;
import com.elvovex.lib.core.data.time.DateTime;
import com.elvovex.lib.core.i18n.Localizer;
import com.elvovex.lib.core.image.Icon;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.layout.component.Widget;
import com.elvovex.lib.core.layout.component.basic.control.ChoiceBox;
import com.elvovex.lib.core.layout.component.basic.control.Label;
import com.elvovex.lib.core.layout.component.basic.control.ListBox;
import com.elvovex.lib.core.layout.component.basic.control.TextField;
import com.elvovex.lib.core.layout.component.panel.Panel;
import com.elvovex.lib.core.layout.component.type.Visibility;
import com.elvovex.lib.core.layout.design.DesignContext;
import com.elvovex.lib.core.layout.design.DesignContexts;
import com.elvovex.lib.ui.control.DateSelector;
import com.elvovex.lib.ui.control.DateSelectorBase;
import com.elvovex.lib.core.widget.picker.AvatarPicker;
import com.elvovex.lib.core.widget.picker.AvatarPickerDesign;
import com.elvovex.lib.core.widget.picker.ImagePicker;
import com.elvovex.lib.core.widget.picker.ImagePickerDesign;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.account.Profile;
import com.elvovex.lib.gear.account.UserType;

/**
 * An implementation of ProfileForm.
 * 
 * @see ProfileFormFactory
 */
public class ProfileFormImpl extends ProfileForm {

	/**
	 * Package-visible so the avatar chooser can read the session; stays null until setGear.
	 */
	Session gear;
	private GearConfig gearInfo;

	// the incoming profile information
	private Account profile;
	/**
	 * Kept from setProfile as the template that getProfileDetails copies; the edits themselves
	 * live in the controls.
	 */
	private Profile profileInfo;

	//---------------------------------------------
	// STRUCTURE
	//---------------------------------------------
	
	private final Panel form = Components.createVertical(16);
	
	/**
	 * Package-visible so the avatar store listener can put the chosen picture into it.
	 */
	final AvatarPicker avatarPicker;
	private final Panel avatarRow;
	private final ImagePicker iconPicker;
	private final Panel iconRow;
	/**
	 * Index 0 is the n/a entry, and index i + 1 is Country.all()[i].
	 */
	private final ListBox countryBox;
	/**
	 * Indices are 0 for n/a, 1 for M and 2 for F.
	 */
	private final ChoiceBox genderBox;
	private final Panel genderRow;
	private final DateSelector inceptionBox;
	private final TextField quoteField;
	private final TextField websiteField;
	private final Panel websiteRow;
	
	@Override
	public Widget getContent() {
		return form;
	}

	public ProfileFormImpl() {
		this(DesignContexts.DEFAULT);
	}
	
	public ProfileFormImpl(final DesignContext context) {
		super(context);
		
		// create the form fields
		final int W = 300;
		
		final Widget AVATAR_TITLE = Components.createButton2(Components.createLabel(new Label(getStyles().getLabelStyle(), Localizer.translate("Avatar[i18n]: Avatar") + ":")));
		
		// add avatar picker to avatar row and add off screen
		final AvatarChooserItem chooser = new AvatarChooserItem(this, Localizer.translate("ChooseAnAvatarETC[i18n]: Choose an avatar..."));
		// AvatarChooserItem.update turns this on later, only while the avatar store is enabled and
		// the logged-in profile's isActive is null.
		chooser.setEnabled(false);
		
		// create selection picker... but only activate when showing
		avatarPicker = new AvatarPicker((AvatarPickerDesign)this.createDesign(AvatarPickerDesign.TYPE));
		// A pick request on the picker makes this opener build and show the avatar store.
		avatarPicker.setRequestListener(new AvatarPickerOpener(this));
		chooser.setPopup(avatarPicker);
		// Each row pairs a title cell with a control cell padded to the shared width W of 300.
		this.avatarRow = Components.createHorizontalSpan("-.", new Widget[] {
			Components.createMiddleLeft(Components.createFlow(AVATAR_TITLE, 8, 0, 0, 0)),
			Components.createPadded(Components.createMiddleLeft(chooser), W),
		});
		form.add(avatarRow);
		
		final int BORDER_X = 18;
		final int BORDER_Y = 64;
		// Builds the 100 by 100 placeholder for the icon picker, passing BORDER_X twice and
		// BORDER_Y twice as the frame borders.
		Bitmap IMAGE = Bitmaps.createFrame(100, 100, BORDER_X, BORDER_X, BORDER_Y, BORDER_Y);
		// Icons are limited to 100 by 100 pixels and 32000 bytes, read with a 4096-byte buffer and
		// scaled. The size label in this row repeats the 100 by 100 figures, so change both
		// together.
		iconPicker = new ImagePicker((ImagePickerDesign)this.createDesign(ImagePickerDesign.TYPE), ImageSpec.of(100, 100).maxBytes(32000).bufferSize(4096).scaled(true).placeholder(IMAGE), true);
		iconPicker.setListener(new ImageChangeListener(this));

		final Widget ICON_TITLE = Components.createButton2(Components.createLabel(new Label(getStyles().getLabelStyle(), Localizer.translate("Icon[i18n]: Icon") + ":")));
		this.iconRow = Components.createHorizontalSpan("-.", new Widget[] {
			Components.createMiddleLeft(Components.createFlow(ICON_TITLE, 8, 0, 0, 0)),
			Components.createPadded(Components.createMiddleLeft(
					Components.createHorizontalSpan("..-", iconPicker, Components.createGrid(5),
					Components.createButton2(Components.createMiddleLeft(new Label(Localizer.translate("SizeXYpx[i18n]: Size: {0}x{1}px", 100, 100))))
			)), W)});
		form.add(iconRow);
		
		final Widget COUNTRY_TITLE = Components.createButton2(Components.createLabel(new Label(getStyles().getLabelStyle(), Localizer.translate("Country[i18n]: Country") + ":")));

		// Capacity is the country count plus one, leaving room for the leading n/a entry.
		this.countryBox = new ListBox(getStyles().getListStyle(), Country.all().length + 1);
		countryBox.setListener(new CountryChangeListener(this));
		countryBox.addItem(Localizer.translate("na[i18n]: n/a"));
		// setProfile selects by 1 + ordinal and getProfile reads index - 1, so the n/a entry must
		// stay first and the list must follow Country.all() order.
		for (int i = 0; i < Country.all().length; i++) countryBox.addItem(Country.all()[i].toString());
		form.add(Components.createHorizontalSpan("-.", new Widget[] {
			Components.createMiddleLeft(Components.createFlow(COUNTRY_TITLE, 8, 0, 0, 0)),
			Components.createPadded(countryBox, W),
		}));
		
		final Widget GENDER_TITLE = Components.createButton2(Components.createLabel(new Label(getStyles().getLabelStyle(), Localizer.translate("Gender[i18n]: Gender") + ":")));
		
		this.genderBox = new ChoiceBox(getStyles().getChoiceStyle(), 4);
		genderBox.setListener(new GenderChangeListener(this));
		// The order n/a, M, F must match the index mapping in setProfile and getProfile.
		genderBox.addItem(Localizer.translate("na[i18n]: n/a"));
		genderBox.addItem(Localizer.translate(Gender.M.getKey()));
		genderBox.addItem(Localizer.translate(Gender.F.getKey()));
		this.genderRow = Components.createHorizontalSpan("-.", new Widget[] {
			Components.createMiddleLeft(Components.createFlow(GENDER_TITLE, 8, 0, 0, 0)),
			Components.createPadded(genderBox, W),
		});
		form.add(genderRow);

		this.inceptionBox = new DateSelector((DateSelectorBase)this.createDesign(DateSelectorBase.SELECTOR_FACTORY));
		// The upper bound is the year at construction time and is not updated afterwards.
		inceptionBox.setRange(1900, DateTime.now().getYear());
		inceptionBox.setListener(new InceptionChangeListener(this));
		final Widget INCEPTION_TITLE = Components.createButton2(Components.createLabel(new Label(getStyles().getLabelStyle(), Localizer.translate("Inception[i18n]: Inception") + ":")));
		form.add(Components.createHorizontalSpan("-.", new Widget[] {
			Components.createMiddleLeft(Components.createFlow(INCEPTION_TITLE, 8, 0, 0, 0)),
			Components.createPadded(inceptionBox, W),
		}));

		this.quoteField = new TextField(getStyles().getFieldStyle(), "", 32);
		quoteField.setHint(Localizer.translate("PublicQuote[i18n]: Public quote") + "...");
		// getProfileDetails writes the quote field back as the profile nickname.
		quoteField.setListener(new QuoteChangeListener(this));
		
		final Widget QUOTE_TITLE = Components.createButton2(Components.createLabel(new Label(getStyles().getLabelStyle(), Localizer.translate("Quote[i18n]: Quote") + ":")));
		form.add(Components.createHorizontalSpan("-.", new Widget[] {
			Components.createMiddleLeft(Components.createFlow(QUOTE_TITLE, 8, 0, 0, 0)),
			Components.createMiddleFillX(Components.createPadded(quoteField, W)),
		}));

		this.websiteField = new TextField(getStyles().getFieldStyle(), "", 34);
		websiteField.setHint("http://...");
		websiteField.setFlowType(FlowType.POPULAR);
		// getProfileDetails uses the website text as both the title and the URL of the profile
		// stats.
		websiteField.setListener(new WebsiteChangeListener(this));
		
		final Widget WEBSITE_TITLE = Components.createButton2(new Label(getStyles().getLabelStyle(), Localizer.translate("Website[i18n]: Website") + ":"));
		this.websiteRow = Components.createHorizontalSpan("-.", new Widget[] {
			Components.createMiddleLeft(Components.createFlow(WEBSITE_TITLE, 8, 0, 0, 0)),
			Components.createMiddleFillX(Components.createPadded(websiteField, W)),
		});
		form.add(websiteRow);
	}

	/**
	 * The change listeners of this form call this without a null check.
	 */
	ProfileDoneListener doneListener;

	@Override
	public void setDoneListener(final ProfileDoneListener doneListener) {
		this.doneListener = doneListener;
	}

	@Override
	public void setGear(final Session gear, final GearConfig gearInfo) {
		this.gear = gear;
		this.gearInfo = gearInfo;
		
		if (gear != null) {
			// With a null session, the icon picker's storage is left as it was; otherwise it comes
			// from the session's "pict" folder.
			iconPicker.setStorage(gear.getMainView().getFolders().get("pict"));
		}
	}
	
	@Override
	public void setProfile(final Account account, final Profile profileInfo) {
		this.profile = account;
		this.profileInfo = profileInfo;

		// setup avatar picker and icon for peers
		avatarPicker.setPicture(profileInfo.getSession());
		// The avatar and icon rows exclude each other: kinds with an icon show the icon row, and
		// all other kinds show the avatar row.
		avatarRow.setVisibility(account.getUser().getKind().hasIcon() ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
		
		// Both pickers start from the same picture. getProfile and getProfileDetails later read
		// from the picker that matches the visible row.
		iconPicker.setPicture(profileInfo.getSession());
		iconRow.setVisibility(account.getUser().getKind().hasIcon() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		
		// setup country
		countryBox.setSelectedIndex(account.getHome() == null ? 0 : 1 + account.getHome().ordinal());
		
		// setup gender
		if (account.getIcon() == null) {
			// Gender is taken from account.getIcon(): null selects n/a (0), Gender.M selects 1,
			// and any other value selects 2.
			genderBox.setSelectedIndex(0);
		} else if (account.getIcon() == Gender.M) {
			genderBox.setSelectedIndex(1);
		} else {
			genderBox.setSelectedIndex(2);
		}
		// The gender row shows only for PEER users, while the website row below is hidden for
		// them.
		genderRow.setVisibility(profileInfo.getUser().getType() == UserType.PEER ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		
		// setup region (e.g. inception)
		inceptionBox.setDate(account.getRegion());
		
		// A null nickname becomes an empty quote field.
		quoteField.setText(profileInfo.getNickname() != null ? profileInfo.getNickname() : "");

		// Shows the stats URL when stats are set; otherwise the field is emptied.
		if (profileInfo.getStats().isSet()) {
			websiteField.setText(profileInfo.getStats().get().getUrl());
		} else {
			websiteField.setText("");
		}
		websiteRow.setVisibility(profileInfo.getUser().getType() == UserType.PEER ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
	}
	
	@Override
	public Account getProfile() {
		// Starts from a serializer copy of the stored account, then overwrites icon, home, gender
		// and region from the controls.
		final Account account = (Account)Account.SERIALIZER.copy(this.profile);
		
		// Uses the same hasIcon rule as the row visibility, and an empty picker gives a null icon.
		if (account.getUser().getKind().hasIcon()) {
			account.setIcon(iconPicker.getPicture() != null ? new Icon(iconPicker.getPicture()) : null);  
		} else {
			account.setIcon(avatarPicker.getPicture() != null ? new Icon(avatarPicker.getPicture()) : null);  
		}
		
		// Index 0 (n/a) or no selection (-1) gives no home country. For example, index 3 gives
		// Country.all()[2].
		account.setHome(countryBox.getSelectedIndex() <= 0 ? null : Country.all()[countryBox.getSelectedIndex() - 1]);
		
		// Reverses the setProfile mapping: 0 clears the gender, 1 is M, and any other index is F.
		if (genderBox.getSelectedIndex() == 0) {
			account.setGender(null);
		} else if (genderBox.getSelectedIndex() == 1) {
			account.setGender(Gender.M);
		} else {
			account.setGender(Gender.F);
		}
		
		account.setRegion(inceptionBox.getDate());
		
		return account;
	}

	@Override
	public Profile getProfileDetails() {
		// Starts from a serializer copy of the stored details; the picture comes from the picker
		// chosen by hasIcon.
		final Profile profile = (Profile)Profile.SERIALIZER.copy(this.profileInfo);
		
		if (profile.getUser().getKind().hasIcon()) {
			profile.setSession(iconPicker.getPicture());
		} else {
			profile.setSession(avatarPicker.getPicture());
		}

		profile.setNickname(quoteField.getText());
		
		final String website = websiteField.getText();
		// When stats exist, a non-null website replaces both title and URL, and a null one clears
		// the stats. Without stats, a non-null website creates them with the same text twice. An
		// empty string is not null, so it is stored rather than cleared.
		if (profile.getStats().isSet()) {
			if (website != null) {
				profile.getStats().get().setTitle(website);
				profile.getStats().get().setUrl(website);
			} else {
				profile.getStats().clear();
			}
		} else if (website != null) {
			profile.getStats().set(website, website);
		}
		
		return profile;
	}
}
