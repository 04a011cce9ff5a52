/*
 * Builds the account administration form and fills it from one account. The constructor lays out
 * two framed columns in a FlexLayout: the main column holds name, picture, status and role
 * dropdowns, permission toggles, a hidden comment, quote and website; the side column holds two
 * translation toggles and handles whose actions open relation, IP, rating, award, inventory and
 * balance tools. All of it ends up inside the OptionMenu tabs, which paint draws. Callers call
 * resolve with a session, then updateAccount; the actions read context and user from those calls,
 * and their callbacks report through listener, set by setHandler.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.advice.InputStyleDef;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.clipboard.AbstractSlider;
import com.elvovex.lib.app.clipboard.Selector;
import com.elvovex.lib.image.upload.AbstractImageEditor;
import com.elvovex.lib.image.upload.DocumentUpload;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.ImageText;
import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.gear.account.AccountFlag;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.account.AccountTier;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.article.Summary;

public class UserAdminPanel extends AccountUpdateComponent {
	
	/**
	 * Root of the drawn tree: it carries the Update and Cancel options, gets the whole flex layout
	 * as its label, and is closed by the relation and IP callbacks after a user is picked.
	 */
	final OptionMenu tabs;
	final SingleLineEdit displayNameField;
	final DocumentUpload pictureField;
	final Dropdown statusList, roleList;
	/**
	 * One toggle per AccountFlag, index i matching AccountFlag.getValues()[i]; updateAccount
	 * relies on that order when it checks each box.
	 */
	final Toggle[] permissionBoxes;
	final MultiLineEdit commentField;
	final SingleLineEdit quoteField;
	final SingleLineEdit websiteField;
	final Toggle translateAppBox, translateWebBox;
	
	/**
	 * Set by resolve and updateAccount rather than the constructor, so they stay null until then;
	 * the handle actions and their callbacks read them only when a handle is started.
	 */
	Session context;
	Account user;
	Link userDetails;
	Summary firstPicture, secondPicture;
	
	/**
	 * Handler from setHandler; the rating, award, relation and IP callbacks call it directly, so
	 * it must be set before those handles are used.
	 */
	AccountUpdateHandler listener;

	public UserAdminPanel() {
		this(Environment.DEFAULT);
	}

	public UserAdminPanel(ViewCache context) {
		super(context);
		
		// ***** 1. part -> main *****
		
		// layout part 1...
		FlexLayout flex = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));
		final WeightedLinearLayout main = UiFactory.newVerticalStripSized(16);
		final WeightedLinearLayout side = UiFactory.newVerticalStripSized(16);
		flex.addChild((Component) new FramedPanel(getContext().getColorScheme(), main), true);
		flex.addTrailingChild(new FramedPanel(getContext().getColorScheme(), side), true, false);
						
		// user name...
		displayNameField = new SingleLineEdit(getContext().getEncoder(), 64);
		displayNameField.setPlaceholder(Messages.translate("EnterDisplayName[i18n]: Enter display name") + "...");
		
		// picture...
		Bitmap pictureDefault = null;
		// A drawn circle becomes the picture's default source when there is no running game client
		// or its logon status is anything but ENABLED_ROOT; for a root logon the default stays
		// null.
		if (GameClient.getGame() == null || GameClient.getGame().getManager().getHost().getLogon().getStatus() != AccountMode.ENABLED_ROOT) {
			pictureDefault = ImageText.drawCircle(100, 100, 18, 18, 64, 64);
		}
		pictureField = new DocumentUpload((AbstractImageEditor) resolve(AbstractImageEditor.FACTORY), TileBuilder.create(100, 100).setMaxBytes(32000).setLevel(4096).setFlag(true).setSource(pictureDefault), true);
		main.addChild(UiFactory.newSpannedRow("-.", displayNameField, pictureField));

		// user mode and state...
		statusList = new Dropdown(getContext().getCursorHandler(), AccountMode.getValues().length);
		// One dropdown row per AccountMode, in getValues() order; updateAccount later selects by
		// ordinal, so row index and ordinal must line up. The role list below follows the same
		// rule with AccountTier.getTiers().
		for (int i = 0; i < AccountMode.getValues().length; i++) {
			AccountMode state = AccountMode.getValues()[i];
			statusList.add(state.toString());
		}
		roleList = new Dropdown(getContext().getCursorHandler(), AccountTier.getTiers().length);
		for (int i = 0; i < AccountTier.getTiers().length; i++) {
			AccountTier status = AccountTier.getTiers()[i];
			roleList.add(status.toString());
		}
		main.addChild(UiFactory.newSpannedRow("--", statusList, roleList));

		// permission settings...
		this.permissionBoxes = new Toggle[AccountFlag.getValues().length];
		final WeightedLinearLayout permissions = UiFactory.newVerticalStripSized(AccountFlag.getValues().length);
		for (int i = 0; i < AccountFlag.getValues().length; i++) {
			AccountFlag permission = AccountFlag.getValues()[i];

			permissionBoxes[i] = new Toggle(getContext().getNotifier());

			// two permissions per row
			WeightedLinearLayout current;
			// Even indexes start a new two-slot horizontal strip and odd indexes join the last
			// strip added. With five flags, for example, the rows are [0,1], [2,3] and [4], the
			// last row holding a single toggle.
			if (i % 2 == 0) {
				current = UiFactory.newHorizontalStripSized(2);
				permissions.addChild(current);
			} else {
				current = (WeightedLinearLayout)permissions.getChild(permissions.getChildCount() - 1);
			}

			current.addWeighted(UiFactory.newSpannedRow("..-", UiFactory.newCellMiddleLeft(permissionBoxes[i]), UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(
					new GroupButton(getContext().getDecryptor(), UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate(permission.getTitle()))), Messages.translate(permission.getDescription()))))));
		}
		main.addChild(permissions);

		// comment...
		InputStyleDef style = (InputStyleDef) getContext().getDecoder();
		// The style object comes from the context's decoder and has its layout reset before the
		// comment field is built from it.
		style.resetLayout();
		commentField = new HiddenInputField(this, style, 256);
		commentField.setPlaceholder(Messages.translate("EnterAdminCommentHidden[i18n]: Enter admin comment (hidden)") + "...");
		// The comment field sits in a scroll view inside a Selector and is added with addWeighted,
		// unlike the single-line fields below, which use addChild.
		main.addWeighted(
				new Selector((AbstractSlider) resolve(AbstractSlider.FACTORY), UiFactory.newSplitWith(new ScrollView(getContext().getGestureDetector(), commentField), 2), 536870912));
		
		// user quote...
		quoteField = new SingleLineEdit(getContext().getEncoder(), 32);
		quoteField.setPlaceholder(Messages.translate("EnterUsersQuote[i18n]: Enter user's quote") + "...");
		main.addChild(quoteField);

		// website link...
		websiteField = new SingleLineEdit(getContext().getEncoder(), 34);
		// This placeholder is a literal and is not passed through Messages.translate, unlike the
		// other placeholders.
		websiteField.setPlaceholder("http://...");
		websiteField.setLayer(KerningMode.POPULAR);
		main.addChild(websiteField);

		
		// ***** 2. part -> side *****
		
		// relations handle...
		final Handle relationsHandle = new Handle(getContext().getHandleView(), Messages.translate("Relations[i18n]: Relations") + "...");
		// Each side handle gets an action holding this panel; the action reads context and user
		// only when the handle is started, not at construction.
		relationsHandle.setListener(new UserRelationsAction(this));
		side.addChild(UiFactory.newSpannedRow("-.", UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("UserRelations[i18n]: User Relations") + ":")))), 8), UiFactory.newScaledBorder(relationsHandle, 140)));

		// ips and ids...
		final Handle accessHandle = new Handle(getContext().getHandleView(), "IPs & IDs...");
		accessHandle.setListener(new IpAccessAction(this));
		side.addChild(UiFactory.newSpannedRow("-.", UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("AccessStatistics[i18n]: Access Statistics") + ":")))), 8), UiFactory.newScaledBorder(accessHandle, 140)));
				
		// app translations...
		translateAppBox = new Toggle(getContext().getNotifier());
		side.addChild(UiFactory.newSpannedRow("-.",
				UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(
				UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("TranslateApp[i18n]: Translate App") + ":")))), 8),
				UiFactory.newScaledBorder(UiFactory.newSpannedRow("..-", translateAppBox, UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Banned[i18n]: Banned"))))), 140)));

		// web translations...
		translateWebBox = new Toggle(getContext().getNotifier());
		side.addChild(UiFactory.newSpannedRow("-.",
				UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(
				UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("TranslateWeb[i18n]: Translate Web") + ":")))), 8),
				UiFactory.newScaledBorder(UiFactory.newSpannedRow("..-", translateWebBox, UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Banned[i18n]: Banned"))))), 140)));
				
		// rating...
		final Handle ratingHandle = new Handle(getContext().getHandleView(), Messages.translate("Rating[i18n]: Rating") + "...");
		ratingHandle.setListener(new RatingAction(this));
		side.addChild(UiFactory.newSpannedRow("-.", UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("AdjustRating[i18n]: Adjust Rating") + ":")))), 8), UiFactory.newScaledBorder(ratingHandle, 140)));
		
		// awards...
		final Handle awardsHandle = new Handle(getContext().getHandleView(), Messages.translate("Awards[i18n]: Awards") + "...");
		awardsHandle.setListener(new AwardsAction(this));
		side.addChild(UiFactory.newSpannedRow("-.", UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("AdjustAwards[i18n]: Adjust Awards") + ":")))), 8), UiFactory.newScaledBorder(awardsHandle, 140)));

		// canvas...
		side.addWeighted(UiFactory.newCanvas());

		// balances...
		final Handle balancesHandle = new Handle(getContext().getHandleView(), Messages.translate("Balances[i18n]: Balances") + "...");
		// The balances handle gets no row of its own; it is placed in the inventory row, after the
		// narrow inventory handle.
		balancesHandle.setListener(new BalancesAction(this));

		// inventory...
		final Handle inventoryHandle = new Handle(getContext().getHandleView(), "$");
		inventoryHandle.setListener(new InventoryAction(this));
		// The inventory row holds the label, the inventory handle scaled to 48 and the balances
		// handle scaled to 140, the same width as the other side handles.
		side.addChild(UiFactory.newSpannedRow("-..", UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Inventory[i18n]: Inventory") + ":")))), 8), UiFactory.newScaledBorder(inventoryHandle, 48), UiFactory.newScaledBorder(balancesHandle, 140)));

		// ***** 3. menu *****

		// create tabs & switches...
		tabs = new OptionMenu(getContext().getFontMetrics(), Messages.translate("UserAdministration[i18n]: User Administration"), new CharSequence[] { Messages.translate("Update[i18n]: Update"), Messages.translate("Cancel[i18n]: Cancel") });
		// The Update and Cancel choices go to an AccountUpdateListener that holds this panel.
		tabs.setListener(new AccountUpdateListener(this));
		// The entire flex layout becomes the menu's label, which is why paint only needs to draw
		// tabs.
		tabs.setLabel(UiFactory.newBoxed(UiFactory.newSplitBottom(flex, - 4), 50, 400));
	}

	@Override public void paint(Widget widget, int width, int height) {
		// Draws only the option menu; width and height are not used here.
		widget.draw(tabs);
	}

	@Override
	public void setHandler(AccountUpdateHandler listener) {
		this.listener = listener;
	}

	@Override
	public void resolve(Session context) {
		// Must run before the handle actions are used, since they all pass this session on; it
		// also points the picture upload at the network setup's path for the key "pict".
		this.context = context;
		
		// picture tile...
		pictureField.setFileData(context.getCallback().getNetworkSetup().getPath("pict"));
	}
	
	@Override
	public void updateAccount(Account user, Link userDetails, Summary webArticle, Summary appArticle) {
		// All four values are stored even when user is null; in that case the widgets keep
		// whatever they showed before.
		this.user = user;
		this.userDetails = userDetails;
		this.firstPicture = webArticle;
		this.secondPicture = appArticle;
		
		// update user display name...
		if (user != null) {
			displayNameField.replaceText(user.getAlias());
			
			// When user is non-null, userDetails is dereferenced here and below, so callers pass
			// both together.
			pictureField.setFile(userDetails.getPicture());
			
			// user status (enabled, etc.)...
			statusList.setSelectedIndex(user.getStatus().ordinal());
	
			// user role...
			roleList.setSelectedIndex(user.getVisibility().ordinal());
			
			// permissions...
			for (int i = 0; i < AccountFlag.getValues().length; i++) {
				AccountFlag permission = AccountFlag.getValues()[i];
				// Box i is checked when the account's kind has flag i, using the same getValues()
				// order the constructor built the boxes in.
				permissionBoxes[i].setChecked(user.getKind().hasFlag(permission));
			}
	
			// comment...
			commentField.replaceText((userDetails.getUrl() != null) ? userDetails.getUrl() : "");
			
			// user quote...
			quoteField.replaceText((userDetails.getTitle() != null) ? userDetails.getTitle() : "");
	
			// website link...
			if (userDetails.getInfo().hasAccount()) {
				// The website shows the URL of the info's first account when it has one; otherwise
				// it is cleared so a previously shown account's link does not remain.
				websiteField.replaceText(userDetails.getInfo().getFirstAccount().getUrl());
			} else {
				websiteField.replaceText("");
			}
			
			// app translations button...
			translateAppBox.setChecked(webArticle != null && !webArticle.isActive());
	
			// web translations button...
			translateWebBox.setChecked(appArticle != null && !appArticle.isActive());
		}
	}
			
}
