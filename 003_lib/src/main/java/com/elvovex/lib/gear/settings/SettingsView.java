/*
 * Delegating view over a BasePage. At construction it installs a SettingsRefreshListener on the
 * page, so page changes reach the Action given to setListener. It forwards user and topic ids to
 * the page.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.TopicId;

public class SettingsView extends SettingsViewBase {

    /**
     * Null until setListener is called; SettingsRefreshListener checks for null before invoking
     * it.
     */
    Action listener;

    public SettingsView() {
        this((BasePage) DEFAULT.resolve(BasePage.FACTORY));
    }

    /**
     * Initializes the view.
     */
    public SettingsView(BasePage page) {
        super(page);

        page.setListener(new SettingsRefreshListener(this));
    }

    public BasePage getModel() {
        return (BasePage)super.getContext2();
    }

    public boolean isAvailable() {
        return getModel().isMailboxSelected();
    }

    /**
     * Returns this, so the call can be chained after construction.
     */
    public SettingsView setListener(Action listener) {
        this.listener = listener;
        return this;
    }

    public void apply(UserId userId) {
        getModel().setUser(userId);
    }

    public void applyLevel(TopicId topicId) {
        getModel().setMailboxData(topicId);
    }

}
