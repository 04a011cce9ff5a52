/*
 * Root row of the translation page. On each update it sets the admin button's visibility and moves
 * the language bar between the side row and the key row according to screen width.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.HorizontalBox;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.ui.styles.Visibility;

class ResponsiveLayout extends HorizontalBox {

  final TranslationPage owner;

  ResponsiveLayout(final TranslationPage page, final int spacing) {
    super(spacing);
    this.owner = page;
  }

  @Override
  public void update(final Clock clock) {
    super.update(clock);
    // The admin button is visible only when a language cache exists and its store host passes the
    // permission check.
    if (this.owner.user != null) {
      if (Permissions.isAllowed(this.owner.user.getStore().getHost())) {
        owner.adminButton.setVisibility(Visibility.VISIBLE);
      } else {
        owner.adminButton.setVisibility(Visibility.INVISIBLE_GONE);
      }
    } else {
      owner.adminButton.setVisibility(Visibility.INVISIBLE_GONE);
    }
    // wide screens show the language bar beside the content, narrow ones above the key list
    if (UiFactory.getCurrent().getWidth() >= 800) {
      // The bar is reparented only when its placement changes, and it is detached from the other
      // row first so it never has two parents. Example: a width of 1024 picks languageRow, and 640
      // picks keyRow.
      if (owner.languageRow.getChildWidget() != owner.languageBar) {
        owner.keyRow.setChild(null);
        owner.languageRow.setChild(owner.languageBar);
        owner.languageSection.setVisibility(Visibility.VISIBLE);
        owner.keySection.setVisibility(Visibility.INVISIBLE_GONE);
      }
    } else {
      if (owner.keyRow.getChildWidget() != owner.languageBar) {
        owner.languageRow.setChild(null);
        owner.keyRow.setChild(owner.languageBar);
        owner.languageSection.setVisibility(Visibility.INVISIBLE_GONE);
        owner.keySection.setVisibility(Visibility.VISIBLE);
      }
    }
  }

}
