package com.elvovex.lib.gear.settings;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.State;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.review.ServiceTask;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.gear.d.a.summary.GameSummary;

/**
 * Panel that forwards to an EditorBase model, which holds the current account as its owner.
 */
public class LoginPanel extends DelegatingView {

	public LoginPanel() {
		// Resolves the default EditorBase from DEFAULT; the cast fails if the resolver returns
		// another type.
		this((EditorBase)DEFAULT.resolve(EditorBase.FACTORY));
	}

	public LoginPanel(EditorBase editor) {
		super(editor);
	}

	public EditorBase getModel() {
		return (EditorBase)super.getContext();
	}

	// interface

	/**
	 * Shows a status message on the account's session.
	 * @param message
	 */
	public void showStatus(String message) {
		// The status is set only when the account is an AbstractState; null or other kinds are
		// ignored.
		State account = getAccount();
		if (account instanceof AbstractState) {
			((AbstractState)account).getSession().handleLink(message);
		}
	}

	/**
	 *
	 * @param kind
	 * @param game
	 */
	public void setProfile(ViewKind kind, GameSummary game) {
		getModel().process(kind, game);
	}

	/**
	 * Set the message.
	 * @param message
	 */
	public void setMessage(CharSequence message) {
		getModel().setText(message);
	}

	/**
	 * Sets the input enabled/disabled.
	 * @param enabled
	 */
	public void setInputEnabled(boolean enabled) {
		getModel().setNavigationVisible(enabled);
	}

	/**
	 * Allows to hide the (account) login elements.
	 */
	public void setLoginVisible(boolean visible) {
		getModel().setContentVisible(visible);
	}

	/**
	 * Hides the popup and optionally shows it again.
	 * @param show if true, the popup is shown again.
	 */
	public synchronized void refresh(boolean show) {
		// refresh
		getModel().hidePopup();

		// The popup is always hidden first, so a show call re-creates it instead of stacking a
		// second one.
		if (show) {
			getModel().showPopup();
		}
	}

	/**
	 * Refreshes without showing the popup again.
	 */
	public synchronized void reset() {
		refresh(false);
	}

	/**
	 * Returns the current account OR null if none defined.
	 * @return
	 */
	public State getAccount() {
		return getModel().getOwner();
	}

	/**
	 * Sets an account up.
	 * @param account
	 * @param inputEnabled
	 * @param readOnly
	 * @see #setAccountOptions
	 */
	public LoginPanel setAccount(State account, boolean inputEnabled, boolean readOnly) {
		// Same as setAccountOptions with the options left editable.
		return setAccountOptions(account, inputEnabled, readOnly, false);
	}

	/**
	 * Sets an account up.
	 * @param account
	 * @param inputEnabled
	 * @param readOnly
	 * @param readOnlyOptions
	 */
	public LoginPanel setAccountOptions(State account, boolean inputEnabled, boolean readOnly, boolean readOnlyOptions) {
		// make sure we are on render thread
		RenderThreadCheck.check();

		// clear potential old account
		if (account != getModel().getOwner()) {
			// Only a different account triggers the clear, so passing the current owner again does
			// not detach the panel from its parent.
			if (getModel().getOwner() != null) clearAccount(getModel().getOwner());
			getModel().setOwner(account);
		}

		// select account
		getModel().setReadOnly(readOnly, readOnlyOptions);
		// Login elements are always hidden once an account is set, whatever the flags are.
		setLoginVisible(false);
		setInputEnabled(inputEnabled);
		
		return this;
	}

    /**
     * On each frame, at most one invitation is taken and handled across all store services.
     */
    @Override
    public void update(Clock clock) {
		super.update(clock);

		// display an invitation, if needed
		State account = getAccount();
		// The null check is already covered by instanceof, which is false for null.
		if ((account != null) && (account instanceof AbstractState)) {
			StoreServiceBase[] stores = BootController.displayFacade.getStoreServices();
            for (int i = 0; i < stores.length; i++) {
				// dequeue removes the invitation, so each one is handled only once.
				ServiceTask invitation = stores[i].dequeue();
				if (invitation != null) {
					if (invitation.isAvailable()) {
						((AbstractState)account).getSession().handleLink(invitation.getStatusText());
					} else {
						// show invitation
						Alerts.showDialog(
								MessageType.INQUIRY,
								Messages.translate("InvitationReceived[i18n]: Invitation Received"),
								Messages.translateFormat("InvitationReceivedETC[i18n]: You have received a game invitation by {0}. Do you want to join?", invitation.getSender()),
								new SettingsSaveListener(this, account, invitation),
								new CharSequence[] {
										Messages.translate("Accept[i18n]: Accept"),
										Messages.translate("Cancel[i18n]: Cancel")
								}
						);
						Alerts.showMessage("Indirect invites not supported yet: needs implementation!");
					}
					// Stops after the first invitation, so later stores are polled on following
					// frames.
					break;
				}
            }
		}
	}
	
    /**
     * Does nothing unless the given account is the current owner. Assumes the parent is a
     * StackGroup; any other parent makes the cast fail.
     */
    public synchronized void clearAccount(State account) {
		if (account == getModel().getOwner()) {
			((StackGroup)getParent()).removeChild(this);
			getModel().setOwner(null);
		}
	}

	@Override /* return the underlying implementation model */
	public ViewHost getContext() {
		return getModel();
	}
}
