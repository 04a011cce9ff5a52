package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.boot.card.Offer;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.inventory.ListingBuilder;
import com.elvovex.lib.gear.inventory.ProductType;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

/**
 * OK of the unique id prompt: a valid id closes the prompt and opens the bargain editor on a new
 * listing of the store item with that id and a size of one (one item, or one 31-day membership
 * unit); an invalid id is shown as an error and the prompt stays open.
 */
class UniqueIdPrompt implements OptionMenuListener {

  final BargainResultListener listener;
  final Cash store;
  final StoreItem member;
  final OptionMenu prompt;
  final SingleLineEdit idField;

  UniqueIdPrompt(BargainResultListener listener, Cash store, StoreItem member, OptionMenu prompt, SingleLineEdit idField) {
    this.listener = listener;
    this.store = store;
    this.member = member;
    this.prompt = prompt;
    this.idField = idField;
  }

  @Override
  public void onSelect(int index) {
    if (index == 0) {
      String id = idField.getText2();
      if (id == null || !Offer.identifierFilter.accepts(id)) {
        Alerts.showMessage("Invalid ID: use 1 to 99 of a-z, 0-9, '.', '-' and '_'.");
        return;
      }
      prompt.close();
      // one unit: memberships count the expiry in 31-day units of milliseconds, others in items
      long expiry = (member.getType() == ProductType.MEMBERSHIP) ? 2678400000L : 1L;
      BargainDialog.showDialog(listener, store, ListingBuilder.create(member, expiry, id).build(), member);
    }
  }

  @Override
  public void onAction() {
    // cancelled: nothing to do
  }

}
