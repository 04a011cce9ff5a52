/*
 * Hosts an account editor controller and opens it once the account's app and web translation
 * access has loaded. load starts two translation requests collected by a BatchLoader; when the
 * batch ends, LoadAndShowTask either builds a GearLoader, sets its listener and shows it, or
 * reports the error. The constructor connects the controller's callback to a ViewListener, then
 * binds session and user, then pushes the account data, in that order, so reports and the icon
 * shown are set up before data arrives.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.ware.translation.TranslationTarget;
import com.elvovex.lib.gear.ware.translation.TranslatorAccess;
import com.elvovex.lib.codec.BatchLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.store.gui.mvc.BaseController;
import com.elvovex.lib.store.gui.mvc.ControllerHost;
import com.elvovex.lib.store.gui.mvc.ControllerRegistry;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.text.Messages;

public class GearLoader extends ControllerHost {
  /**
   * Read by ViewListener whenever the controller reports; it stays null until setListener, and
   * reports arriving while it is null are dropped.
   */
  ProfileListener listener;

  public GearLoader(DaemonSession session, ObjectId user, Account account, AccountProfile options, TranslatorAccess portrait, TranslatorAccess thumbnail) {
    // Obtains the controller from the registry using the ProfileController2.factory key.
    this((ProfileController2)ControllerRegistry.instance.create(ProfileController2.factory), session, user, account, options, portrait, thumbnail);
  }

  public GearLoader(ProfileController2 controller, DaemonSession session, ObjectId user, Account account, AccountProfile options, TranslatorAccess portrait, TranslatorAccess thumbnail) {
    super(controller);
    
    // listen for callback from controller
    controller.setCallback(new ViewListener(this));
    
  	// bind to daemon
  	getController().bindProfile(session, user);
  	
  	// show some account data
  	getController().updateAccount(account, options, portrait, thumbnail);
  }

  /**
   * account must be non-null because its id is read; the APP result lands in nameResult and the
   * WEB result in iconResult, which later become portrait and thumbnail.
   */
  public static void load(ProfileListener listener, DaemonSession session, ObjectId user, Account account, AccountProfile options) {
	  // show that we are working
	  TextField progress = TextField.create(Messages.getMessage("loading[i18n]: loading"));

	  // show dialog after finished loading
	  SettableHolder nameResult = new SettableHolder();
	  SettableHolder iconResult = new SettableHolder();
	  BatchLoader loader = new BatchLoader();
	  session.getServer().translations().forTarget(TranslationTarget.APP).load(loader.createListener(nameResult), account.getAccountId());
	  session.getServer().translations().forTarget(TranslationTarget.WEB).load(loader.createListener(iconResult), account.getAccountId());
	  // The listener is not set here; it travels with the task, which sets it on the loader it
	  // creates.
	  loader.start(new LoadAndShowTask(progress, session, user, account, options, nameResult, iconResult, listener));
  }

  public ProfileController2 getController() {
	  return (ProfileController2)super.getBaseController();
  }
  
  public void setListener(ProfileListener listener) {
	  this.listener = listener;
  }
  
  @Override
  public BaseController getBaseController() {
	  return getController();
  }
  
}
