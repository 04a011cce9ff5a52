/*
 * Edits an account's profile. The constructor builds a vertical stack of labelled rows for avatar,
 * icon, country, gender, inception date, quote and website; loadProfile stores the session the
 * avatar parts rely on, and setProfileData fills the controls from an Account and a Link.
 * getProfile and getProfileSettings return copies of those two with the controls' current values
 * written in. A group user type selects the icon over the avatar, and a PEER settings user shows
 * the gender row instead of the website row; the session, avatar picker and close listener are
 * package-private for the avatar classes.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.clipboard.DateTimeEditor;
import com.elvovex.lib.app.clipboard.FileView;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.HandleBar;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextLabel;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.ImageText;
import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.image.upload.DocumentInput;
import com.elvovex.lib.image.upload.DocumentModel;
import com.elvovex.lib.image.upload.DocumentUpload;
import com.elvovex.lib.image.upload.AbstractImageEditor;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.profile.model.Gender;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * This panel / view allows to modify the profile information of an account.
 */
public class ProfilePanel extends ProfileControllerView {

    // model properties
    Session user;

    private UserId userContext;
    
    /**
     * Last Account given to setProfileData; getProfile starts from Account.SERIALIZER.copy of it.
     */
    private Account profile;
    /**
     * Last Link given to setProfileData; getProfileSettings starts from Link.SERIALIZER.copy of
     * it.
     */
    private Link settings;

    // UI
    private final WeightedLinearLayout layout;

    /**
     * Package-private because AvatarSelectionHandler.onAvatars puts the chosen avatar into it.
     */
    final DocumentInput avatarPicker;
    /**
     * Kept as a field, like the icon, gender and website rows, because setProfileData switches its
     * visibility; the other rows are constructor locals.
     */
    private final WeightedLinearLayout avatarRow;
    private final DocumentUpload iconPicker;
    private final WeightedLinearLayout iconRow;

    /**
     * Index 0 is n/a; setProfileData selects ordinal() + 1, so a home with ordinal 2 selects index
     * 3, and getProfile maps index 3 back to Country.all()[2].
     */
    private final Dropdown countryBox;

    /**
     * Handles 0, 1 and 2 stand for no gender, Gender.M and Gender.F.
     */
    private final HandleBar genderBox;
    private final WeightedLinearLayout genderRow;
    
    private final DateTimeEditor inceptionField;
    private final SingleLineEdit quoteField;
    private final SingleLineEdit websiteField;
    private final WeightedLinearLayout websiteRow;

    /**
     * Set through setCloseListener; AvatarSelectionHandler calls its onClose after placing a
     * chosen avatar.
     */
    ProfileRefreshListener listener;

    /**
     * Uses the default environment as the view cache.
     */
    public ProfilePanel() {
        this(Environment.DEFAULT);
    }
    
    public ProfilePanel(ViewCache viewCache) {
        super(viewCache);
        
        // create view

        // make it a vertical layout
        layout = UiFactory.newVerticalStripSized(16);

        {
        // avatar picker -----------------------------------------------------------
        
            // picker to select avatar
            TextLabel avatarCaption = new AvatarChooser(this, Messages.translate("ChooseAnAvatarETC[i18n]: Choose an avatar..."));
            // Starts inactive; AvatarChooser.update recomputes this on every update from login
            // state and the stored picture.
            avatarCaption.setActive(false);

            // picker
            avatarPicker = new DocumentInput((DocumentModel)resolve(DocumentModel.factory));
            // Selecting in the picker opens the avatar selector, which needs the session from
            // loadProfile.
            avatarPicker.setListener(new AvatarPickListener(this));
            // The picker becomes the caption's child, so the caption is what the row lays out.
            avatarCaption.setChild(avatarPicker);

            // row layout
            avatarRow = UiFactory.newSpannedRow("-.", new Component[] {
                 UiFactory.newCellMiddleLeft(UiFactory.newSplitFour(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Avatar[i18n]: Avatar") + ":"))), 8, 0, 0, 0)),
                 UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(avatarCaption), 300) } );
            layout.addChild(avatarRow);
        }

        {
        // icon picker -----------------------------------------------------------

            // create placeholder bitmap
            int iconSize = 100;
            // The same iconSize feeds the tile builder and the size label, so with 100 the label
            // reads Size: 100x100px and changing it keeps both in step.
            Bitmap initialBitmap = ImageText.drawCircle(iconSize, iconSize, 18, 18, 64, 64);

            // picker
            iconPicker = new DocumentUpload((AbstractImageEditor)resolve(AbstractImageEditor.FACTORY), TileBuilder.create(iconSize, iconSize).setMaxBytes(32000).setLevel(4096).setFlag(true).setSource(initialBitmap), true);
            iconPicker.setListener(new LoginRefreshListener(this));

            // row layout
            iconRow = UiFactory.newSpannedRow("-.", new Component[] {
                 UiFactory.newCellMiddleLeft(UiFactory.newSplitFour(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Icon[i18n]: Icon") + ":"))), 8, 0, 0, 0)),
                 UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(UiFactory.newSpannedRow("..-", iconPicker, UiFactory.newCanvasWidth(5),
                         UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(Messages.translateFormat("SizeXYpx[i18n]: Size: {0}x{1}px", iconSize, iconSize))))))
                 , 300) } );
            layout.addChild(iconRow);
        }
        
        {
        // countries -----------------------------------------------------------
            // selection box
            countryBox = new Dropdown(getContext().getCursorHandler(), 1 + Country.all().length);
            // Capacity is one more than the country count to hold the leading n/a entry.
            countryBox.setListener(new ActionRefreshListener(this));

            // initialize box content
            countryBox.add(Messages.translate("na[i18n]: n/a"));
            // Countries are added in Country.all() order, the order getProfile indexes into.
            for (int i=0; i<Country.all().length; i++) {
                countryBox.add(Country.all()[i].toString());
            }

            // row layout
            WeightedLinearLayout countryRow = UiFactory.newSpannedRow("-.", new Component[] {
                 UiFactory.newCellMiddleLeft(UiFactory.newSplitFour(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Country[i18n]: Country") + ":"))), 8, 0, 0, 0)),
                 UiFactory.newScaledBorder(countryBox, 300) } );
            layout.addChild(countryRow);
        }

        {
        // gender -----------------------------------------------------------

            // selection box
            genderBox = new HandleBar(getContext().getStorage(), 4);
            genderBox.setCallback(new ChangeRefreshListener(this));

            // initialize box content
            genderBox.addHandle(Messages.translate("na[i18n]: n/a"));
            // Added second and third so Gender.M is index 1 and Gender.F index 2, matching
            // setProfileData and getProfile.
            genderBox.addHandle(Messages.translate(Gender.M.getLabel()));
            genderBox.addHandle(Messages.translate(Gender.F.getLabel()));

            // row layout
            genderRow = UiFactory.newSpannedRow("-.", new Component[] {
                 UiFactory.newCellMiddleLeft(UiFactory.newSplitFour(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Gender[i18n]: Gender") + ":"))), 8, 0, 0, 0)),
                 UiFactory.newScaledBorder(genderBox, 300) } );
            layout.addChild(genderRow);
        }
        
        {
        // profile inception -----------------------------------------------------------

            // selection box
            inceptionField = new DateTimeEditor((FileView)resolve(FileView.FACTORY));
            // Years run from 1900 to the current year as read once here at construction.
            inceptionField.setYearRange(1900, CalendarTime.create().getYear());
            inceptionField.setListener(new CloseRefreshListener(this));

            // row layout
            WeightedLinearLayout inceptionRow = UiFactory.newSpannedRow("-.", new Component[] {
                 UiFactory.newCellMiddleLeft(UiFactory.newSplitFour(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Inception[i18n]: Inception") + ":"))), 8, 0, 0, 0)),
                 UiFactory.newScaledBorder(inceptionField, 300) } );
            layout.addChild(inceptionRow);
        }

        {
        // quote -----------------------------------------------------------

            // text field
            quoteField = new SingleLineEdit(getContext().getEncoder(), "", 32);
            quoteField.setPlaceholder(Messages.translate("PublicQuote[i18n]: Public quote") + "...");
            quoteField.setListener(new TextRefreshListener(this));

            // row layout
            WeightedLinearLayout quoteRow = UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(UiFactory.newSplitFour(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Quote[i18n]: Quote") + ":"))), 8, 0, 0, 0)),
                 UiFactory.newCellMiddleFillX(UiFactory.newScaledBorder(quoteField, 300)) } );
            layout.addChild(quoteRow);
        }
        
        {
        // website -----------------------------------------------------------

            // text field
            websiteField = new SingleLineEdit(getContext().getEncoder(), "", 34);
            // The placeholder is a literal and not translated, unlike the quote field's.
            websiteField.setPlaceholder("http://...");
            websiteField.setLayer(KerningMode.POPULAR);
            websiteField.setListener(new SelectRefreshListener(this));

            // row layout
            websiteRow = UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(UiFactory.newSplitFour(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Website[i18n]: Website") + ":")), 8, 0, 0, 0)),
                 UiFactory.newCellMiddleFillX(UiFactory.newScaledBorder(websiteField, 300)) } );
            layout.addChild(websiteRow);
        }
    }
    
    @Override
    public Component getView() {
        return layout;
    }

    @Override
    public void setCloseListener(ProfileRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Only records the session and user id and loads the default icon; the controls are filled
     * later by setProfileData.
     */
    @Override
    public void loadProfile(final Session user, final UserId profile) {
        this.user = user;
        this.userContext = profile;
        // prepare new default icon
        if (user != null) {
            // With a session, the icon picker gets data from the network setup's pict path; with
            // null the null session is still stored and the icon picker is left unchanged.
            iconPicker.setFileData(user.getCallback().getNetworkSetup().getPath("pict"));
        }
    }

    /**
     * Expects non-null profile and settings, since both are dereferenced here.
     */
    @Override
    public void setProfileData(Account profile, Link settings) {
        this.profile = profile;
        this.settings = settings;
        
        // set preferred avatar and icon
        avatarPicker.setFile(settings.getPicture());
        // Both pickers get the same settings picture and only one row is visible: a group user
        // sees the icon row, any other user the avatar row.
        avatarRow.setVisibility(profile.getUser().getType().isGroup() ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
        iconPicker.setFile(settings.getPicture());
        iconRow.setVisibility(profile.getUser().getType().isGroup() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

        // set country
        countryBox.setSelectedIndex(profile.getHome() == null ? 0 : 1 + profile.getHome().ordinal());

        // set gender
        if (profile.getIcon() == null) {
            genderBox.setSelectedIndex(0);
        } else if (profile.getIcon() == Gender.M) {
            genderBox.setSelectedIndex(1);
        } else {
            genderBox.setSelectedIndex(2);
        }
        // The gender row keys off the settings' user type, while the avatar and icon rows key off
        // the profile's user type.
        genderRow.setVisibility(settings.getUser().getType() == UserType.PEER ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

        // set inception
        inceptionField.setValue(profile.getRegion());

        // set profile settings
        quoteField.replaceText((settings.getTitle() != null) ? settings.getTitle() : "");

        // set website
        if (settings.getInfo().hasAccount()) {
            // Only the first account's URL is shown; with no account the field is emptied so a
            // previous profile's site does not remain.
            websiteField.replaceText(settings.getInfo().getFirstAccount().getUrl());
        } else {
            websiteField.replaceText("");        
        }
        // Hidden exactly when the gender row is shown, that is for PEER users.
        websiteRow.setVisibility(settings.getUser().getType() == UserType.PEER ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
    }
    
    /**
     * Overwrites the picture, home, gender and inception on the copy from the controls; all other
     * fields keep the stored values.
     */
    @Override
    public Account getProfile() {
        Account p = (Account)Account.SERIALIZER.copy(profile);
        
        // The user type on the copy picks the source picker, matching which row setProfileData
        // made visible.
        if (p.getUser().getType().isGroup()) {
            // icon
            p.setGroup(iconPicker.getFile() != null ? new ProxyPict(iconPicker.getFile()) : null);
        } else {
            // avatar
            p.setGroup(avatarPicker.getFile() != null ? new ProxyPict(avatarPicker.getFile()) : null);
        }

        // country
        p.setHome(countryBox.getSelectedIndex() <= 0 ? null : Country.all()[countryBox.getSelectedIndex() - 1]);

        // gender
        if (genderBox.getSelectedIndex() == 0) {
            // As with the country, where any index of 0 or below gives no home, index 0 here
            // clears the gender; 1 gives M and any other index gives F.
            p.setIcon((Gender)null);
        } else if (genderBox.getSelectedIndex() == 1) {
            p.setIcon(Gender.M);
        } else {
            p.setIcon(Gender.F);
        }

        // inception
        p.setRegion(inceptionField.getValue());
        
        // update profile
        return p;
    }
    
    /**
     * Writes the picture from the picker in use, the quote, and the website into the first info
     * account.
     */
    @Override
    public Link getProfileSettings() {
        Link s = (Link)Link.SERIALIZER.copy(settings);

        // avatar vs. icon
        if (s.getUser().getType().isGroup()) {
            // icon (no avatar)
            s.setPicture(iconPicker.getFile());
        } else {
            // avatar
            s.setPicture(avatarPicker.getFile());
        }
        
        // quote
        s.setTitle(quoteField.getText2());

        // website
        String site = websiteField.getText2();
        // Existing account with text updates its name and URL; existing account with null text
        // clears all accounts; no account with text adds one; no account with null text changes
        // nothing.
        if (s.getInfo().hasAccount()) {
            if (site != null) {
                s.getInfo().getFirstAccount().setName(site);
                s.getInfo().getFirstAccount().setUrl(site);
            } else {
                s.getInfo().clearAccounts();
            }
        } else {
            if (site != null) {
                s.getInfo().addAccount(site);
            }
        }
        
        return s;
    }

}
