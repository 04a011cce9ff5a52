package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/** Action that notifies the panel's callback when released.
 *
 */
class RetryLoadingAction extends ToggleAdapter {

  @Override
  public void onRelease() {
    // Runs the panel's callback on every release, with no null check, so the owner must have a
    // callback set before this can fire.
    owner.listener.run();
  }

  final ProfileFormPanel owner;

  RetryLoadingAction(ProfileFormPanel owner) {
    this.owner = owner;
  }

}
