/*
 * Form for a user's account settings: one email field and six toggles, each in a labelled row of
 * the vertical layout that getView returns. setSettings fills the controls from an AccountContact
 * and hides the rows that do not apply to the user's type. getSettings builds an AccountContact
 * from the stored one plus the current control values. The email, hide-online and clan-members
 * controls call run on the LoadingCallback from setCallback, so setCallback must come before user
 * interaction. setSettings must come before getSettings, because getSettings starts from the
 * stored contact.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.account.AccountContact;
import com.elvovex.lib.gear.account.UserType;

/**
 * Panel to edit the account settings of a user.
 */
public class ProfileFormPanel extends LoadingView {
	
	public ProfileFormPanel() {
		this(Environment.DEFAULT);
	}
		
	/**
	 * Builds the rows in display order: email block, hide online, clan members, mark read, game
	 * invites, clan invites, news.
	 */
	public ProfileFormPanel(ViewCache context) {
		super(context);
		int fieldWidth = 270;
	
		// E-mail address
		emailField = new SingleLineEdit(getContext().getEncoder(), "", 40);
		// The placeholder is the translated prompt followed by an ellipsis; the field starts with
		// empty text.
		emailField.setPlaceholder(Messages.translate("EnterEmail[i18n]: Enter email") + "...");
		emailField.setLayer(KerningMode.POPULAR);
        emailField.setListener(new EmailFieldListener(this));
        
        // emailRow is kept as a field so that setSettings can hide the whole email block (label,
        // field, hint and spacer) at once.
        emailRow = UiFactory.newVerticalStripSized(8);
		emailRow.addChild(UiFactory.newSpannedRow(    // span
			"-.", new Component[]{
				UiFactory.newCellMiddleLeft(     // columns for labels
					UiFactory.newSplitFour(      // label1
						UiFactory.newFrameMedium(
							new TextValue(getContext().getTicker(), Messages.translate("EmailAddress[i18n]: Email Address") + ":")), 8, 0, 0, 0)),
				UiFactory.newCellMiddleFillX(    // columns for text fields
					UiFactory.newScaledBorder(emailField, 270))     // 270 = min. size for emailField (must match below)
				}));
		// The second line puts an empty canvas in the label column so that the recovery hint sits
		// under the field, at the same 270 width.
		emailRow.addChild(UiFactory.newSpannedRow(    // span
				"-.", new Component[]{
					UiFactory.newCanvas(),
					UiFactory.newScaledBorder(
						UiFactory.newSplitLeft(
								UiFactory.newFrameMedium(
										new EditableTextValue(getContext().getVibrator(), Messages.translate("EmailUsedByPasswordRecoveryETC[i18n]: Email used by password recovery."))), 10), 270)
				}));
		// The spacer of height 10 sits inside emailRow, so it disappears together with the row.
		emailRow.addChild(UiFactory.newCanvasHeight(10));
				
		layout.addChild(emailRow);
		
		// Hide ONLINE status
		hideOnlineCheck = new Toggle(getContext().getNotifier());
		hideOnlineCheck.setListener(new HideStatusListener(this));
		
	    // The row is kept in a field so that setSettings can show it only for PEER users; each
	    // toggle row uses the same label cell and 270-wide field column as the email row.
	    hideOnlineRow = UiFactory.newSplitBottom(UiFactory.newSpannedRow(    // span
		        "-.", new Component[]{
		            UiFactory.newCellMiddleLeft(     // columns for labels
		                UiFactory.newSplitFour(      // label1
		                    UiFactory.newFrameMedium(
		                    		new TextValue(getContext().getTicker(), Messages.translate("HideONLINEStatus[i18n]: Hide ONLINE Status") + ":")), 8, 0, 0, 0)),
		            UiFactory.newScaledBorder(
		            	UiFactory.newCellMiddleLeft(hideOnlineCheck)
		            , 270)
		        }), 5);
		
		layout.addChild(hideOnlineRow);

		// Clan accepting members
		clanMembersCheck = new Toggle(getContext().getNotifier());
		clanMembersCheck.setListener(new ClanMembersListener(this));

	    // setSettings shows this row only for CLAN users.
	    clanMembersRow = UiFactory.newSplitBottom(UiFactory.newSpannedRow(    // span
		        "-.", new Component[]{
		            UiFactory.newCellMiddleLeft(     // columns for labels
		                UiFactory.newSplitFour(      // label1
		                    UiFactory.newFrameMedium(
		                    		new TextValue(getContext().getTicker(), Messages.translate("ClanAcceptingMembers[i18n]: Clan Accepting Members") + ":")), 8, 0, 0, 0)),
		            UiFactory.newScaledBorder(
		            	UiFactory.newCellMiddleLeft(clanMembersCheck)
		            , 270)
		        }), 5);
		
		layout.addChild(clanMembersRow);
		
		// Mark messages as read?
		markReadCheck = new Toggle(getContext().getNotifier());
		markReadCheck.setListener(new ProfileSettingsListener(this));
		
	    // The label is formatted with the check mark character as argument {0}; the row is visible
	    // only for PEER users.
	    markReadRow = UiFactory.newSplitBottom(UiFactory.newSpannedRow(    // span
		        "-.", new Component[]{
		            UiFactory.newCellMiddleLeft(     // columns for labels
		                UiFactory.newSplitFour(      // label1
		                    UiFactory.newFrameMedium(
		                    		new TextValue(getContext().getTicker(), Messages.translateFormat("MarkMessageAsReadViaX[i18n]: Mark Messages as Read via [{0}]-Button", String.valueOf('\u2713')) + ":")), 8, 0, 0, 0)),
		            UiFactory.newScaledBorder(
		            	UiFactory.newCellMiddleLeft(markReadCheck)
		            , 270)
		        }), 5);
		
		layout.addChild(markReadRow);
		
		// Receive game invites?
		gameInvitesCheck = new Toggle(getContext().getNotifier());
		gameInvitesCheck.setListener(new GameInvitesListener(this));
		
		// This row is added without a field reference, so no code in this class changes its
		// visibility, and setSettings leaves it showing for every user type.
		layout.addChild(UiFactory.newSplitBottom(UiFactory.newSpannedRow(    // span
		        "-.", new Component[]{
		            UiFactory.newCellMiddleLeft(     // columns for labels
		                UiFactory.newSplitFour(      // label1
		                    UiFactory.newFrameMedium(
		                    		new TextValue(getContext().getTicker(), Messages.translate("ReceiveGameInvites[i18n]: Receive Game Invites") + ":")), 8, 0, 0, 0)),
		            UiFactory.newScaledBorder(
		            	UiFactory.newCellMiddleLeft(gameInvitesCheck)
		            , 270)
		        }), 5));
		
		// Receive clan invites?
		clanInvitesCheck = new Toggle(getContext().getNotifier());
		clanInvitesCheck.setListener(new ClanInvitesListener(this));

	    clanInvitesRow = UiFactory.newSplitBottom(UiFactory.newSpannedRow(    // span
		        "-.", new Component[]{
		            UiFactory.newCellMiddleLeft(     // columns for labels
		                UiFactory.newSplitFour(      // label1
		                    UiFactory.newFrameMedium(
		                    		new TextValue(getContext().getTicker(), Messages.translate("ReceiveClanInvites[i18n]: Receive Clan Invites") + ":")), 8, 0, 0, 0)),
		            UiFactory.newScaledBorder(
		            	UiFactory.newCellMiddleLeft(clanInvitesCheck)
		            , 270)
		        }), 5);
		
		layout.addChild(clanInvitesRow);
		
		// In-game news and events?
		newsCheck = new Toggle(getContext().getNotifier());
		newsCheck.setListener(new NewsEventsListener(this));
		
		// Like the game-invites row, this row is added without a reference and is left visible for
		// all user types.
		layout.addChild(UiFactory.newSplitBottom(UiFactory.newSpannedRow(    // span
		        "-.", new Component[]{
		            UiFactory.newCellMiddleLeft(     // columns for labels
		                UiFactory.newSplitFour(      // label1
		                    UiFactory.newFrameMedium(
		                    		new TextValue(getContext().getTicker(), Messages.translate("InGameNewsAndEvents[i18n]: In-Game News & Events") + ":")), 8, 0, 0, 0)),
		            UiFactory.newScaledBorder(
		            	UiFactory.newCellMiddleLeft(newsCheck)
		            , 270)
		        }), 5));

	}
	
	@Override
	public Component getView() {
		return layout;
	}
	
	/**
	 * Stores the callback that EmailFieldListener, HideStatusListener and ClanMembersListener
	 * invoke; replacing it redirects their later events.
	 */
	@Override
	public void setCallback(LoadingCallback callback) {
		this.listener = callback;
	}

	/**
	 * The profile, its contact and its profile part must be non-null, since each is dereferenced
	 * without checks. Example: a CLAN user gets the email, hide-online, mark-read and clan-invites
	 * rows set to gone and the clan-members row visible. A PEER user gets the opposite, and the
	 * game-invites and news rows are never touched.
	 */
	@Override
	public void setSettings(AccountContact profile) {
		// Kept so that getSettings can start from it.
		this.profile = profile;
		
		// update ui
		if (profile.getContact().getFirstEmail() != null) {
			// getFirstEmail is evaluated twice, once for the null test and once for the address.
			emailField.setText(profile.getContact().getFirstEmail().getAddress());
		} else {
			// A contact with no address shows empty text; if the field is still empty, getSettings
			// turns it into clearEmails.
			emailField.setText("");
		}
		emailRow.setVisibility(profile.getProfile().getType() == UserType.PEER? Visibility.VISIBLE: Visibility.INVISIBLE_GONE);
		
		// Toggle-to-flag mapping: hide-online mirrors isActive, clan-members isVisible, mark-read
		// isVerified, game-invites isUnrestricted, clan-invites isQuiet and news isPremium;
		// getSettings writes each back with the matching setter.
		hideOnlineCheck.setChecked(profile.isActive());
		hideOnlineRow.setVisibility(profile.getProfile().getType() == UserType.PEER? Visibility.VISIBLE: Visibility.INVISIBLE_GONE);

		clanMembersCheck.setChecked(profile.isVisible());
		clanMembersRow.setVisibility(profile.getProfile().getType() == UserType.CLAN? Visibility.VISIBLE: Visibility.INVISIBLE_GONE);
		
		markReadCheck.setChecked(profile.isVerified());
		markReadRow.setVisibility(profile.getProfile().getType() == UserType.PEER? Visibility.VISIBLE: Visibility.INVISIBLE_GONE);
		
		gameInvitesCheck.setChecked(profile.isUnrestricted());

		clanInvitesCheck.setChecked(profile.isQuiet());
		clanInvitesRow.setVisibility(profile.getProfile().getType() == UserType.PEER? Visibility.VISIBLE: Visibility.INVISIBLE_GONE);
		
		newsCheck.setChecked(profile.isPremium());
	}
	
	/**
	 * Declares FullException, which reaches callers such as ProfileSettingsDialog.getProfile.
	 */
	@Override
	public AccountContact getSettings() throws FullException {
		// All changes below are applied to s, the object that serializer.copy returned for the
		// stored profile.
		AccountContact s = (AccountContact)AccountContact.serializer.copy(profile);
		
		// getText may return null; a null and an empty string both lead to clearEmails below.
		// Example: a blank field calls clearEmails on the result, while any non-empty text goes to
		// addEmail.
		final String email = emailField.getText() != null ? emailField.getText().toString() : null;
		
		// Null or empty text clears the contact; other text replaces the first stored address.
		if (email != null && !email.isEmpty()) {
			s.getContact().addEmail(email);
		} else {
			s.getContact().clearEmails();
		}
		// Each toggle's state is written to the same flag that setSettings read it from, so a load
		// followed by getSettings without edits reproduces those six flags.
		s.setActive(hideOnlineCheck.isChecked());
		s.setVisible(clanMembersCheck.isChecked());
		s.setVerified(markReadCheck.isChecked());
		s.setUnrestricted(gameInvitesCheck.isChecked());
		s.setQuiet(clanInvitesCheck.isChecked());
		s.setPremium(newsCheck.isChecked());
		
		return s;
	}
	
	/**
	 * The last contact given to setSettings; null until then.
	 */
	private AccountContact profile;
	/**
	 * Initialised at its declaration, which runs after super(context) and before the constructor
	 * body, so the layout exists when rows are added.
	 */
	private final WeightedLinearLayout layout = UiFactory.newVerticalStripSized(16);

	// e-mail
	private final SingleLineEdit emailField;
	/**
	 * Only the rows whose visibility setSettings changes are kept as fields.
	 */
	private final WeightedLinearLayout emailRow;
	
	// ACTIVE flag
	private final Toggle hideOnlineCheck;
	private final Component hideOnlineRow;
	
	// CLAN-VISIBLE flag
	private final Toggle clanMembersCheck;
	private final Component clanMembersRow;

	// VERIFIED flag
	private final Toggle markReadCheck;
	private final Component markReadRow;

	// UNRESTRICTED flag
	private final Toggle gameInvitesCheck;
	
	// QUIET flag
	private final Toggle clanInvitesCheck;
	private final Component clanInvitesRow;
	
	// PREMIUM FLAG
	private final Toggle newsCheck;
	
	/**
	 * Package-visible so that the relay listeners can call run on it; null until setCallback is
	 * called.
	 */
	LoadingCallback listener;
}
