/*
 * Rebuilds two boxes of the owner's panel from results already stored on the owning AccessLookup.
 * There is one section for each access label and one for each request label, and each section
 * lists its matches with a formatted time and who made them. The object result arrives in
 * handleObject as a DataList, which showAccess uses to resolve each match's account key into an
 * Account. Resolved accounts become links whose listeners open that user in the panel's user
 * navigator. Unresolved keys show the plain text "self". Errors go to Widgets.showError, and float
 * results are ignored.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.core.data.collection.DataList;
import com.elvovex.lib.core.data.collection.Identifier;
import com.elvovex.lib.core.ui.Widgets;
import com.elvovex.lib.core.ui.scene.element.Element;
import com.elvovex.lib.core.ui.scene.element.TextElement;
import com.elvovex.lib.core.ui.scene.element.widget.control.LinkLabel;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountInfo;

/**
 * Fills the access and request boxes once the account lookup is done.
 */
class AccessReportAdapter extends ThreadSafeCallback {

  /**
   * Shared with MatchUserLink and RequestUserLink, which reach the user navigator through it. It
   * also supplies the label lists, the parallel result holders and the two target boxes.
   */
  final AccessLookup owner;
  
  AccessReportAdapter(AccessLookup owner) {
    super();
    this.owner = owner;
  }
  
  /**
   * Errors are only displayed, and the boxes keep whatever they showed before.
   */
  @Override
  public void handleError(LocalizedException e) {Widgets.showError(e);}

  @Override
  public void handleFloat(float value) {
    // NOP
  }

  /**
   * Labels and results are parallel lists: index i of accessLabels names the holder at index i of
   * accessResults, so results need at least as many entries as labels. For a label with two
   * matches, the box gets a spacer, the header "Access via <label>:", a spacer, and then two
   * indented bullet rows.
   */
  public void showAccess(DataList lookup) {
    // Show access details.
    owner.panel.view.accessBox.clear();
    for (int i = 0; i < owner.accessLabels.size(); i++) {
      String label = (String) owner.accessLabels.get(i);
      // Each slot is a SettableHolder whose value must already be a DataList of AccountInfo
      // entries.
      DataList matches = (DataList) ((SettableHolder) owner.accessResults.get(i)).value;
      
      owner.panel.view.accessBox.add(Widgets.spacer(4));
      owner.panel.view.accessBox.add(Widgets.colored(new TextFieldBase(owner.panel.view.getContext().labelStyle(), "Access via " + label + ":"), -1325400065));
      owner.panel.view.accessBox.add(Widgets.spacer(4));
      // An empty match list still gets its header, followed by one muted "no matches" bullet.
      if (matches.size() == 0) {
        owner.panel.view.accessBox.add(Widgets.indent(Widgets.muted(new TextFieldBase(owner.panel.view.getContext().labelStyle(), "\u2022 no matches")), 8));
      } else {
        for (int j = 0; j < matches.size(); j++) {
          AccountInfo info = (AccountInfo) matches.get(j);
          // When lookup has no Account for this key, the row falls back to the plain "self" text
          // below.
          Account account = (Account) lookup.find(info.getAccountKey());

          // display other user if available otherwise show self
          TextElement element;
          if (account != null) {
            LinkLabel e = new LinkLabel(owner.panel.view.getContext().linkStyle(), account.getAlias(), "user://" + ((Identifier) account.getAccount().getValue()).toString());
            e.setLinkListener(new MatchUserLink(this, account));
            element = e;
          } else {
            element = new TextFieldBase(owner.panel.view.getContext().labelStyle(), "self");
          }

          // show element
          owner.panel.view.accessBox.add(Widgets.indent(Widgets.row("...", new Element[] {
            new TextFieldBase(owner.panel.view.getContext().labelStyle(), "\u2022 " + info.getPublicKey().format("{MMM} {D}, {hh}:{mm}:{ss}")),
            Widgets.muted(new TextFieldBase(owner.panel.view.getContext().labelStyle(), " by ")),
            element
          }), 8));
        }
      }
    }
    
    // Show requests details.
    owner.panel.view.requestBox.clear();
    // Same layout as the access section, except that headers drop the "Access via" prefix and
    // links use RequestUserLink.
    for (int i = 0; i < owner.requestLabels.size(); i++) {
      String label = (String) owner.requestLabels.get(i);
      DataList matches = (DataList) ((SettableHolder) owner.requestResults.get(i)).value;
      
      owner.panel.view.requestBox.add(Widgets.spacer(4));
      owner.panel.view.requestBox.add(Widgets.colored(new TextFieldBase(owner.panel.view.getContext().labelStyle(), label + ":"), -1325400065));
      owner.panel.view.requestBox.add(Widgets.spacer(4));
      if (matches.size() == 0) {
        owner.panel.view.requestBox.add(Widgets.indent(Widgets.muted(new TextFieldBase(owner.panel.view.getContext().labelStyle(), "\u2022 no matches")), 8));
      } else {
        for (int j = 0; j < matches.size(); j++) {
          AccountInfo info = (AccountInfo) matches.get(j);
          Account account = (Account) lookup.find(info.getAccountKey());

          // display other user if available otherwise show self
          TextElement element;
          if (account != null) {
            LinkLabel e = new LinkLabel(owner.panel.view.getContext().linkStyle(), account.getAlias(), "user://" + ((Identifier) account.getAccount().getValue()).toString());
            e.setLinkListener(new RequestUserLink(this, account));
            element = e;
          } else {
            element = new TextFieldBase(owner.panel.view.getContext().labelStyle(), "self");
          }

          // show element
          owner.panel.view.requestBox.add(Widgets.indent(Widgets.row("...", new Element[] {
            new TextFieldBase(owner.panel.view.getContext().labelStyle(), "\u2022 " + info.getPublicKey().format("{MMM} {D}, {hh}:{mm}:{ss}")),
            Widgets.muted(new TextFieldBase(owner.panel.view.getContext().labelStyle(), " by ")),
            element
          }), 8));
        }
      }
    }
  }
  
  /**
   * The result must be a DataList; it serves as the account lookup for every row in both sections.
   */
  @Override
  public void handleObject(Object o) {
    showAccess((DataList) o);
  }
}
