/*
 * Change listener installed by SettingsView on its page. Each change calls the view's action
 * listener, if one is set.
 */
package com.elvovex.lib.gear.settings;

class SettingsRefreshListener implements ChangeListener {

    final SettingsView owner;

    SettingsRefreshListener(SettingsView owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        if (owner.listener != null) {
            owner.listener.onAction();
        }
    }

}
