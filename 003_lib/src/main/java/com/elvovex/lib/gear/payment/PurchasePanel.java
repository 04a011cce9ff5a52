/*
 * Builds the payment dialog and keeps the state the other payment classes read and change
 * directly. The constructor creates every widget and the layout once; showPanel supplies the Sale
 * and startPayment the listener, and only then can purchase load an order, because purchase
 * dereferences resource. purchase fills the payment type list, prefills the contact fields from
 * the host preferences and labels the button. PaymentTypeListener switches sections,
 * PurchaseAction reads the fields, PaymentTask and PaymentTaskCallback restore or close the
 * dialog, and PaymentTaskCallback passes the result to showPaymentResult.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.card.CardLink;
import com.elvovex.lib.boot.card.Coupon;
import com.elvovex.lib.boot.card.IconLink;
import com.elvovex.lib.boot.card.Purchase;
import com.elvovex.lib.boot.card.icon.CardType;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.billing.OrderState;
import com.elvovex.lib.gear.sale.Sale;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.contact.Address;
import com.elvovex.lib.contact.Contact;
import com.elvovex.lib.contact.ContactDetail;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.TextBox;
import com.elvovex.lib.ui.layout.PaddedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.collection.ObjectList;

public class PurchasePanel extends PaymentService {

	// our GUI elements
	Button dialog;
	
	/**
	 * Set by startPayment; PurchaseWindow registers a PaymentForwarder here.
	 */
	PurchaseCallback listener;
	/**
	 * Given by showPanel; purchase checks the user against its account, and PurchaseAction and
	 * PaymentTask use its host and submit through it.
	 */
	Sale resource;
	/**
	 * userId, user, reference and order are kept by purchase for PaymentTask, which sends userId,
	 * user and reference with each submission and reads the order's status, country and currency.
	 */
	String userId;
	UserId user;
	String reference;
	OrderState order;
	/**
	 * Payment types actually listed, index-aligned with paymentTypeList.
	 */
	ObjectList paymentTypes;

	Dropdown paymentTypeList = new Dropdown(getContext().getCursorHandler(), Messages.translate("Select[i18n]: Select") + "...", CardType.all().length);
	/**
	 * spacer, cardSection and paymentFlowSection share one slot and PaymentTypeListener shows
	 * exactly one of them; only spacer is not hidden by the constructor.
	 */
	PaddedPanel spacer;
	WeightedLinearLayout cardSection;
	WeightedLinearLayout paymentFlowSection;
	
	SingleLineEdit cardNumberField;
	SingleLineEdit cscField;
	Dropdown expiryYearList;
	/**
	 * Year read at construction; it is index 0 of expiryYearList.
	 */
	int currentYear;
	Dropdown expiryMonthList;
	SingleLineEdit nameField;
	SingleLineEdit emailField;
	SingleLineEdit phoneField;
	SingleLineEdit address1Field;
	SingleLineEdit address2Field;
	SingleLineEdit cityField;
	SingleLineEdit zipField;
	Dropdown countryList;

	/**
	 * Shows the order total once purchase calls setArticle.
	 */
	private PaymentView authorizationView;
	private TextValue securityNotice;
	
	/**
	 * Failure paths in the payment classes reset it to ENABLED_HIGHLIGHTED, the state it gets in
	 * the constructor.
	 */
	Handle purchaseButton;

	/**
	 * All widgets start empty; per-order data arrives later through purchase.
	 */
	public PurchasePanel() {
		super(Environment.DEFAULT);

		// the content
		paymentTypeList.setListener(new PaymentTypeListener(this));

		// payment type stuff
		cardNumberField = new SingleLineEdit(getContext().getEncoder(), "", 32);
		cardNumberField.setPlaceholder(Messages.translate("EnterCardNumber[i18n]: Enter card number") + "...");
		cardNumberField.setLayer(KerningMode.POPULAR);
		cscField = new SingleLineEdit(getContext().getEncoder(), "", 6);
		cscField.setPlaceholder("CSC");
		cscField.setLayer(KerningMode.POPULAR);
		expiryYearList = new Dropdown(getContext().getCursorHandler(), "YY", 100);
		currentYear = CalendarTime.currentTime().getYear();
		// The year list offers 115 years starting at currentYear, so index i stands for
		// currentYear + i, which PaymentTask relies on.
		for (int i = 0; i < 115; i++) {
			expiryYearList.add(String.valueOf(currentYear + i));
		}
		expiryMonthList = new Dropdown(getContext().getCursorHandler(), "MM", 100);
		// Index i of the month list stands for month i + 1.
		for (int i = 1; i <= 12; i++) {
			expiryMonthList.add(StringUtil2.padNumber(i, 2));
		}
		nameField = new SingleLineEdit(getContext().getEncoder(), "", 64);
		nameField.setPlaceholder(Messages.translate("EnterYourFullName[i18n]: Enter your full name") + "...");
		nameField.setLayer(KerningMode.POPULAR);
		emailField = new SingleLineEdit(getContext().getEncoder(), "", 64);
		emailField.setPlaceholder(Messages.translate("EnterEmailAddress[i18n]: Enter email address") + "...");
		emailField.setLayer(KerningMode.POPULAR);
		phoneField = new SingleLineEdit(getContext().getEncoder(), "", 64);
		phoneField.setPlaceholder(Messages.translate("EnterPhoneOptional[i18n]: Enter phone number (Optional)") + "...");
		phoneField.setLayer(KerningMode.POPULAR);
		address1Field = new SingleLineEdit(getContext().getEncoder(), "", 128);
		address1Field.setPlaceholder(Messages.translate("EnterAddressLine1[i18n]: Enter address line 1") + "...");
		address1Field.setLayer(KerningMode.POPULAR);
		address2Field = new SingleLineEdit(getContext().getEncoder(), "", 128);
		address2Field.setPlaceholder(Messages.translate("EnterAddressLine2Optional[i18n]: Enter address line 2 (Optional)") + "...");
		address2Field.setLayer(KerningMode.POPULAR);
		cityField = new SingleLineEdit(getContext().getEncoder(), "", 64);
		cityField.setPlaceholder(Messages.translate("EnterCity[i18n]: Enter city") + "...");
		cityField.setLayer(KerningMode.POPULAR);
		zipField = new SingleLineEdit(getContext().getEncoder(), "", 64);
		zipField.setPlaceholder(Messages.translate("EnterZIPPostal[i18n]: Enter ZIP/postal") + "...");
		zipField.setLayer(KerningMode.POPULAR);
		countryList = new Dropdown(getContext().getCursorHandler(), Messages.translate("SelectCountry[i18n]: Select Country"), Country.all().length);
		// Countries go in Country.all() order, so PurchaseAction can map a selected index back
		// with Country.all()[index].
		for (int i = 0; i < Country.all().length; i++) {
			countryList.add(Country.all()[i].displayName());
		}
		// The summary view comes from resolving SummaryPanel.factory and sits inside a
		// PaymentView.
		authorizationView = new PaymentView((SummaryPanel)resolve(SummaryPanel.factory));
		securityNotice = new TextValue(getContext().getTicker());
		
		// the purchase button
		purchaseButton = new Handle(getContext().getHandleView(), Messages.translate("Purchase[i18n]: Purchase"));
		purchaseButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
		// Pressing the button runs PurchaseAction, which validates the form and starts payment.
		purchaseButton.setListener(new PurchaseAction(this));

		// the component area (scrollable)
		FlexLayout flex = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));

		// start out with the payment type
		spacer = UiFactory.newCanvas();
		cardSection = UiFactory.newSpannedColumn(
				"-..-.....",
				UiFactory.newCanvasHeight(8),
				cardNumberField,
				UiFactory.newSpannedRow(
						"-.-.-",
						expiryMonthList,
						UiFactory.newCellMiddleCenter(new TextValue(getContext().getTicker(), " / ")),
						expiryYearList,
						UiFactory.newCanvasWidth(10),
						cscField),
				UiFactory.newCanvasHeight(8),
				nameField,
				address1Field,
				address2Field,
				UiFactory.newSpannedRow("--", new Component[] {
					cityField,
					zipField}),
				UiFactory.newSpannedRow(".-", new Component[] {
					UiFactory.newRelativeWidth(UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), Messages.translate("Country[i18n]: Country") + ": ")), 120),
					countryList}));
		// Card fields stay hidden until a card payment type is chosen.
		cardSection.setVisibility(Visibility.INVISIBLE_GONE);
		paymentFlowSection = UiFactory.newSpannedColumn(
				".-",
				UiFactory.newSplitFour(
						UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("PurchaseSelectPaymentFlowETC[i18n]: Please select the [Purchase]-button and follow the payment flow to make the payment."))), 20, 20, 25, 25),
				UiFactory.newCanvas());
		// Shown instead of the card fields for payment types that run on an external site.
		paymentFlowSection.setVisibility(Visibility.INVISIBLE_GONE);
		WeightedLinearLayout typeSection = UiFactory.newSpannedColumn(
				".---",
				UiFactory.newSpannedRow(
						".-", new Component[] {
						UiFactory.newRelativeWidth(UiFactory.newCellMiddleRight(new TextValue(getContext().getTicker(), Messages.translate("Type[i18n]: Type") + ": ")), 120),
						paymentTypeList}),
				spacer,
				cardSection,
				paymentFlowSection);
		// The payment box sits in the scrollable flex area; the purchase box below is added as its
		// trailing child.
		flex.addChild(new TextBox(getContext().getLocale(), Messages.translate("Payment[i18n]: Payment"), typeSection), true, false);
		
		// add purchase button
		WeightedLinearLayout purchaseSection = UiFactory.newSpannedColumn(
				".-....",
				UiFactory.newSplitWith(
						UiFactory.newSpacerSized(536870912, UiFactory.newSpannedRow("-", new Component[] {authorizationView})),
						3),
				UiFactory.newCanvas(),
				UiFactory.newSplitWith(
						UiFactory.newSpacerSized(536870912, UiFactory.newSpannedRow("-..", UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(securityNotice)), UiFactory.newCanvasWidth(3), UiFactory.newCellMiddleRight(UiFactory.newIconLabel(PictureHolder.getPicture())))),
						3),
				emailField,
				phoneField,
				UiFactory.newSpannedRow(".-", new Component[] {UiFactory.newCanvasWidth(120), purchaseButton}));
		flex.addTrailingChild(new TextBox(getContext().getLocale(), Messages.translate("Purchase[i18n]: Purchase"), purchaseSection), true);

		// the dialog
		dialog = new Button(getContext().getLayoutMetrics());
		// Closing the dialog is handled by DialogCloseListener.
		dialog.setCloseAction(new DialogCloseListener(this));
		dialog.setTitle(Messages.translate("PaymentDialog[i18n]: Payment Dialog"));
		dialog.setLabel(UiFactory.newBoxed(flex, 10, 410));
	}
	
	@Override
	public void paint(Widget widget, final int width, final int  height) {
		widget.draw(dialog);
	}

	@Override
	public void startPayment(PurchaseCallback listener) {
		this.listener = listener;
	}

	@Override
	public void showPanel(Sale resource) {
		this.resource = resource;		
	}

	@Override
	public void purchase(String userId, UserId user, String reference, OrderState order, Coupon[] paymentTypes) {
		// check
		if (!user.equals(resource.getAccount())) {
			throw new RuntimeBootException("Logon user needs to match with resource-user.");
		}

		// let's keep some of our information, as we will refer to it again later
		this.userId = userId;
		this.user = user;
		this.reference = reference;
		this.order = order;
		
		// Both lists are rebuilt together so dropdown index i is paymentTypes index i. Coupons of
		// other kinds, or without a card or site, are skipped in both: three coupons where the
		// second is a CardLink with no card give entries 0 and 1 for coupons one and three.
		this.paymentTypes = new ObjectList(paymentTypes.length);
		paymentTypeList.clear();

		// add payment types
		for (int i = 0; i < paymentTypes.length; i++) {
			Coupon paymentType = paymentTypes[i];
			if (paymentType instanceof CardLink) {
				// get card
				CardType card = ((CardLink)paymentType).getCard();
				if (card != null) {
					paymentTypeList.add(Messages.translate(card.getName()), card.getImage());
					this.paymentTypes.add(paymentType);
				}
			} else if (paymentType instanceof IconLink) {
				Market site = ((IconLink)paymentType).getSite();
				if (site != null) {
					paymentTypeList.add(Messages.translate(site.getDisplayName()), ((IconLink)paymentType).getIcon());
					this.paymentTypes.add(paymentType);
				}
			}
		}
		
		// Prefill from the contact kept in the host preferences, where PurchaseAction also stores
		// what the user enters.
		Contact contact = resource.getHost().getPreferences().getContact();

		nameField.replaceText((contact.getName() != null) ? contact.getName() : "");
		// Without a first detail entry every contact field is cleared and no country is selected.
		ContactDetail detail = contact.getFirstEntry();
		if (detail != null) {
			emailField.replaceText((detail.getFirstEmail() != null) ? detail.getFirstEmail().getAddress(): "" );
			phoneField.replaceText((detail.getFirstPhone() != null) ? detail.getFirstPhone().getNumber(): "" );
			Address address = detail.getAddress();
			address1Field.replaceText((address.getStreet() != null) ? address.getStreet(): "" );
			address2Field.replaceText((address.getCity() != null) ? address.getCity(): "" );
			cityField.replaceText((address.getPostalCode() != null) ? address.getPostalCode(): "" );
			zipField.replaceText((address.getRegion() != null) ? address.getRegion(): "" );
			// A country's ordinal selects its entry; -1 clears the selection.
			countryList.setSelectedIndex((address.getCountry() != null) ? address.getCountry().ordinal() : -1);
		} else {
			emailField.replaceText("");
			phoneField.replaceText("");
			address1Field.replaceText("");
			address2Field.replaceText("");
			cityField.replaceText("");
			zipField.replaceText("");
			countryList.setSelectedIndex(-1);
		}
		
		// show total
		authorizationView.setArticle(order);
		
		// set correct purchase button
		securityNotice.setText(Messages.translate("YourPaymentIsSecurelyAuthorizedETC[i18n]: Your payment is securely authorized and settled."));
		// The button label names the formatted user details of the order.
		purchaseButton.setSequence(Messages.translateFormat("PurchaseforX[i18n]: Purchase for {0}", order.getUserDetails().format()) + "...");
	}
	
	/**
	 * Called by PaymentTaskCallback after the dialog closes; null means no valid payment was
	 * found. Success offers a ProcessingDialog for the purchase, failure a RefreshAction.
	 */
	void showPaymentResult(Purchase purchase) {
		if (purchase != null) {
			Alerts.showDialog(MessageType.SUCCESS, 
					Messages.translate("PaymentSuccessful[i18n]: Payment Successful"), 
					Messages.translate("PaymentSuccessfulETC[i18n]: You have successfully completed the payment. We have sent an order confirmation to the email address you provided."), 
					new ProcessingDialog(this, purchase));			
		} else {
			Alerts.showDialog(MessageType.FAILURE, 
					Messages.translate("PurchaseIncomplete[i18n]: Purchase Incomplete"), 
					Messages.translate("PurchaseIncompleteETC[i18n]: Your purchase was incomplete and no valid payment has been found."), 
					new RefreshAction(this));			
		}
	}
	
}
