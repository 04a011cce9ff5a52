package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.profile.view.UserListViewModelBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Administration panel that lists objects.
 *
 */
public abstract class ListPanelBase extends UserListViewModelBase {
  /**
   * Shared factory, so every list panel provider reports this same instance as its factory.
   */
  public static final ViewKey FACTORY = new ListPanelFactory();
  
  protected ListPanelBase(ViewCache context) {
    super(context);
  }

  /**
   * Sets a callback which gets a notification whenever the panel selection has changed.
   * To get the UI event, you have to call {@link #setSelection(UserId)}.
   */
  public abstract void setListener(ListListener listener);

  /**
   * Sets the context for a new UI session of this panel.
   */
  public abstract void setContext(Session module, UserId circle);

  /**
   * Sets the selected object.
   */
  public abstract void setSelection(UserId circle);
}
