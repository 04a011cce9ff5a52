/*
 * Dialog callback for the loss-of-detail warning. It applies the stored granularity value only
 * when the first button is pressed.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.AlertCallback;

class GranularityConfirmListener implements AlertCallback {

  final ChangeGranularityAction owner;
  final int value;

  GranularityConfirmListener(ChangeGranularityAction owner, int value) {
    this.owner = owner;
    this.value = value;
  }

  @Override
  public void onResult(int button) {
      // Any other button, or dismissing the dialog, leaves the granularity unchanged.
      if (button == 0) {
        // yes as second button is cancel
        owner.applyGranularity(value);
      }
  }

  @Override
  public void onDismiss() {
    // nothing
  }
}
