/*
 * Builds one store item row: an 80 by 80 icon, a name and description column, a buy button row, a
 * play row and a status line underneath. The root component is a PurchaseStatusHandler, which
 * reads this view's package-private fields on each clock update and rewrites the status text,
 * button images and row visibility. The click listeners also read session and item from here, so
 * setItem must supply a session before either button is pressed. setItem resets lastStatus so that
 * the handler redraws on its next update.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.ExpiringItem;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.dialog.Spacer;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.app.clipboard.AbstractSlider;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.app.clipboard.Selector;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;

public class ItemPurchaseView extends PurchaseViewBase {


	// ==================== FIELDS ====================


	PurchaseListener listener;

	/**
	 * Mirrors the flag from setVisible; the status handler reads it to choose between the buy row
	 * and the play row for consumables and memberships.
	 */
	boolean visible;

	/**
	 * Session and item stay null until setItem; while either is null, the handler skips its status
	 * refresh and setVisible leaves the play row alone.
	 */
	Session session;
	StoreItem item;

	/**
	 * Status value last drawn by the handler; setItem sets it to Long.MIN_VALUE to force one
	 * redraw.
	 */
	long lastStatus;


	private WeightedLinearLayout listView;
	private DrawablePanel icon;
	private TextValue nameText;
	private TextValue descriptionText;
	/**
	 * Package-private so the status handler can rewrite the text, the labels and both rows
	 * directly.
	 */
	TextValue statusText;
	private Handle buyButton;
	/**
	 * The handler sets the delegates of these two spacers from the price icon parts.
	 */
	PaddedIcon primaryLabel;
	PaddedIcon secondaryLabel;

	Component statusRow;
	private MenuButton playButton;
	Component playRow;


	// ==================== CONSTRUCTORS ====================


	public ItemPurchaseView(ViewCache cache, QuadIcon prices) {
		// base class
		super(cache);

		// create ui
		this.listView = new PurchaseStatusHandler(this, 8, prices);

		// Placeholder for the item picture; setItem replaces or clears its content.
		this.icon = new Spacer();
		this.listView.addChild(UiFactory.newCellTopLeft(UiFactory.newGrid(icon, 80, 80)));
		this.listView.addChild(UiFactory.newCanvasWidth(3));

		// name
		this.nameText = new TextValue(getContext().getTicker());
		// All three text values are driven by the context ticker.
		this.descriptionText = new TextValue(getContext().getTicker());

		// status
		this.statusText = new TextValue(getContext().getTicker());

		// buy button
		this.buyButton = new Handle(getContext().getHandleView());
		// Pressing the buy handle opens a purchase confirmation through the current session.
		this.buyButton.setListener(new PurchaseClickListener(this));

		// create primary and secondary label
		this.primaryLabel = GuiFactory.createBottomSpacer(1);
		this.secondaryLabel = GuiFactory.createBottomSpacer(1);

		// Every handle state first gets the secondary label, and then the normal state is
		// overridden with the primary one, so these two calls must stay in this order.
		this.buyButton.setAllImages(GuiFactory.createAlignedCenterMiddle(secondaryLabel));
		this.buyButton.setImage(HandleState.NORM, GuiFactory.createAlignedCenterMiddle(primaryLabel));

		this.statusRow = UiFactory.newCellTopFillX(UiFactory.newGrid(this.buyButton, 80, 80));

		this.playButton = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.PLAY);
		// The play button opens a PromoAction through the session, whose start notifies the
		// listener.
		this.playButton.setAction(new PromoClickListener(this));
		// setVisible and the status handler toggle this outer selector row, not the button inside
		// it.
		this.playRow = new Selector((AbstractSlider) resolve(AbstractSlider.FACTORY), UiFactory.newCellTopFillX(UiFactory.newGrid(UiFactory.newCellMiddleCenter(this.playButton), 72, 80)), 536870912);

		// The weighted child fills the remaining width: a column with a row of the
		// name/description, the buy row and the play row, then a small gap and the status text.
		this.listView.addWeighted(
				// name, description
				UiFactory.newSpannedColumn("-..",
						UiFactory.newSpannedRow("-..",
							// name and description
							UiFactory.newSpannedColumn("..-", UiFactory.newSplitLeft(this.nameText, 3), new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), UiFactory.newSplitLeft(UiFactory.newFrameMedium(this.descriptionText), 3)),
							// buy button
							this.statusRow,
							// play
							this.playRow
						),
						// small space,
						UiFactory.newCanvasHeight(2),
						// status
						UiFactory.newFillSpacer(UiFactory.newSplitWith(this.statusText, 3))));
	}


	// ==================== METHODS ====================


	@Override
	public Component getView() {
		// Returns the status handler as the root, so its update(Clock) is what refreshes the
		// status.
		return listView;
	}

	@Override
	public void setListener(PurchaseListener listener) {
		// ShopView sets a listener here that forwards onUpdate to its refreshable.
		this.listener = listener;
	}

	@Override
	public void setVisible(boolean visible) {
		// Stored first so that the status handler later uses the same flag when it swaps the rows.
		this.visible = visible;
		// update the visibility
		if (visible) {
			if (this.session != null  &&  this.item != null) {
				// Looks up the billing entry for the item's product; a missing or inactive entry
				// hides the play row.
				ExpiringItem expiring = this.session.getNotifier().getBillingInfo().getProductInfo(item.getProduct3());
				// check if available
				if (expiring != null  &&  expiring.isActive()) {
					this.playRow.setVisibility(Visibility.VISIBLE);
				} else {
					this.playRow.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
		} else {
			// Hiding the view always removes the play row, whatever the ownership state.
			this.playRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

	@Override
	public void setItem(StoreItem item, Session session) {
		// Stored before the UI changes so that the handler and both click listeners see the new
		// pair.
		this.session = session;
		this.item = item;

		// A null item clears the icon and both texts; the status fields below are reset either
		// way.
		if (item != null) {
			this.icon.setContent(item.getPict());
			this.nameText.setText(Messages.translate(item.getLabel()));
			// Unlike the name, the translated description is also passed through
			// StringUtil.format.
			this.descriptionText.setText(StringUtil.format(Messages.translate(item.getDescription())));
		} else {
			this.icon.setContent((Surface)null);
			this.nameText.setText((CharSequence)null);
			this.descriptionText.setText((CharSequence)null);
		}

		// blank out status
		this.statusText.setText((CharSequence)null);
		// Differs from the handler's missing-entry marker MIN_VALUE + 1, so even an item without a
		// billing entry triggers one redraw.
		this.lastStatus = Long.MIN_VALUE;
		// Both rows stay hidden until the handler decides their visibility on its next update.
		this.statusRow.setVisibility(Visibility.INVISIBLE_GONE);
		this.playRow.setVisibility(Visibility.INVISIBLE_GONE);
	}

}
