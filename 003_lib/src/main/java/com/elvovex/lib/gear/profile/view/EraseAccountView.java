/*
 * Builds the erase-account screen: a scrolling button that lists the data held for the account, a
 * horizontal Slider3, and a row with a label and an erase handle. Widgets are built once in the
 * constructor, and resolve fills the data button from the session host's logon account, registry
 * link and preferences contact. resolve must run before any erase is confirmed, because the
 * confirmation chain reads the stored session through EraseAccountAction. The listener stored here
 * is the one EraseAccountFinish calls once erasure completes.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.contact.Account;
import com.elvovex.lib.contact.Address;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.charset.Superscript;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListNumbering;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.AccountContact;
import com.elvovex.lib.gear.account.Link;

public class EraseAccountView extends EraseAccountBase {
	
	/**
	 * Set by resolve and null until then. EraseAccountSecondConfirm and EraseAccountFinish read it
	 * through their owner chain.
	 */
	Session user;
	
	private final WeightedLinearLayout layout;
	/**
	 * Created first in the constructor because the layout wraps it, and each resolve replaces its
	 * image.
	 */
	private final Button collected;
	
	/**
	 * Completion callback that EraseAccountFinish calls after a successful erase.
	 */
	EraseListener listener;
	
	public EraseAccountView() {
		this(Environment.DEFAULT);
	}
	
	/**
	 * The erase handle and layout are built here with no account data; the data appears only after
	 * resolve.
	 */
	public EraseAccountView(ViewCache cache) {
		super(cache);
		collected = new Button(getContext().getSensors());
		
		//button
		Handle eraseHandle = new Handle(getContext().getHandleView(), Messages.translate("Erase[i18n]: Erase") + "...");
		// The handle's start begins the two-step confirmation, and this view is the root owner
		// that every later step reaches back to.
		eraseHandle.setListener(new EraseAccountAction(this));

		//layout
		layout = UiFactory.newSpannedColumn("-..",
				new ScrollView(getContext().getGestureDetector(), UiFactory.newSplitWith(collected, 8)),
				new Slider3(getContext().getCamera(), Orientation.HORIZONTAL),
				UiFactory.newFillSpacer(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(8),
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(
								new TextValue(getContext().getTicker(), Messages.translate("PermanentlyDeleteAccount[i18n]: Permanently Delete Account")+":"))),
						UiFactory.newRelativeWidth(eraseHandle, 140))));
	}
	
	@Override
	public Component getView() {
		return layout;
	}
	
	@Override
	public void setListener(EraseListener listener) {
		this.listener = listener;
	}
	
	/**
	 * A repeat call overwrites the stored session and rebuilds the data image.
	 */
	@Override
	public void resolve(Session user) {
		this.user = user;
		
		// Session, manager and host are dereferenced without checks, so all must be non-null here.
		com.elvovex.lib.gear.account.Account me = user.getManager().getHost().getLogon();
		Link mine = user.getManager().getHost().getRegistry();
		AccountContact accountContact = user.getManager().getHost().getPreferences();

		// With no first address, or one whose string form is empty, addressText stays null and the
		// Address entry shows n/a. For example, an address that prints as an empty string takes
		// the second branch and ends up as n/a.
		Address address = accountContact.getContact().getFirstAddress();
		String addressText = null;
		if (address != null) {
			addressText = address.toString();
			if (addressText.length() <= 0) {
				addressText = null;
			}
		}

		// Footnote marker built from the superscript forms of '(', the digit 1 and ')'. It tags
		// the user-entered fields and is inserted into the intro text as {0}.
		String superscript = "" + Superscript.toSuperscriptChar('(') + Superscript.toSuperscriptDigit(1) + Superscript.toSuperscriptChar(')');

		// May be null, and only the Website entry checks it. The list below has thirteen numbered
		// entries, and all but Username and Display Name carry the marker. Each nullable value
		// shows n/a when null, while Username and Display Name are concatenated without a check.
		// Password always shows the fixed six-asterisk string rather than stored data.
		Account account = mine.getInfo().getFirstAccount();
		
		//collected data
		collected.setImage(RichText.create(16)
				.addBold(Messages.translate("CollectedData[i18n]: Collected Data")) 
				.addText(Messages.translateFormat("CollectedDataETC[i18n]: The following data is stored on our system. Please note, we don't collect any personal information unless you have entered it manually {0}.", superscript)) 
				.addList(
						new String[] { 
								"{LINE}"+Messages.translate("RealName[i18n]: Real Name")+"{/LINE}" + superscript + ": " + (accountContact.getContact().getName() != null ? accountContact.getContact().getName() : Messages.translate("na[i18n]: n/a")),
								"{LINE}"+Messages.translate("Address[i18n]: Address")+"{/LINE}" + superscript + ": " + (addressText != null ? addressText : Messages.translate("na[i18n]: n/a")),
								"{LINE}"+Messages.translate("Email[i18n]: Email")+"{/LINE}" + superscript + ": " + (accountContact.getContact().getFirstEmail() != null ? accountContact.getContact().getFirstEmail() : Messages.translate("na[i18n]: n/a")),
								"{LINE}"+Messages.translate("Phone[i18n]: Phone")+"{/LINE}" + superscript + ": " + (accountContact.getContact().getFirstPhone() != null ? accountContact.getContact().getFirstPhone() : Messages.translate("na[i18n]: n/a")),
								"{LINE}"+Messages.translate("Username[i18n]: Username")+"{/LINE}: " + me.getName(),
								"{LINE}"+Messages.translate("DisplayName[i18n]: Display Name")+"{/LINE}: " + me.getAlias(),
								"{LINE}"+Messages.translate("Password[i18n]: Password")+"{/LINE}" + superscript + ": " + "******",
								"{LINE}"+Messages.translate("Country[i18n]: Country")+"{/LINE}" + superscript + ": " + (me.getHome() != null ? me.getHome().toString() : Messages.translate("na[i18n]: n/a")),
								"{LINE}"+Messages.translate("DateOfBirth[i18n]: Date of Birth")+"{/LINE}" + superscript + ": " + (me.getRegion() != null ? me.getRegion().format("{MMM} {D}, {YYYY}") : Messages.translate("na[i18n]: n/a")),
								"{LINE}"+Messages.translate("Gender[i18n]: Gender")+"{/LINE}" + superscript + ": " + (me.getIcon() != null ? me.getIcon().toString() : Messages.translate("na[i18n]: n/a")),
								"{LINE}"+Messages.translate("Place[i18n]: Place")+"{/LINE}" + superscript + ": " + (mine.getSummary() != null ? mine.getSummary() : Messages.translate("na[i18n]: n/a")),
								"{LINE}"+Messages.translate("Quote[i18n]: Quote")+"{/LINE}" + superscript + ": " + (mine.getTitle() != null ? mine.getTitle() : Messages.translate("na[i18n]: n/a")),
								"{LINE}"+Messages.translate("Website[i18n]: Website")+"{/LINE}" + superscript + ": " + (account != null && account.getUrl() != null ? account.getUrl() : Messages.translate("na[i18n]: n/a"))},
								ListType.NUMBER, ListNumbering.DOT));
	}
	
}
