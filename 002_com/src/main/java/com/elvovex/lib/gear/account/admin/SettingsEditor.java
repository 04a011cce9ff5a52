/*
 * Form that edits one ContactSettings through an email block and four checkboxes; the email block
 * is shown only for PEER accounts. setSettings keeps the object and copies its values into the
 * controls. getSettings starts from ContactSettings.SERIALIZER.copy of that object and writes the
 * control values into the result. Every control's listener calls saveListener.onSettingsEdited, so
 * the save listener must be set before the user can touch the form.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.core.gui.GuiKit;
import com.elvovex.lib.core.gui.scene.state.Visibility;
import com.elvovex.lib.core.gui.scene.ui.Element;
import com.elvovex.lib.core.gui.scene.ui.layout.group.Panel;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.core.gui.scene.ui.widget.control.TextBlock;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.core.gui.view.DefaultViewContext;
import com.elvovex.lib.core.gui.view.ViewContext;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.ContactSettings;
import com.elvovex.lib.gear.account.ObjectType;

public class SettingsEditor extends AbstractSettingsEditor {

  /**
   * Root element returned by getRoot, with 16 between rows; the email rows inside emailLayout use
   * 8.
   */
  private Panel layout = GuiKit.verticalPanel(16);
  private Panel emailLayout = GuiKit.verticalPanel(8);

  private MultiLineEditor emailEditor;

  private CheckBox2 hideOnlineBox;
  private CheckBox2 pmMarkBox;
  private CheckBox2 invitesBox;
  private CheckBox2 newsBox;

  SettingsSaveListener saveListener;

  /**
   * The object last passed to setSettings. getSettings needs it set, because it copies this
   * object.
   */
  private ContactSettings settings;

  public SettingsEditor() {
    this(DefaultViewContext.INSTANCE);
  }

  public SettingsEditor(ViewContext context) {
    super(context);

    layout.add(emailLayout);
    int width = 300;

    // The placeholder set below lasts only until setSettings, which writes the stored address or
    // an empty string.
    emailEditor = new MultiLineEditor(getContext().getEditorStyle(), "", 40);
    emailEditor.setText(Messages.getMessage("Enteremail[i18n]: Enter email") + "...");
    emailEditor.setTextDirection(KerningMode.POPULAR);
    emailEditor.setListener(new SettingsEmailListener(this));
    
    // Each row pairs a natural-size label, wrapped in padding(…, 8, 0, 0, 0), with a control 300
    // wide. Every checkbox row below repeats this pattern.
    emailLayout.add(GuiKit.horizontal("-.", GuiKit.alignMiddle(GuiKit.padding(GuiKit.natural(new TextFieldBase(getContext().getLabelStyle(), Messages.getMessage("EmailAddress[i18n]: Email Address") + ":")), 8, 0, 0, 0)), GuiKit.alignLeft(GuiKit.width(emailEditor, 300))));
    // The help text has an empty cell in place of a label, is capped at 300 wide and has 10 of
    // bottom padding.
    emailLayout.add(GuiKit.horizontal("-.", GuiKit.empty(), GuiKit.maxWidth(GuiKit.padBottom(GuiKit.natural(new TextBlock(getContext().getTextStyle(), Messages.getMessage("EmailForPasswordRecoveryETC[i18n]: Please enter a valid email address for password recovery."))), 10), 300)));
    emailLayout.add(GuiKit.gap(10));

    // Checkbox-to-field mapping, kept alike in setSettings and getSettings: this box holds
    // isPrimary, the PM box isVerified, the invites box the negation of isBlocked and the news box
    // isPinned.
    hideOnlineBox = new CheckBox2(getContext().getCheckBoxStyle());
    hideOnlineBox.setListener(new SettingsOnlineStatusListener(this));
    layout.add(GuiKit.horizontal("-.", GuiKit.alignMiddle(GuiKit.padding(GuiKit.natural(new TextFieldBase(getContext().getLabelStyle(), Messages.getMessage("HideONLINEStatus[i18n]: Hide ONLINE Status") + ":")), 8, 0, 0, 0)), GuiKit.width(GuiKit.alignMiddle(hideOnlineBox), 300)));
    
    pmMarkBox = new CheckBox2(getContext().getCheckBoxStyle());
    pmMarkBox.setListener(new SettingsPMListener(this));
    layout.add(GuiKit.horizontal("-.", GuiKit.alignMiddle(GuiKit.padding(GuiKit.natural(new TextFieldBase(getContext().getLabelStyle(), Messages.getMessage("PMDoneButtonToMarkMessagesReadUnread[i18n]: PM [Done]-Button to Mark Messages Read/Unread") + ":")), 8, 0, 0, 0)), GuiKit.width(GuiKit.alignMiddle(pmMarkBox), 300)));
    
    invitesBox = new CheckBox2(getContext().getCheckBoxStyle());
    invitesBox.setListener(new SettingsInvitesListener(this));
    layout.add(GuiKit.horizontal("-.", GuiKit.alignMiddle(GuiKit.padding(GuiKit.natural(new TextFieldBase(getContext().getLabelStyle(), Messages.getMessage("ReceiveInvites[i18n]: Receive Invites") + ":")), 8, 0, 0, 0)), GuiKit.width(GuiKit.alignMiddle(invitesBox), 300)));

    newsBox = new CheckBox2(getContext().getCheckBoxStyle());
    newsBox.setListener(new SettingsNewsListener(this));
    layout.add(GuiKit.horizontal("-.", GuiKit.alignMiddle(GuiKit.padding(GuiKit.natural(new TextFieldBase(getContext().getLabelStyle(), Messages.getMessage("InGameNewsAndEvents[i18n]: In-Game News & Events") + ":")), 8, 0, 0, 0)), GuiKit.width(GuiKit.alignMiddle(newsBox), 300)));
  }

  @Override
  public Element getRoot() {
    return layout;
  }
  
  @Override
  public void setSaveListener(SettingsSaveListener saveListener) {
    this.saveListener = saveListener;
  }
  
  @Override
  public void setSettings(ContactSettings settings) {
    this.settings = settings;

    // A contact without an email shows an empty field, not the placeholder.
    if (settings.getContact().getEmail() != null) {
      emailEditor.replaceText(settings.getContact().getEmail().getAddress());
    } else {
      // empty string
      emailEditor.replaceText("");
    }
    // INVISIBLE_GONE hides the whole email block for any account type other than PEER.
    emailLayout.setVisibility(settings.getAccountId().getType() == ObjectType.PEER ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    hideOnlineBox.setChecked(settings.isPrimary());
    pmMarkBox.setChecked(settings.isVerified());
    invitesBox.setChecked(!settings.isBlocked()); // inverted!
    newsBox.setChecked(settings.isPinned());
  }

  @Override
  public ContactSettings getSettings() throws LocalizedException {
    ContactSettings copy;
    // Edits go into the object returned by SERIALIZER.copy; the stored settings field is not
    // reassigned here.
    copy = (ContactSettings) ContactSettings.SERIALIZER.copy(settings);

    String email = emailEditor.getString();
    // Any non-null string, including an empty one, is stored as the address; only null clears it.
    if (email != null) {
      copy.getContact().setEmail(email);
    } else {
      copy.getContact().clearEmail();
    }

    copy.setPrimary(hideOnlineBox.isChecked());
    copy.setVerified(pmMarkBox.isChecked());
    // Example: a checked invites box gives setBlocked(false), and an unchecked one gives
    // setBlocked(true).
    copy.setBlocked(!invitesBox.isChecked()); // inverted!
    copy.setPinned(newsBox.isChecked());

    return copy;
  }

}
