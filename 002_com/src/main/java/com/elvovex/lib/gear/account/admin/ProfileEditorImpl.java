/*
 * Builds and runs the profile edit form: avatar or icon, country, gender, inception year, quote
 * and website rows in a column panel. setProfile loads an account and its profile info into the
 * controls and shows or hides rows by account type. getProfile and getProfileInfo write the
 * control values over serializer copies of those stored values. The package's listener classes
 * call the shared listener on each edit, and the avatar and icon paths reach the session through
 * the package fields. setSession and setProfile must run before the parts that use the session or
 * the stored values.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.image.PictData;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.core.image.text.align.HorizontalAlign;
import com.elvovex.lib.core.image.text.align.VerticalAlign;
import com.elvovex.lib.core.locale.country.Countries;
import com.elvovex.lib.core.locale.country.gender.Gender;
import com.elvovex.lib.core.locale.time.Clock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Ui;
import com.elvovex.lib.core.ui.mvc.Context;
import com.elvovex.lib.core.ui.mvc.Contexts;
import com.elvovex.lib.core.ui.widget.base.Element;
import com.elvovex.lib.core.ui.widget.base.control.basic.ChoiceGroup;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.Label;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.core.ui.widget.base.layout.panel.Panel;
import com.elvovex.lib.core.ui.widget.state.Visibility;
import com.elvovex.lib.core.widgets.Dimensions;
import com.elvovex.lib.core.widgets.PictureChooser;
import com.elvovex.lib.core.widgets.PictureChooserFactory;
import com.elvovex.lib.core.widgets.PictureView;
import com.elvovex.lib.core.widgets.PictureViewFactory;
import com.elvovex.lib.core.widgets.YearPicker;
import com.elvovex.lib.core.widgets.YearPickerFactory;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.account.ObjectType;
import com.elvovex.lib.gear.daemon.DaemonSession;

public class ProfileEditorImpl extends ProfileEditorController {

	/**
	 * Package-visible so AvatarChooser, AvatarChooserCallback, ChooseAvatarAction and
	 * AvatarPictureListener can reach the connection, shop and local data; null until setSession.
	 */
	DaemonSession session;
	private ObjectId profile;
	/**
	 * Together with info, the last values given to setProfile; getProfile and getProfileInfo start
	 * from them.
	 */
	private Account account;
	private AccountProfile info;

	private Panel view = Ui.column(16);

	/**
	 * Its picture is read back for account types that do not use icons.
	 */
	PictureView avatarPicture;
	private Panel avatarRow;
	/**
	 * Holds the picture for account types that use icons; AvatarPictureListener fills it with the
	 * size-reduced image.
	 */
	PictureChooser iconPicker;
	private Panel iconRow;
	private ComboBox countryBox;
	private ChoiceGroup genderBox;
	private Panel genderRow;
	private YearPicker inceptionPicker;
	private MultiLineEditor quoteField;
	private MultiLineEditor websiteField;
	private Panel websiteRow;

	/**
	 * Set by setListener; the change listeners call it without a null check, so it must be set
	 * before the user edits anything.
	 */
	Callback listener;

	public ProfileEditorImpl() {
		this(Contexts.DEFAULT);
	}

	public ProfileEditorImpl(Context context) {
		super(context);

		// avatar
		int iconSize = 100;

		Label chooserLabel = new AvatarChooser(this, avatarPicture, Messages.getMessage("ChooseAnAvatarDOT[i18n]: Choose an avatar..."));
		chooserLabel.setHorizontalAlignment(HorizontalAlign.CENTER);
		chooserLabel.setVerticalAlignment(VerticalAlign.TOP);
		chooserLabel.setBordered(false);
		avatarPicture = new PictureView((PictureViewFactory) instantiate(PictureViewFactory.FACTORY));
		// A click opens the avatar selector, and the loaded avatar comes back into this view
		// through AvatarChooserCallback.
		avatarPicture.setClickListener(new ChooseAvatarAction(this));
		chooserLabel.setLabelFor(avatarPicture);

		avatarRow = Ui.layout("-.", Ui.compact(Ui.pad(Ui.middle(new TextFieldBase(getSkin().getLabelStyle(), Messages.getMessage("EditTheAvatar[i18n]: Edit the Avatar") + ":")), 8, 0, 0, 0)), Ui.fixedWidth(Ui.compact(chooserLabel), 300));
		view.add(avatarRow);

		// icon
		iconPicker = new PictureChooser((PictureChooserFactory) instantiate(PictureChooserFactory.FACTORY), Dimensions.of(iconSize, iconSize));
		iconPicker.setPictureListener(new AvatarPictureListener(this));
		iconRow = Ui.layout("-.", Ui.compact(Ui.pad(Ui.middle(new TextFieldBase(getSkin().getLabelStyle(), Messages.getMessage("EditTheIcon[i18n]: Edit the Icon") + ":")), 8, 0, 0, 0)), Ui.fixedWidth(Ui.compact(Ui.layout("..-", new Element[] { iconPicker, Ui.spacer(5), Ui.middle(Ui.compact(new TextFieldBase(Messages.format("SizeXYpx[i18n]: Size: {0}x{1}px", iconSize, iconSize)))) })), 300));
		view.add(iconRow);

		// country
		countryBox = new ComboBox(getSkin().getComboBoxStyle(), Countries.all().length + 1);
		countryBox.setListener(new CountryChangeListener(this));
		// Index 0 is the n/a entry, so country i of Countries.all() sits at index i + 1;
		// setProfile and getProfile rely on this offset of one.
		countryBox.addItem(Messages.getMessage("na[i18n]: n/a"));
		for (int i=0; i<Countries.all().length; i++) {
			countryBox.addItem(Countries.all()[i].toString());
		}
		view.add(Ui.layout("-.", Ui.compact(Ui.pad(Ui.middle(new TextFieldBase(getSkin().getLabelStyle(), Messages.getMessage("Country[i18n]: Country") + ":")), 8, 0, 0, 0)), Ui.fixedWidth(countryBox, 300)));

		// gender
		genderBox = new ChoiceGroup(getSkin().getChoiceStyle(), 4);
		genderBox.setListener(new GenderChangeListener(this));
		// The order 0 n/a, 1 M, 2 F is the mapping setProfile and getProfile use.
		genderBox.addChoice(Messages.getMessage("na[i18n]: n/a"));
		genderBox.addChoice(Messages.getMessage(Gender.M.getKey()));
		genderBox.addChoice(Messages.getMessage(Gender.F.getKey()));
		genderRow = Ui.layout("-.", Ui.compact(Ui.pad(Ui.middle(new TextFieldBase(getSkin().getLabelStyle(), Messages.getMessage("Gender[i18n]: Gender") + ":")), 8, 0, 0, 0)), Ui.fixedWidth(genderBox, 300));
		view.add(genderRow);

		// inception
		inceptionPicker = new YearPicker((YearPickerFactory) instantiate(YearPickerFactory.FACTORY));
		// Years run from 1900 to the clock's current year, read once when the editor is built.
		inceptionPicker.setRange(1900, Clock.get().getYear());
		inceptionPicker.setListener(new InceptionChangeListener(this));
		view.add(Ui.layout("-.", Ui.compact(Ui.pad(Ui.middle(new TextFieldBase(getSkin().getLabelStyle(), Messages.getMessage("Inception[i18n]: Inception") + ":")), 8, 0, 0, 0)), Ui.fixedWidth(inceptionPicker, 300)));

		// quote
		quoteField = new MultiLineEditor(getSkin().getEditorStyle(), "", 32);
		quoteField.setHint(Messages.getMessage("Publicquote[i18n]: Public quote") + "...");
		quoteField.setListener(new QuoteChangeListener(this));
		view.add(Ui.layout("-.", Ui.compact(Ui.pad(Ui.middle(new TextFieldBase(getSkin().getLabelStyle(), Messages.getMessage("Quote[i18n]: Quote") + ":")), 8, 0, 0, 0)), Ui.stretch(Ui.preferredWidth(quoteField, 300))));

		// website
		websiteField = new MultiLineEditor(getSkin().getEditorStyle(), "", 34);
		websiteField.setHint("http://...");
		websiteField.setAlignment(KerningMode.POPULAR);
		websiteField.setListener(new WebsiteChangeListener(this));
		websiteRow = Ui.layout("-.", Ui.compact(Ui.pad(Ui.middle(new TextFieldBase(getSkin().getLabelStyle(), Messages.getMessage("Website[i18n]: Website") + ":")), 8, 0, 0, 0)), Ui.stretch(Ui.preferredWidth(websiteField, 300)));
		view.add(websiteRow);
	}

	@Override
	public Element getView() {
		return view;
	}

	@Override
	public void setListener(Callback listener) {
		this.listener = listener;
	}

	@Override
	public void setSession(DaemonSession session, ObjectId profile) {
		this.session = session;
		this.profile = profile;

		if (session != null) {
			// A null session is accepted and leaves the picker's location as it was.
			iconPicker.setLocation(session.getLocalData().getPictureLocation());
		}
	}
	
	@Override
	public void setProfile(Account account, AccountProfile info) {
		// set the current
		this.account = account;
		this.info = info;

		// update ui

		// avatar
		avatarPicture.setPict(info.getPicture());
		// Exactly one of the avatar and icon rows is shown, chosen by whether the account type
		// uses an icon; getProfile uses the same test to pick which picture to read back.
		avatarRow.setVisibility(account.getAccountId().getType().usesIcon() ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);

		// icon
		iconPicker.setPict(info.getPicture());
		iconRow.setVisibility(account.getAccountId().getType().usesIcon() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

		// country
		countryBox.setSelectedIndex(account.getPolicy() == null ? 0 : (1 + account.getPolicy().ordinal()));

		// gender
		if (account.getSettings() == null) {
			// No settings value selects n/a, Gender.M selects 1, and any other value selects 2.
			genderBox.select(0);
		} else if (account.getSettings() == Gender.M) {
			genderBox.select(1);
		} else {
			genderBox.select(2);
		}
		// The gender row shows only for PEER profiles, and the website row below is hidden for
		// exactly those.
		genderRow.setVisibility(info.getAccountId().getType() == ObjectType.PEER ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

		// inception
		inceptionPicker.setYear(account.getRevocationKey());

		// quote
		quoteField.setText(info.getLabel() != null ? info.getLabel() : "");

		// website
		if (info.getStatistics().isPresent()) {
			// Only the URL of the present statistics entry is shown; with no entry the field is
			// emptied.
			websiteField.setText(info.getStatistics().get().getUrl());
		} else {
			websiteField.setText("");
		}
		websiteRow.setVisibility(info.getAccountId().getType() == ObjectType.PEER ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
	}

	@Override
	public Account getProfile() {
		// Starts from what Account.SERIALIZER.copy returns for the stored account and overwrites
		// only the fields the controls edit, so every other field keeps its stored value.
		Account result = (Account)Account.SERIALIZER.copy(account);

		if (result.getAccountId().getType().usesIcon()) {
			// A null picture gives a null avatar rather than a PictData around null.
			result.setAvatar(iconPicker.getPict() != null ? new PictData(iconPicker.getPict()) : null);
		} else {
			result.setAvatar(avatarPicture.getPict() != null ? new PictData(avatarPicture.getPict()) : null);
		}
		// Undoes the offset of one: selected index 3 gives Countries.all()[2], and any index of 0
		// or below gives null.
		result.setCategory(countryBox.getSelectedIndex()<=0 ? null : Countries.all()[countryBox.getSelectedIndex()-1]);
		// Index 0 clears the gender, 1 sets M and any other index sets F, the reverse of
		// setProfile.
		if (genderBox.getSelected() == 0) {
			result.setGender((Gender)null);
		} else if (genderBox.getSelected() == 1) {
			result.setGender(Gender.M);
		} else {
			result.setGender(Gender.F);
		}
		result.setInception(inceptionPicker.getYear());

		
		return result;
	}

	@Override
	public AccountProfile getProfileInfo() {
		AccountProfile result = (AccountProfile)AccountProfile.SERIALIZER.copy(info);
		
		if (result.getAccountId().getType().usesIcon()) {
			result.setPicture(iconPicker.getPict());
		} else {
			result.setPicture(avatarPicture.getPict());
		}
		result.setLabel(quoteField.getText());
		String url = websiteField.getText();
		// Four cases: present entry and non-null text sets both title and URL; present entry and
		// null text clears it; no entry and non-null text puts the text in as both values; no
		// entry and null text leaves none.
		if (result.getStatistics().isPresent()) {
			if (url != null) {
				result.getStatistics().get().setTitle(url);
				result.getStatistics().get().setUrl(url);
			} else {
				result.getStatistics().clear();
			}
		} else {
			if (url != null) {
				result.getStatistics().put(url, url);
			}
		}
		return result;
	}
}
