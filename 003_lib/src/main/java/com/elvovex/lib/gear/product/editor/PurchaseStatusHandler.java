/*
 * Root horizontal box of an item purchase row. On each clock update it checks the item's billing
 * entry and redraws the owner's status only when that status value changes. The item type decides
 * the status text and which price parts and rows show: consumables show an amount, non-consumables
 * show locked or unlocked, and memberships show an expiry date or expired. It writes straight into
 * ItemPurchaseView fields, so the view's visible flag and lastStatus are shared state.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.inventory.ExpiringItem;
import com.elvovex.lib.dialog.HorizontalBox;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;

class PurchaseStatusHandler extends HorizontalBox {

	final QuadIcon prices;
	final ItemPurchaseView owner;

	/**
	 * gap goes to the box; prices supplies the four price icon parts used as buy button images.
	 */
	PurchaseStatusHandler(ItemPurchaseView view, int gap, QuadIcon prices) {
		// base-class
		super(gap);

		// initialize
		owner = view;
		this.prices = prices;
	}

	@Override
	public void update(Clock clock) {
		// base-class
		super.update(clock);

		// Nothing is redrawn until setItem has provided both a session and an item.
		if (owner.session != null  &&  owner.item != null) {
			// Looks up the billing entry on every update; null means the product has no entry. If
			// a membership is renewed, its expiry time changes, so the status differs from
			// lastStatus and the text is rebuilt once; an unchanged expiry skips all work.
			final ExpiringItem expiring = owner.session.getNotifier().getBillingInfo().getProductInfo(owner.item.getProduct3());

			// differs from the reset value so a missing item still updates once
			long status = (expiring != null) ? expiring.getExpiryTime() : Long.MIN_VALUE + 1;

			// status changed?
			if (owner.lastStatus != status) {
				// update status
				owner.lastStatus = status;

				// With a null entry, a consumable shows amount 0, a non-consumable shows locked
				// and a membership shows expired.
				switch (owner.item.getType()) {
				// Consumables use the third and fourth price parts; the buy row and the play row
				// are set to opposite states, with play shown only while visible is set.
				case CONSUMABLE:
					// display amount info
					owner.statusText.setText(StringUtil.format("{TINT:" + ArgbColors.toHexString(0xFF00FF00) + "}{LINE}" + Messages.translate("amount[i18n]: amount") + "{/LINE}: " + ((expiring != null) ? expiring.getTime() : 0L) + "{/TINT}"));
					// display buy button image
					owner.primaryLabel.setDelegate(prices.getThirdPart());
					owner.secondaryLabel.setDelegate(prices.getFourthPart());
					owner.statusRow.setVisibility(owner.visible ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
					// display play button
					owner.playRow.setVisibility(owner.visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
					break;
				// Non-consumables are either unlocked, with the buy row hidden, or locked, showing
				// the first two price parts and hiding play.
				case CONSUMABLE_NOT:
					if (expiring != null  &&  expiring.isActive()) {
						// already owned
						owner.statusText.setText(StringUtil.format("{TINT:" + ArgbColors.toHexString(0xFF00FF00) + "}" + Messages.translate("unlocked[i18n]: unlocked") + "{/TINT}"));
						// hide items
						owner.statusRow.setVisibility(Visibility.INVISIBLE_GONE);
						// display play button
						owner.playRow.setVisibility(owner.visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
					} else {
						// not yet unlocked
						owner.statusText.setText(StringUtil.format("{TINT:" + ArgbColors.toHexString(0xFFFF6000) + "}" + Messages.translate("locked[i18n]: locked") + "{/TINT}"));
						// display buy button image
						owner.primaryLabel.setDelegate(prices.getFirstPart());
						owner.secondaryLabel.setDelegate(prices.getSecondPart());
						owner.statusRow.setVisibility(Visibility.VISIBLE);
						// hide play button
						owner.playRow.setVisibility(Visibility.INVISIBLE_GONE);
					}
					break;
				// Memberships keep the same buy/play swap as consumables; only the text depends on
				// whether the entry is active.
				case MEMBERSHIP:
					if (expiring != null  &&  expiring.isActive()) {
						// display expiry date
						owner.statusText.setText(StringUtil.format("{TINT:" + ArgbColors.toHexString(0xFF00FF00) + "}{LINE}" + Messages.translate("until[i18n]: until") + "{/LINE}: " + expiring.getExpiry().format("{yyyy}-{MM}-{dd}") + "{/TINT}"));
					} else {
						// expired
						owner.statusText.setText(StringUtil.format("{TINT:" + ArgbColors.toHexString(0xFFFF6000) + "}" + Messages.translate("expired[i18n]: expired") + "{/TINT}"));
					}
					// display buy button image
					owner.primaryLabel.setDelegate(prices.getThirdPart());
					owner.secondaryLabel.setDelegate(prices.getFourthPart());
					owner.statusRow.setVisibility(owner.visible ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
					// display play button
					owner.playRow.setVisibility(owner.visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
					break;
				// An unknown type changes only the text; the rows and labels keep their previous
				// state.
				default:
					// unknown type
					owner.statusText.setText(StringUtil.format("{TINT:" + ArgbColors.toHexString(0xFFFF6000) + "}" + Messages.translate("unknown[i18n]: unknown") + "{/TINT}"));
					break;
				}
			}
		}
	}

}
