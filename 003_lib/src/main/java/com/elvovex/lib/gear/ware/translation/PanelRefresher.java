/*
 * Vertical box used as the TranslationPanel root. On each update, after the box itself updates, it
 * decides from the phrase's lock state and the session account which of the locked, locking and
 * banned notices and the submit button is shown, so that exactly one of them is visible. While the
 * loader, its domain cache or the phrase is null, nothing is changed.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.account.UserId;

class PanelRefresher extends VerticalBox {
  final TranslationPanel outer;

  PanelRefresher(TranslationPanel outer, int tuner) {
    super(tuner);
    this.outer = outer;
  }

  @Override
  public void update(Clock clock) {
    super.update(clock);
    if (outer.loader != null && outer.loader.getDomainCache() != null && outer.phrase != null) {
      // An inactive domain cache goes to the outer else branch, which shows only the banned
      // notice.
      if (outer.loader.getDomainCache().isActive()) {
        outer.loader.setCurrentWare(outer.phrase);
        UserId userId = outer.loader.getSession2().getAccount();
        // locked by another user
        if (outer.phrase.getPendValUser() != null && !outer.phrase.getPendValUser().equals(userId) && (outer.phrase.isLocked() || outer.phrase.hasPendVal())) {
          outer.lockedNotice.setVisibility(Visibility.VISIBLE);
          outer.lockingNotice.setVisibility(Visibility.INVISIBLE_GONE);
          outer.bannedNotice.setVisibility(Visibility.INVISIBLE_GONE);
          outer.submitButton.setVisibility(Visibility.INVISIBLE_GONE);
        }
        // locked by the current user
        else if (outer.phrase.getPendValUser() != null && outer.phrase.getPendValUser().equals(userId) && outer.phrase.isLocked()) {
          outer.lockedNotice.setVisibility(Visibility.INVISIBLE_GONE);
          outer.lockingNotice.setVisibility(Visibility.INVISIBLE_GONE);
          outer.bannedNotice.setVisibility(Visibility.INVISIBLE_GONE);
          outer.submitButton.setVisibility(Visibility.VISIBLE);
          // Submit is highlighted while the phrase has no pending value yet, and plainly enabled
          // once one exists.
          outer.submitButton.receiveEvent(outer.phrase.getPendVal() == null ? Enablement.ENABLED_HIGHLIGHTED : Enablement.ENABLED);
        }
        else {
          // Also reached when there is no pending-value user, or when this user has a pending
          // value without holding the lock; only the locking notice shows.
          outer.lockedNotice.setVisibility(Visibility.INVISIBLE_GONE);
          outer.lockingNotice.setVisibility(Visibility.VISIBLE);
          outer.bannedNotice.setVisibility(Visibility.INVISIBLE_GONE);
          outer.submitButton.setVisibility(Visibility.INVISIBLE_GONE);
        }
      }
      else {
        outer.lockedNotice.setVisibility(Visibility.INVISIBLE_GONE);
        outer.lockingNotice.setVisibility(Visibility.INVISIBLE_GONE);
        outer.bannedNotice.setVisibility(Visibility.VISIBLE);
        outer.submitButton.setVisibility(Visibility.INVISIBLE_GONE);
      }
      // Runs in both branches: automatic translation stays available only while the phrase has no
      // override value.
      outer.translateButton.receiveEvent(outer.phrase.getOverrideValue() == null ? Enablement.ENABLED : Enablement.DISABLED);
    }
  }
}
