/*
 * Builds an administrator dialog for one account. The left column shows name, icon, status,
 * verification, flags, a hidden comment, quote and website, and a fixed-width right column holds
 * translation bans and action buttons, all inside a ContextMenu offering Update and Cancel. The
 * constructor only lays out controls with placeholder text and hands each button, and the dialog
 * selection, to its own handler object built on this panel. Callers then use attach to place the
 * dialog, setCallback to store the result listener, bindProfile to keep the session and user, and
 * updateAccount to fill every control from loaded data.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.community.account.AccountFlag;
import com.elvovex.lib.gear.account.AccountProfile;
import com.elvovex.lib.gear.community.account.AccountStatus;
import com.elvovex.lib.gear.community.account.AccountVerification;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.ware.translation.TranslatorAccess;
import com.elvovex.lib.store.extra.FramePane;
import com.elvovex.lib.store.extra.FrameStyle;
import com.elvovex.lib.store.extra.IconPicker;
import com.elvovex.lib.store.extra.IconPickerStyle;
import com.elvovex.lib.store.extra.IconSize;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.store.gui.Ui;
import com.elvovex.lib.store.gui.document.rich.render.view.DocumentStyle;
import com.elvovex.lib.store.gui.mvc.Context;
import com.elvovex.lib.store.gui.mvc.Contexts;
import com.elvovex.lib.store.gui.scene.Container;
import com.elvovex.lib.store.gui.scene.ui.Element;
import com.elvovex.lib.store.gui.scene.ui.base.layout.BoxLayout;
import com.elvovex.lib.ui.menu.ContextMenu;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.ui.control.SingleLineEditor;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.store.gui.scene.ui.part.pan.TitledPane;
import com.elvovex.lib.text.Messages;

/**
 * An account viewer/editor.
 *
 */
public class AccountEditPanel extends ProfileController2 {

	// identification
	MultiLineEditor nameField;
	/**
	 * Icon editor sized 100 by 100 and editable; changes go to a PictureReducer given this panel.
	 */
	IconPicker iconPicker;

	// account type/status
	ComboBox accountTypeBox;
	/**
	 * Verification choice; its items follow AccountVerification.all(), so an item index maps back
	 * to that array.
	 */
	ComboBox statusBox;
	/**
	 * One box per AccountFlag, index-aligned with AccountFlag.all(); updateAccount depends on that
	 * alignment when it checks them.
	 */
	CheckBox2[] flagBoxes;
	
  // comment
  SingleLineEditor commentField;
  
  // user info
  MultiLineEditor quoteField;
  /**
   * Filled with the profile website's URL when one is present, otherwise emptied.
   */
  MultiLineEditor websiteField;

	// translation bans
	CheckBox2 translateAppBox;
	/**
	 * Checked means web translation is banned; updateAccount checks it when the web access object
	 * exists but is not granted.
	 */
	CheckBox2 translateWebBox;
	
	// the dialog
	ContextMenu dialog;
	
	// resources
	DaemonSession session;
	/**
	 * Set by bindProfile; the four fields below are stored by updateAccount exactly as passed,
	 * null included.
	 */
	ObjectId user;
	Account account;
	AccountProfile details;
	/**
	 * Access for the app translation target (GearLoader.load puts the APP result here); its grant
	 * state drives translateAppBox.
	 */
	TranslatorAccess portrait;
	/**
	 * Access for the web translation target; its grant state drives translateWebBox.
	 */
	TranslatorAccess thumbnail;
	
	// the listener
	ProfileCallback listener;
	
	/**
	 * Uses the default context.
	 */
	public AccountEditPanel() {
		this(Contexts.DEFAULT);
	}
	
	public AccountEditPanel(Context context) {
		super(context);
		
		// display fields on the left, actions on the right
		BoxLayout actionsLayout  = Ui.column(16);
		BoxLayout displayLayout = Ui.column(16);
		// The actions column is wrapped in a titled pane fixed at 280 wide, while the display
		// column takes the rest.
		BoxLayout viewLayout = Ui.split("-.", displayLayout, Ui.width(new TitledPane(getSkin().panelStyle(), Messages.getMessage("AccountDetails[i18n]: Account Details"), actionsLayout), 280));
		
		// Identification
		nameField = new MultiLineEditor(getSkin().editorStyle(), 64);
		// The placeholder is ordinary text: updateAccount replaces it only when an account is
		// given, so with a null account it stays visible.
		nameField.setText(Messages.getMessage("Enterdisplayname[i18n]: Enter display name") + "...");
		iconPicker = new IconPicker((IconPickerStyle)lookup(IconPickerStyle.factory),IconSize.of(100, 100));
		iconPicker.setEditable(true);
		iconPicker.setListener(new PictureReducer(this));
		displayLayout.add(Ui.split("-.",
				Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("NameAndIcon[i18n]: Name & Icon") + ":"))),
				Ui.minWidth(Ui.split("-.", nameField, iconPicker), 310)));
		
		// Account type/status
		accountTypeBox = new ComboBox(getSkin().comboStyle(), AccountStatus.all().length);
		// Items are added in AccountStatus.all() order so updateAccount can select by ordinal;
		// this works only while all() lists values in ordinal order.
		for (int i = 0; i < AccountStatus.all().length; i++) {
			AccountStatus accountType = AccountStatus.all()[i];
			accountTypeBox.addItem(accountType.toString());
		}
		// Same ordering rule as the status box, for AccountVerification values.
		statusBox = new ComboBox(getSkin().comboStyle(), AccountVerification.all().length);
		for (int i = 0; i < AccountVerification.all().length; i++) {
			AccountVerification status = AccountVerification.all()[i];
			statusBox.addItem(status.toString());
		}
		displayLayout.add(Ui.split("-.",
				Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("AccountStatus[i18n]: Account Status") + ":"))),
				Ui.minWidth(Ui.split("--", accountTypeBox, statusBox), 310)));

		// Account flags
		flagBoxes = new CheckBox2[AccountFlag.all().length];
		BoxLayout flagsLayout = Ui.column(AccountFlag.all().length);
		for (int i = 0; i < AccountFlag.all().length; i++) {
			AccountFlag flag = AccountFlag.all()[i];
			flagBoxes[i] = new CheckBox2(getSkin().checkBoxStyle());
			BoxLayout flagPanel;
			// Flags are paired into rows: an even index opens a new two-slot row and the next odd
			// index reuses the last row, so five flags give rows of 2, 2 and 1; the else branch
			// can fetch the last row because an even index always comes first.
			if (i % 2 == 0) {
				flagPanel = Ui.row(2);
				flagsLayout.add(flagPanel);
			} else {
				flagPanel = (BoxLayout)flagsLayout.get(flagsLayout.size() - 1);
			}
			// Each cell is the box, a 5-unit gap and a label whose text is looked up from the
			// flag's key.
			flagPanel.addGrow(Ui.splitAll("..-", new Element[]{Ui.fit(flagBoxes[i]), Ui.gap(5), Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage(flag.getKey() )))) }));
		}
		displayLayout.add(Ui.split("-.", 
				Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("AccountFlags[i18n]: Account Flags") + ":"))),
				Ui.minWidth(flagsLayout, 310)));
		
		// Admin comment
		DocumentStyle documentStyle = (DocumentStyle)getSkin().documentStyle();
		documentStyle.reset();
		commentField = new CommentEditor(this, documentStyle, 256);
		commentField.setText(Messages.getMessage("EnterAdminCommentHidden[i18n]: Enter admin comment (hidden)") + "...");
		displayLayout.addGrow(Ui.split("-.",
				Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("Comment[i18n]: Comment") + ":"))),
				Ui.minWidth(new FramePane((FrameStyle)lookup(FrameStyle.factory),
					Ui.inset(new ScrollBar(getSkin().scrollStyle(), commentField), 2), 536870912), 310)));
		
		// Quote
		quoteField = new MultiLineEditor(getSkin().editorStyle(), 32);
		quoteField.setText(Messages.getMessage("Enterusersquote[i18n]: Enter user's quote") + "...");
		displayLayout.add(Ui.split("-.",
				Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("UsersQuote[i18n]: User's Quote") + ":"))),
				Ui.minWidth(quoteField, 310)));
		
		// Website
		websiteField = new MultiLineEditor(getSkin().editorStyle(), 34);
		// Unlike the other placeholders, the website placeholder is a literal rather than a
		// translated message.
		websiteField.setText("http://...");
		websiteField.setTextDirection(KerningMode.POPULAR);
		displayLayout.add(Ui.split("-.",
				Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("UsersWebsite[i18n]: User's Website") + ":"))),
				Ui.minWidth(websiteField, 310)));

		// Login reports
		IconButton reportsButton = new IconButton(this.getSkin().buttonStyle(), Messages.getMessage("Investigate[i18n]: Investigate") + "...");
		// Each action button receives a handler built on this panel; the listener classes here
		// differ per button.
		reportsButton.setListener(new SaveProfileAction(this));
		actionsLayout.add(Ui.split("-.",
				Ui.pad(Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("LoginReports[i18n]: Login Reports") + ":"))), 8),
				Ui.width(reportsButton, 120)));
		
		// Translation rights
		translateAppBox = new CheckBox2(getSkin().checkBoxStyle());
		actionsLayout.add(Ui.split("-.",
				Ui.pad(Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("TranslateApp[i18n]: Translate App") + ":"))), 8),
				Ui.width(Ui.splitAll("..-", new Element[]{translateAppBox, Ui.gap(5), Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("Banned[i18n]: Banned") )))}), 120)));

		// App and web bans use separate boxes that share the same "Banned" label.
		translateWebBox = new CheckBox2(getSkin().checkBoxStyle());
		actionsLayout.add(Ui.split("-.",
				Ui.pad(Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("TranslateWeb[i18n]: Translate Web") + ":"))), 8),
				Ui.width(Ui.splitAll("..-", new Element[]{translateWebBox, Ui.gap(5), Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("Banned[i18n]: Banned") )))}), 120)));

		// Adjust rating
		IconButton ratingButton = new IconButton(this.getSkin().buttonStyle(), Messages.getMessage("Rating[i18n]: Rating") + "...");
		ratingButton.setListener(new RankGroupAction(this));
		actionsLayout.add(Ui.split("-.",
				Ui.pad(Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("AdjustRating[i18n]: Adjust Rating") + ":"))), 8),
				Ui.width(ratingButton, 120)));

		// Adjust awards
		IconButton awardsButton = new IconButton(this.getSkin().buttonStyle(), Messages.getMessage("Awards[i18n]: Awards") + "...");
		awardsButton.setListener(new JoinRequestAction(this));
		actionsLayout.add(Ui.split("-.",
				Ui.pad(Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("AdjustAwards[i18n]: Adjust Awards") + ":"))), 8),
				Ui.width(awardsButton, 120)));

		// spacer
		actionsLayout.addGrow(Ui.filler());

		// balances
		IconButton balancesButton = new IconButton(this.getSkin().buttonStyle(), Messages.getMessage("Balances[i18n]: Balances") + "...");
		// The filler added above takes the spare height, so this row and the invoices row sit
		// below it at the bottom of the actions column.
		balancesButton.setListener(new ShowProfileAction(this));
		actionsLayout.add(Ui.split("-.",
				Ui.pad(Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("ViewProducts[i18n]: View Products") + ":"))), 8),
				Ui.width(balancesButton, 120)));

		// invoices
		IconButton invoicesButton = new IconButton(this.getSkin().buttonStyle(), Messages.getMessage("Invoices[i18n]: Invoices") + "...");
		invoicesButton.setListener(new ShowSettingsAction(this));
		actionsLayout.add(Ui.split("-.",
				Ui.pad(Ui.fit(Ui.middle(new TextFieldBase(getSkin().labelStyle(), Messages.getMessage("ViewPurchases[i18n]: View Purchases") + ":"))), 8),
				Ui.width(invoicesButton, 120)));

		// Choices are Update then Cancel in that order; AccountUpdateHandler receives the
		// selection, and the content is the whole layout padded by 8 and sized 760 by 365.
		dialog = new ContextMenu(getSkin().dialogStyle(), Messages.getMessage("UserAdministration[i18n]: User Administration"), new CharSequence[]{Messages.getMessage("Update[i18n]: Update"), Messages.getMessage("Cancel[i18n]: Cancel")});
		dialog.setSelectionListener(new AccountUpdateHandler(this));
		dialog.setContent(Ui.sized(Ui.pad(viewLayout, 8), 760, 365));
	}

	@Override
	public void attach(Container container) {
		// Only the dialog is added; it carries every control built in the constructor.
		container.add(dialog);
	}
	
	@Override
	public void setCallback(ProfileCallback listener) {
		// GearLoader passes a ViewListener here, which forwards completion and profile changes to
		// its own ProfileListener.
		this.listener = listener;
	}
	
	@Override
	public void bindProfile(DaemonSession session, ObjectId user) {
		// GearLoader calls this before updateAccount, so the default icon shown here is replaced
		// by the profile icon whenever an account is supplied.
		this.session = session;
		this.user = user;

		// show the default icon
		iconPicker.setIcon(session.getAssets().getDefaultIcon());
	}
	
	@Override
	public void updateAccount(Account account, AccountProfile details, TranslatorAccess portrait, TranslatorAccess thumbnail) {
		// The values are stored even when account is null, in which case no control is changed.
		this.account = account;
		this.details = details;
		this.portrait = portrait;
		this.thumbnail = thumbnail;
		
		// populate fields
		if (account != null) {
			// With a non-null account, details is used without a check, so details must be
			// non-null whenever an account is given.
			nameField.replaceText(account.getAlias());
			iconPicker.setIcon(details.getIcon());
			// Selection is by ordinal, e.g. the value with ordinal 2 selects item 2, which is the
			// third entry added in the constructor.
			accountTypeBox.setSelectedIndex(account.getStatus().ordinal());
			statusBox.setSelectedIndex(account.getVerification().ordinal());
			for (int i = 0; i < AccountFlag.all().length; i++) {
				AccountFlag flag = AccountFlag.all()[i];
				// Box i is checked exactly when the account's category contains
				// AccountFlag.all()[i].
				flagBoxes[i].setChecked(account.getCategory().contains(flag));
			}
			// A null comment or quote shows as empty text, not the placeholder.
			commentField.replaceText((details.getComment() != null)? details.getComment(): "");
			quoteField.replaceText((details.getQuote() != null)? details.getQuote(): "");
			// An absent website clears the field rather than keeping the placeholder.
			if (details.getWebsite().isPresent()) {
				websiteField.replaceText(details.getWebsite().get().getUrl());
			} else {
				websiteField.replaceText("");
			}
			// A null access object counts as not banned; only a present access that is not granted
			// checks the box.
			translateAppBox.setChecked(portrait != null && !portrait.isGranted());
			translateWebBox.setChecked(thumbnail != null && !thumbnail.isGranted());
		}
	}
	
}
