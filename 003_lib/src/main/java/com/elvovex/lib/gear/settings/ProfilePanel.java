/*
 * Builds a two-tab panel. The Account tab holds the avatar display, edit handles, the profile and
 * settings controls, and an account status bar. The Products tab holds the coin, restore and
 * invoice handles above a scrolling list of active products. Each handle or button gets a small
 * action class that keeps this panel as its owner and calls back into avatarView or
 * refreshProducts. apply reloads the avatar display, status bar and product list from the
 * session's host, and refreshProducts also runs at the end of construction and after an accepted
 * restore.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.keys.AccessPermission;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.inventory.ExpiringItem;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.product.editor.PurchaseViewBase;
import com.elvovex.lib.gear.product.editor.ShopView;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.AccountPanel;
import com.elvovex.lib.gear.profile.view.ProfileDisplay;
import com.elvovex.lib.gear.profile.view.ProfileViewBase;
import com.elvovex.lib.gear.profile.view.ProfileViewBase2;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextLabel;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.RadioGroup;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.shape.GlyphShapes;

/**
 * The profile editor panel.
 */
public class ProfilePanel extends ProfileBase {

	/**
	 * Outer vertical strip returned by getView. Its only child is the tab group, which the
	 * constructor adds with weight.
	 */
	private final WeightedLinearLayout menu = UiFactory.newVerticalStripSized(2);
	/**
	 * Tab group; the constructor adds the Account tab and then the Products tab, and finishes by
	 * selecting index 0.
	 */
	private final RadioGroup layout = new RadioGroup(getContext().getImageLoader(), 8);

	/**
	 * Package-visible so that the avatar-choose and profile-edit listeners can reload it after
	 * their dialogs finish.
	 */
	final ProfileDisplay avatarView;
	/**
	 * Account status panel; apply refreshes it with the host's current account.
	 */
	private final AccountPanel statusBar;

	/**
	 * Holds one framed shop view per active product. refreshProducts rebuilds its contents from
	 * scratch.
	 */
	private final WeightedLinearLayout productPanel;

	/**
	 * Uses the default environment as the view cache.
	 */
	public ProfilePanel() {
		this(Environment.DEFAULT);
	}

	public ProfilePanel(ViewCache cache) {
		super(cache);

		menu.addWeighted(layout);

		// Account tab body; the avatar frame, the controls frame and the trailing status bar are
		// added to it in that order.
		FlexLayout profileBox = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));
		layout.addItemWithText(UiFactory.newSplitFour(profileBox,  0, 0, 5, 0), Messages.translate("Account[i18n]: Account"));

		// The display's inner view is resolved from the cache by its factory key and then cast.
		// The same pattern supplies the status panel and each shop view.
		avatarView = new ProfileDisplay((ProfileViewBase2)resolve(ProfileViewBase2.FACTORY));
		avatarView.setSession(getSettings().getManager().getHost());
		profileBox.addChild((Component) new FramedPanel(getContext().getColorScheme(), UiFactory.newCellTopFillX(avatarView)), true);

		// Handle showing the pencil character U+270F at 16 by 16, tinted, which opens the username
		// edit dialog.
		Handle avatarHandle = new Handle(getContext().getHandleView(), GuiFactory.createColored(GuiFactory.createBitmap(GlyphShapes.createGlyph('\u270f', 16.0F, 16.0F)), 0xFFD0D0D0));
		avatarHandle.setListener(new AvatarChooseAction(this));

		// Starts inactive. AvatarChooseButton.update decides its state again on every tick.
		TextLabel avatarChoose = new AvatarChooseButton(this, Messages.translate("ChooseAnAvatar[i18n]: Choose an avatar") + "...");
		avatarChoose.setActive(false);

		// Drawn highlighted and nested as the avatar label's child; it opens the profile editor.
		Handle profileHandle = new Handle(getContext().getHandleView(), Messages.translate("Profile[i18n]: Profile") + "...");
		profileHandle.propagateState(Enablement.ENABLED_HIGHLIGHTED);
		profileHandle.setListener(new ProfileEditAction(this));
		avatarChoose.setChild(profileHandle);

		ActionButton viewProfile = new ActionButton(getContext().getPreferences(), Messages.translate("ViewProfile[i18n]: View Profile"));
		viewProfile.setHandler(new ProfileNameListener(this));

		// Settings handle; SettingsAction2 passes the host's account to LoadingDialog.
		Handle settingsHandle = new Handle(getContext().getHandleView(), Messages.translate("Settings[i18n]: Settings") + "...");
		settingsHandle.setListener(new SettingsAction2(this));

		// Controls frame: a column of the edit row, the View Profile row, a horizontal slider and
		// the settings row. In every span call here, the pattern string has one character per
		// child.
		profileBox.addChild(new FramedPanel(getContext().getColorScheme(), UiFactory.newSpannedColumn("....",

				UiFactory.newSpannedRow("-..", UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(
						new TextValue(getContext().getTicker(), Messages.translate("EditTheProfile[i18n]: Edit the Profile") + ":"))), 8),
						avatarHandle, UiFactory.newScaledBorder(avatarChoose, 140)),

				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newCanvas(),
						UiFactory.newSplitFour(UiFactory.newScaledBorder(UiFactory.newCellMiddleCenter(UiFactory.newScrollableFromPanel(viewProfile)), 140), 0, 0, 5, 5) }),

				new Slider3(getContext().getCamera(), Orientation.HORIZONTAL),

				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(
								new TextValue(getContext().getTicker(), Messages.translate("EditSettings[i18n]: Edit Settings") + ":"))), 8),
						UiFactory.newScaledBorder(settingsHandle, 140) }) )
		));

		// Placed as the trailing child of the Account tab, below the framed boxes.
		statusBar = new AccountPanel((ProfileViewBase)resolve(ProfileViewBase.FACTORY));
		profileBox.addTrailingChild(UiFactory.newSplitFour(statusBar, 6, 6, 0, 4));

		// Products tab body: the controls frame first, then the scrolling product list as the
		// trailing child.
		FlexLayout productBox = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));
		layout.addItemWithText(UiFactory.newSplitFour(productBox,  0, 0, 5, 0), Messages.translate("Products[i18n]: Products"));

		// Coins handle, drawn highlighted like the Profile handle.
		Handle coinsHandle = new Handle(getContext().getHandleView(), Messages.translate("Coins[i18n]: Coins") + "...");
		coinsHandle.propagateState(Enablement.ENABLED_HIGHLIGHTED);
		coinsHandle.setListener(new CoinsAction(this));

		// An accepted restore calls refreshProducts through RestoreListener, so restored items
		// appear without reopening the panel.
		Handle restoreHandle = new Handle(getContext().getHandleView(), Messages.translate("Restore[i18n]: Restore") + "...");
		restoreHandle.setListener(new RestoreAction(this));

		Handle invoicesHandle = new Handle(getContext().getHandleView(), Messages.translate("Invoices[i18n]: Invoices") + "...");
		invoicesHandle.setListener(new InvoicesAction(this));

		productBox.addChild(new FramedPanel(getContext().getColorScheme(), UiFactory.newSplitFour(UiFactory.newSpannedColumn(
						".-....",

						UiFactory.newFrameMedium(
								new TextValue(getContext().getTicker(), Messages.translate("ProductRestoreInfoETC[i18n]: Press the [Restore] button below if you need to restore purchases directly from your payment gateway if you believe a purchase wasn't correctly added due to e.g. a network problem or a crash."))),

						UiFactory.newCanvasHeight(10),

						UiFactory.newSpacerSized(0x30000000, UiFactory.newSpannedRow("-.", new Component[] {
								UiFactory.newSplitLeft(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(
										new TextValue(getContext().getTicker(), Messages.translate("ManageCoins[i18n]: Manage Coins") + ":"))), 8),
								UiFactory.newScaledBorder(coinsHandle, 140) })),

						UiFactory.newCanvasHeight(5),

						UiFactory.newSpannedRow(".-..",
								UiFactory.newCanvasHeight(5),

								UiFactory.newSplitLeft(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(
										new TextValue(getContext().getTicker(), Messages.translate("FixPurchases[i18n]: Fix Purchases") + ":"))), 8),
								UiFactory.newScaledBorder(restoreHandle, 140),
								UiFactory.newCanvasWidth(5)),

						UiFactory.newSpannedRow(".-..",
								UiFactory.newCanvasHeight(5),

								UiFactory.newSplitLeft(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(
										new TextValue(getContext().getTicker(), Messages.translate("ShowPurchases[i18n]: Show Purchases") + ":"))), 8),
								UiFactory.newScaledBorder(invoicesHandle, 140),
								UiFactory.newCanvasWidth(5)) ), 6, 0, 6, 0)), true, false);

		// Must be assigned before refreshProducts runs, because that method clears this strip and
		// then fills it.
		productPanel = UiFactory.newVerticalStripSized(32);
		productBox.addTrailingChild( new ScrollView(getContext().getGestureDetector(), productPanel), true);
		// Fills the product list once at construction; later fills come from apply or an accepted
		// restore.
		refreshProducts();

		layout.setSelectedIndex(0);
	}

	/**
	 * Returns the outer strip rather than the tab group, so callers get both tabs in one
	 * component.
	 */
	@Override
	public Component getView() {
		return menu;
	}

	/**
	 * Reloads everything from host state, not from the argument. The avatar display gets R, W and
	 * X permissions when Permissions.isAllowed passes for the host, and READ_WRITE otherwise. The
	 * keys Permissions class is fully qualified because the simple name is already imported from
	 * the permission package.
	 */
	@Override
	public void apply(UserId userId) {
		avatarView.setProfile(getSettings().getManager().getHost().getLogon(), getSettings().getManager().getHost().getRegistry(),
				Permissions.isAllowed(getSettings().getManager().getHost()) ? com.elvovex.lib.gear.keys.Permissions.of(AccessPermission.AP_R, AccessPermission.AP_W, AccessPermission.AP_X) : com.elvovex.lib.gear.keys.Permissions.READ_WRITE);
		statusBar.update(getSettings(), getSettings().getManager().getHost().getAccount());
		refreshProducts();
	}

	/**
	 * Clears the strip, then walks the billing info's product ids. A shop view is added only when
	 * an id's expiring info exists and is active. For example, with three ids where only the
	 * second has active info, one framed view is added; an empty id array leaves the list empty.
	 */
	final void refreshProducts() {
		productPanel.removeAllChildren();

		Product[] products = getSettings().getNotifier().getBillingInfo().getProductIds();
		for (int i = 0; i < products.length; i++) {
			StoreItem item = getSettings().getNotifier().getBillingInfo().getProduct(products[i]);
			ExpiringItem expiring = getSettings().getNotifier().getBillingInfo().getProductInfo(products[i]);
			if ((expiring != null) && (expiring.isActive())) {
				productPanel.addChild(new FramedPanel(getContext().getColorScheme(), new ShopView((PurchaseViewBase)resolve(PurchaseViewBase.FACTORY), item, getSettings())));
			}
		}
	}


}
