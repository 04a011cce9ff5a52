/*
 * Completion for the asynchronous member lookup started in TranslationPanel.setTranslation. On
 * success it shows the translator row and account, but only if the panel still holds a phrase
 * whose user matches the loaded account.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.ware.article.TranslationEntry;

class LoadUserCallback extends ThreadSafeCallback {
  final TranslationPanel panel;

  LoadUserCallback(TranslationPanel panel) {
    this.panel = panel;
  }

  public void showUser(Account user) {
    if (user != null) {
      TranslationEntry entry = panel.phrase;
      // check the phrase's user didn't change
      if (entry != null && entry.getUserValue() != null && entry.getUserValue().equals(user.getUser())) {
        // show user
        panel.translatorPanel.setVisibility(Visibility.VISIBLE);
        panel.userChooser.setTeam(user);
      }
    }
  }

  @Override
  public void onFail(Exception e) {
    // Only logs; the translator row stays hidden, as setTranslation left it.
    Log.error("Error loading user for existing translation text.");
  }

  @Override
  public void onSucceed(Object object) {
    showUser((Account)object);
  }
}
