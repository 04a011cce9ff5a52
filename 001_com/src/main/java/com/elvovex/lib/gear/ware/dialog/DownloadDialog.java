/*
 * Opens a download dialog for a pack, or skips it when the content is already there. Each static
 * show overload works out an optional PlayAddress and ends in showDialog. showDialog asks the
 * session toolbar whether the pack is available: if so, the result listener gets onReady at once;
 * otherwise a dialog is built and shown. The dialog gives its handler a DownloadDialogListener,
 * which forwards the handler's ready and cancel events to the listener stored by setListener.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.store.file.FileLocation;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.ui.delegate.DelegateComponent;
import com.elvovex.lib.core.ui.delegate.DelegateDialog;
import com.elvovex.lib.core.ui.delegate.DialogDelegate;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.Contestant;
import com.elvovex.lib.gear.game.PlayAddress;
import com.elvovex.lib.gear.match.MatchSession;
import com.elvovex.lib.gear.game.time.GameClock;
import com.elvovex.lib.gear.ware.download.PackProp;

/**
 * A dialog with download/status information.
 */
public class DownloadDialog extends DelegateDialog {

  DownloadResultListener listener;
  
  DownloadDialog(Session session, PackProp pack, FileLocation location, PlayAddress address) {
    this((AbstractDownloadDialog)DelegateComponent.REGISTRY.create(AbstractDownloadDialog.TYPE), session, pack, location, address);
  }
  
  DownloadDialog(AbstractDownloadDialog handler, Session session, PackProp pack, FileLocation location, PlayAddress address) {
    super(handler);
    // The handler is wired before the session and download are set. The listener reads the result
    // listener only when an event arrives, so it can be attached after construction.
    handler.setListener(new DownloadDialogListener(this));
    handler.setSession(session);
    getHandler().setDownload(pack, location, address);
  }
 
  public static void show(DownloadResultListener listener, Session session, PackProp pack) {
    show(listener, session, pack, null);
  }
  
  public static void show(DownloadResultListener listener, Session session, PackProp pack, FileLocation location) {
    showDialog(listener, session, pack, location, null);
  }
  
  public static void show(DownloadResultListener listener, Session session, PackProp pack, FileLocation location, MatchSession match) {
    PlayAddress address = null;
    // An address is passed only when the match's settings are enabled; otherwise the dialog gets
    // null.
    if (match != null && match.getMatchState().getInfo().getSettings().isEnabled()) {
      address = match.getMatchId();
    }
    showDialog(listener, session, pack, location, address);
  }
 
  public static void show(DownloadResultListener listener, Session session, PackProp pack, FileLocation location, Contestant contestant, GameClock gameTime) {
    PlayAddress address = null;
    // The same rule applies to a contestant: the address combines the game clock and the
    // contestant id only when its settings are enabled.
    if (contestant != null && contestant.getInfo().getSettings().isEnabled()) {
      address = PlayAddress.create(gameTime, contestant.getId());
    }
    showDialog(listener, session, pack, location, address);
  }
  
  private static void showDialog(DownloadResultListener listener, Session session, PackProp pack, FileLocation location, PlayAddress address) {
    // The listener is called directly here, so it must not be null.
    if (session.getToolbar().isAvailable(pack, location, address)) {
      listener.onReady();
    } else {
      DownloadDialog dialog = new DownloadDialog(session, pack, location, address);
      dialog.setListener(listener);
      Components.getContext().show(dialog);
    }
  }
    
  public AbstractDownloadDialog getHandler() {
    return (AbstractDownloadDialog)super.getDelegate();
  }

  public DownloadDialog setListener(DownloadResultListener listener) {
    this.listener = listener;
    return this;
  }
  
  @Override
  public DialogDelegate getDelegate() {
    return getHandler();
  }
  
}
