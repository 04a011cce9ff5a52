/*
 * Callback that clears the send-message dialog by calling setNation with null, which hides its
 * rows and resets its inputs.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.dialog2.Callback;
import com.brineno.app.diplomacy.Player;

class SendMessageDialogListener implements Callback {
   final SendMessageDialog dialog;

   SendMessageDialogListener(SendMessageDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void perform() {
      this.dialog.setNation((Player)null);
   }
}
