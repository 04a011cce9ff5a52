/*
 * Connects the game to the Steam client through Steamworks4J and answers the StoreService requests
 * for purchases, language, stats, rich presence, invites and the friend list. restore() loads the
 * native libraries and creates the Steam handles, start() runs pending Steam callbacks once per
 * call, and stop() disposes the handles and shuts the API down. Most other methods check
 * isInitialized() first and otherwise log, return a default or fail their callback. Slower results
 * come back through tasks posted to BootController or through a FriendsLoader thread. callbackLock
 * and friendLock guard the state shared with that work.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.codedisaster.steamworks.SteamAPI;
import com.codedisaster.steamworks.SteamApps;
import com.codedisaster.steamworks.SteamAuthTicket;
import com.codedisaster.steamworks.SteamFriends;
import com.codedisaster.steamworks.SteamFriends.FriendFlags;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamLibraryLoader;
import com.codedisaster.steamworks.SteamLibraryLoaderGdx;
import com.codedisaster.steamworks.SteamUser;
import com.codedisaster.steamworks.SteamUserStats;
import com.codedisaster.steamworks.SteamUtils;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.charset.CharsetHex;
import com.elvovex.lib.text.charset.CharsetUtf8;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallbackGroup;
import com.elvovex.lib.boot.plaf.impl.commondesk.AppLauncher;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.review.DuplicatePurchaseChecker;
import com.elvovex.lib.boot.review.FriendEntry;
import com.elvovex.lib.boot.core.social.store.JoinRequest;
import com.elvovex.lib.boot.review.Presence;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.app.main.BaseStore;
import com.elvovex.lib.gear.ware.achievement.Achievement;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.collection.ObjectList;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

/**
 * Store service for Steam, based on Steamworks4J.
 */
public final class SteamPlatform extends StoreService
{    
  /**
   * Set true only after SteamAPI.init succeeds and every handle exists. stop() sets it false again
   * after shutdown.
   */
  private boolean initialized;

  /** The handler implemented by this class. */
  public final static Market platformType = Market.STEAM;
  
  // Steam instances
  private SteamApps apps;
  /**
   * These handles are package-private so that tasks in this package, such as SteamInviteTask, can
   * use them. Each is null before restore and after stop.
   */
  SteamUser user;
  SteamUtils utils;
  private SteamUserStats userStats;
  SteamFriends friends;
  
  // control
  final Object callbackLock = new Object();
  /**
   * Holds the callback of the running stats request, or a VoidCallbackGroup of several. It is read
   * and cleared only under callbackLock.
   */
  VoidCallback pendingStatsCallback;

  // authentication
  boolean ticketRequested = false;
  SteamAuthTicket authTicket = null;
  Callback sessionCallback = null;
  
  int pending = 0; 
  
  // friend information requests
  private int requestCount = 0;
  /**
   * Guards requestCount, which keeps counting across onComplete calls and is never reset here.
   */
  final Object friendLock = new Object();

  /**
   * The invite string is decoded with decodeInvite, without removing a "redirect=" prefix. It is
   * queued as a join request with no sender id or name.
   */
  public SteamPlatform(String invite) {
    this.initialized = false;

    this.pendingStatsCallback = null;
    
    // init
    if (invite != null) {
      // decode the connect string
      String connect = decodeInvite(invite);
      System.out.println("Steam/connect a.k.a. invite=" + connect);
      this.enqueue(new JoinRequest(null, null, connect, true));
    }
  }

  @Override
  public Market getHandler() {
    return platformType;
  }

  private String getLibraryName() {
    return "Steamworks4J";
  }
  
  public boolean isInitialized() {
    return initialized;
  }
  
  /**
   * Maps the lowercase language names reported by the Steam client to a Locale. For example,
   * "German" becomes "german" and yields Locale.GERMAN. A name that is not listed yields null.
   */
  public static Locale languageFromName(String name) {
    Locale result = null;
    name = StringUtil2.toLower(name);
    
    if ("english".equals(name)) {
      result = Locale.ENGLISH;
    } else if ("arabic".equals(name)) {
      result = Locale.ARABIC;
    } else if ("brazilian".equals(name)) {
      result = Locale.PORTUGUESE_BRAZIL;
    } else if ("bulgarian".equals(name)) {
      result = Locale.BULGARIAN;
    } else if ("czech".equals(name)) {
      result = Locale.CZECH;
    } else if ("danish".equals(name)) {
      result = Locale.DANISH;
    } else if ("dutch".equals(name)) {
      result = Locale.DUTCH;
    } else if ("finnish".equals(name)) {
      result = Locale.FINNISH;
    } else if ("french".equals(name)) {
      result = Locale.FRENCH;
    } else if ("german".equals(name)) {
      result = Locale.GERMAN;
    } else if ("greek".equals(name)) {
      result = Locale.GREEK;
    } else if ("hungarian".equals(name)) {
      result = Locale.HUNGARIAN;
    } else if ("italian".equals(name)) {
      result = Locale.ITALIAN;
    } else if ("japanese".equals(name)) {
      result = Locale.JAPANESE;
    } else if ("koreana".equals(name)) {
      result = Locale.KOREAN;
    } else if ("latam".equals(name)) {
      // note: this is latin American spanish!
      result = Locale.SPANISH_LATIN_AMERICA;
    } else if ("norwegian".equals(name)) {
      result = Locale.NORWEGIAN_BOKMAL;
    } else if ("polish".equals(name)) {
      result = Locale.POLISH;
    } else if ("portuguese".equals(name)) {
      result = Locale.PORTUGUESE;
    } else if ("romanian".equals(name)) {
      result = Locale.ROMANIAN;
    } else if ("russian".equals(name)) {
      result = Locale.RUSSIAN;
    } else if ("schinese".equals(name)) {
      result = Locale.CHINESE;
    } else if ("spanish".equals(name)) {
      result = Locale.SPANISH;
    } else if ("swedish".equals(name)) {
      result = Locale.SWEDISH;
    } else if ("tchinese".equals(name)) {
      result = Locale.CHINESE_TAIWAN;
    } else if ("thai".equals(name)) {
      result = Locale.THAI;
    } else if ("turkish".equals(name)) {
      result = Locale.TURKISH;
    } else if ("ukrainian".equals(name)) {
      result = Locale.UKRAINIAN;
    } else if ("vietnamese".equals(name)) {
      result = Locale.VIETNAMESE;
    }
    
    return result;
  }

  @Override
  public Locale getContext() {
    Locale result = null;
    
    // Returns null without asking Steam when the API is not initialized, and also when the
    // reported language is not mapped.
    if (this.isInitialized()) {      
      String language = apps.getCurrentGameLanguage();
      result = languageFromName(language);
      if (result != null) {
        Log.info("Steam/" + getLibraryName() + ": Language Default is \"" + language + "\" ('" + result + "').");
      } else {
        Log.warn("Steam/" + getLibraryName() + ": Language not defined: \"" + language + "\".");
      }
    }

    return result;
  }
  
  @Override
  public void restore(Object id) {
    if (!initialized) {
      // This is the value logged if the cast below throws before appID is assigned.
      int appID = -404;
      try {
        appID = (Integer) id;
        // initialize the API
        System.out.println("Initializing Steam/" + getLibraryName() + "...");

        File appIdFile = null;
        // The Steam API reads steam_appid.txt from the working directory to learn the app id when
        // the game is not started by the Steam client. The file exists only for the init call and
        // is deleted afterwards.
        if (AppLauncher.runInIde) {
          // write app-id file
          appIdFile = new File("steam_appid.txt");
          BufferedWriter writer = new BufferedWriter(new FileWriter(appIdFile));
          writer.write(String.valueOf(appID));
          writer.close();
        }
        
        SteamLibraryLoader loader = null;
        if (SharedLibraryLoader.isMac) {
          loader = new MacSteamLibraryLoader();
        } else {
          loader = new SteamLibraryLoaderGdx();
        }
        // Native libraries must be loaded before SteamAPI.init. Mac uses its own loader class.
        SteamAPI.loadLibraries(loader);

        if (SteamAPI.init()) {
          // initiate all our handlers
          apps = new SteamApps();
          utils = new SteamUtils(new SteamShutdownListener(this));
          utils.setOverlayNotificationPosition(SteamUtils.NotificationPosition.BottomLeft);
          // appID is replaced with the id Steam actually reports, so the success log shows that
          // value.
          appID = utils.getAppID();
          user = new SteamUser(new UserCallbacks(this));
          userStats = new SteamUserStats(new UserStatsCallbacks(this));
          friends = new SteamFriends(new FriendsCallbacks(this));

          // just get the current user + name
          String user = getName();
          String name = getTitle();

          // mark as initialized
          System.out.println("Steam/" + getLibraryName() + " (ini): successfully initialized (appID=" + appID + ") for " + user + "/" + name + ".");
          // initialized becomes true only on this path. A failed init or any throwable leaves it
          // false, so later calls see Steam as unavailable.
          initialized = true;
        } else { 
          System.err.println("Could not initialize steam; maybe Steam is not running.");
        }

        // delete the temporary app-id file
        if (appIdFile != null) {
          appIdFile.delete();
        }
      } catch (Throwable t) {
        System.err.println("Steam/" + getLibraryName() + " (ini): error encountered (appID=" + appID + ").");
        t.printStackTrace();
      }
    }
  }

  @Override
  public void start() {
    try {
      // run steam callbacks for status updates
      if (isInitialized()) {
        if (SteamAPI.isSteamRunning()) {
          // The listeners registered in restore are invoked from inside this call, so nothing
          // reaches them unless start() keeps being called.
          SteamAPI.runCallbacks();
        }
      }
    } catch (Throwable t) {
      Log.error(t, "Steam/" + getLibraryName() + " (sysExec): error encountered.");
    }
  }
  
  @Override
  public void stop() {
    // shutdown
    try {
      // Handles are disposed in the reverse order of their creation before SteamAPI.shutdown. Each
      // one is set to null so that the null checks in addPurchase and isOwned fail afterwards.
      if (initialized) {
        // free handlers
        if (friends != null) {
          friends.dispose();
          friends = null;
        }      
        if (userStats != null) {
          userStats.dispose();
          userStats = null;
        }      
        if (user != null) {
          user.dispose();
          user = null;
        }      
        if (utils != null) {
          utils.dispose();
          utils = null;
        }
        if (apps != null) {
          apps.dispose();
          apps = null;
        }      
        SteamAPI.shutdown();

        Log.info("Steam/" + getLibraryName() + " (endInternal): successfully destroyed.");
        initialized = false;
      } else {
        Log.info("Steam: cannot end (not initialized).");
      }
    } catch (Throwable t) {
      Log.error(t, "Steam/" + getLibraryName() + " (end): error encountered.");
    }
  }

  @Override
  public void addPurchase(DuplicatePurchaseChecker purchase) {
    // A null purchase or a missing utils or friends handle shows the "Steam not running" message
    // instead.
    if (purchase != null && utils != null && friends != null) {
      // here "data" is the "productID" for the DLC
      int productID = (Integer) purchase.getData();
      if (utils.isOverlayEnabled()) {
        // Opens the Steam store in the overlay with the DLC already added to the cart.
        friends.activateGameOverlayToStore(productID, SteamFriends.OverlayToStoreFlag.AddToCart);
      } else {
        // overlay disabled: offer the purchase via the web instead
        Alerts.showDialog(MessageType.WARNING, 
            Messages.translate("SteamOverlayDisabled[i18n]: Steam Overlay Disabled"),   
            Messages.translate("SteamOverlayDisabledInfoETC[i18n]: The Steam overlay is disabled. You can purchase the product from the Steam website instead if you like."), 
            new StoreLinkListener(this, productID), 
            new CharSequence[] { 
                Messages.translate("DLCViaWeb[i18n]: DLC via Web"),  
                Messages.translate("Cancel[i18n]: Cancel") 
            });
      }
    } else {
      // give an error hint...
      Alerts.showMessage(Messages.translate("SteamNotRunningDoNotPurchaseETC[i18n]: Steam is not running. Please make sure it is working correctly before you attempt the purchase."));
    }
  }

  @Override
  public boolean isOwned(Product product) {
    // Ownership is reported from isDlcInstalled for the Integer id in the matching purchase. With
    // no apps handle or no matching purchase the result is false.
    if (apps != null) {
      DuplicatePurchaseChecker purchase = findPurchase(product);
      if (purchase != null) {
        int productID = (Integer) purchase.getData();
        return apps.isDlcInstalled(productID);
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  @Override
  public String getStoreName() {
    // Returns the fixed store name only when the UNLOCK_EXTRA product is owned, and null
    // otherwise.
    if (isOwned(BaseStore.UNLOCK_EXTRA)) {
      return "1/overpass";
    } else {
      // just return default
      return null;  
    }
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public void onResult(Callback callback, boolean linking) {
    // Getting the session ticket runs as an AuthTicketTask on BootController, which reports to the
    // given callback.
    if (isInitialized()) {
      // fully initialized => get ticket for service
      BootController.execute(new AuthTicketTask(this, callback));
    } else {
      // not been able to initialize -> report failure
      callback.fail(new IoException("Steam: cannot sign in/obtain session ticket (not initialized)"));
    }
  }
  
  @Override
  public String getName() {
    String username = null;
    // Returns the 64-bit Steam ID as a decimal string, the form SteamInviteTask parses back with
    // Long.parseLong. Returns null when Steam is not initialized.
    if (isInitialized()) {
      // the full 64-bit native handle of the Steam ID
      username = String.valueOf(SteamID.getNativeHandle(user.getSteamID()));
    } else {
      Log.info("Steam: cannot retrieve user info (not initialized).");      
    }
    return username;
  }
  
  @Override
  public String getTitle() {
    String name = null;
    if (isInitialized()) {
      // Returns the user's Steam display name, or null when Steam is not initialized.
      name = friends.getPersonaName();
    } else {
      Log.info("Steam: cannot obtain name (not initialized).");            
    }
    return name;
  }

  @Override
  public boolean isLoaded() {
    return false;
  }

  @Override
  public void setStoreName(String productID) {
    // opens the web page in the Steam overlay
    if (isInitialized()) {
      try {
        // Despite its name, the argument is passed to the overlay as the address of the web page
        // to open.
        friends.activateGameOverlayToWebPage(productID, SteamFriends.OverlayToWebPageMode.Default);
      } catch (Throwable t) {
        Log.error(t, "Steam/" + getLibraryName() + " (show browser): error encountered.");
      }        
    } else {
      Log.info("Steam: cannot show browser (not initialized).");                  
    }
  }

  @Override
  public boolean isSynced() {
    return true;
  }

  @Override
  public boolean isAskable() {
    return false;
  }

  @Override
  public boolean isPanelAvailable() {
    return false;
  }

  @Override
  public void showPopup() {
    Log.error("Steam: cannot open review (forbidden).");
  }

  /**
   * Callers who arrive while a download is already running are grouped onto the pending callback.
   * Only the first one completes them (fireStatsLoaded) and starts the 8-second timeout task.
   */
  @Override
  public void connect(VoidCallback callback) {
    if (isInitialized()) {
      // complete all pending stuff if needed
      boolean needCall = false;
      // The decision is made under the lock, but the calls that follow run outside it. A second
      // caller that arrives between the two steps is wrapped into a group and finished by the same
      // fireStatsLoaded.
      synchronized (callbackLock) {
        if (pendingStatsCallback == null) {
          needCall = true;
          pendingStatsCallback = callback;
        } else {
          pendingStatsCallback = new VoidCallbackGroup(pendingStatsCallback, callback);
        }
      }
      if (needCall) { 
        Log.info("Steam: requesting current achievements stats...");
        // the current user's stats are synced by Steam at init (steamworks4j 1.10.0 / Steamworks
        // SDK 1.61 dropped requestCurrentStats), so they are ready now
        try {
          fireStatsLoaded();
        } catch (Throwable t) {
          Log.error(t, "Steam/" + getLibraryName() + " (load stats): error encountered.");
        }

        // fallback timeout to make sure we always report something back, eventually
        BootController.execute(new StatsTimeoutTask(this, 8000L));
      }
    } else {
      // error
      callback.fail(new IoException("Steam: cannot load stats (not initialized)."));
    }
  }

  /**
   * Takes and clears the pending callback under the lock and then fails it through an ErrorTask.
   * fireStatsLoaded does the same take-and-clear, so whichever runs first gets the callback and
   * the other finds null and does nothing.
   */
  final void completeStatsRequest(String errorMessage) {
    VoidCallback c = null;
    synchronized (callbackLock) {
      c = pendingStatsCallback;
      pendingStatsCallback = null;
    }
    if (c != null) {
      final VoidCallback callback = c;
      BootController.execute(new ErrorTask(this, callback, errorMessage));
    }
  }
  
  // helper call
  final void fireStatsLoaded() {
    VoidCallback c = null;
    synchronized (callbackLock) {
      c = pendingStatsCallback;
      pendingStatsCallback = null;
    }
    if (c != null) {
      final VoidCallback callback = c;
      BootController.execute(new CompletionTask(this, callback));
    }
  }

  @Override
  public void disconnect() {
    // save stats
    if (isInitialized()) {
      try {
        // save all data
        Log.info("Saving Steam-stats...");
        // The stat and achievement changes made in setLastModified are uploaded to Steam only
        // here.
        userStats.storeStats();
      } catch (Throwable t) {
        Log.error(t, "Steam/" + getLibraryName() + " (save stats): error encountered.");
      }
    } else {
      Log.info("Steam: cannot save stats (not initialized).");      
    }
  }

  @Override
  public boolean isConnected() {
    return true;
  }

  @Override
  public long getLastModified(Achievement achievement) {
    if (isInitialized()) {
      // This is the Steam-specific stat name of the achievement. Null means it has no Steam
      // counterpart.
      String statName = achievement.getLocalizedName(getHandler());

      try {
        if (statName == null) {
          // no Steam name defined for this one
          return 0;
        } else {
          // For example, an AWARD that is achieved yields 1. WORTH and QUOTA both read the integer
          // stat and default to 0.
          switch (achievement.getLimit()) {
          case AWARD:
            return userStats.isAchieved(statName, false) ? 1 : 0;
          case WORTH:
            return userStats.getStatI(statName, 0);
          case QUOTA:
            // we track quota via regular values also...
            return userStats.getStatI(statName, 0);
          default:
            // The exception is caught by the handler below, so an unsupported type is logged and
            // yields 0 instead of reaching the caller.
            throw new RuntimeBootException("Award type not implemented: " + achievement.getLimit());
          }
        }
      } catch (Throwable t) {
        Log.info(t, "Steam/" + getLibraryName() + " (getStatAwardSize): error encountered for \"" + statName + "\"."); 
        return 0;
      }
    } else {
      Log.warn("Steam: cannot retrieve award (not initialized).");
      return 0;
    }
  }

  @Override
  public void setLastModified(Achievement achievement, long value) {
    if (isInitialized()) {
      String statName = achievement.getLocalizedName(getHandler());
      try {
        if (statName == null) {
          // no Steam name defined for this one: ignored
        } else {
          switch (achievement.getLimit()) {
          case AWARD:
            // For AWARD, 0 clears the achievement and any other value, including a negative one,
            // sets it.
            if (value == 0) {
              userStats.clearAchievement(statName);
            } else {
              userStats.setAchievement(statName);
            }
            break;
          case WORTH:
            // The value is narrowed to int, so it must fit in the int range to be stored
            // unchanged.
            userStats.setStatI(statName, (int) value);
            break;
          case QUOTA:
            userStats.setStatI(statName, (int) value);
            break;
          default:
            // Like in getLastModified, this is caught below and only logged as an error.
            throw new RuntimeBootException("Award type not implemented: " + achievement.getLimit());
          }
        }
      } catch (Throwable t) {
        Log.error(t, "Steam/" + getLibraryName() + " (setStatAwardSize): error encountered \"" + statName + "\"."); 
      }
    } else {
      Log.info("Steam: cannot store award (not initialized).");
    }
  }

  /**
   * Turns the id into UTF-8 bytes, passes them through CharsetHex to get text, and adds the
   * "redirect=" prefix. parseRedirect strips the prefix and decodeInvite undoes the conversion.
   */
  final String buildRedirect(String id) {
    return "redirect=" + CharsetHex.INSTANCE.decode(CharsetUtf8.INSTANCE.encode(id));
  }

  private String decodeInvite(String connect) {
    // reverses the conversion done in buildRedirect
    return CharsetUtf8.INSTANCE.decode(CharsetHex.INSTANCE.encode(connect));
  }

  private String parseRedirect(String connect) {
    // Only connect strings that start with "redirect=" are decoded. For example, "redirect=X"
    // becomes decodeInvite("X"), and anything else yields null.
    if (connect.startsWith("redirect=")) {
      return decodeInvite(connect.substring("redirect=".length()));
    } else {
      // not a redirect
      return null;
    }
  }

  void onRichPresenceJoin(String sid, String sname, String connect) {
    String redirect = parseRedirect(connect);
    Log.debug("Steam/onGameRichPresenceJoinRequested: connect="+ redirect);
    // A join is queued only when the connect string parsed. Otherwise nothing is queued and a
    // warning is logged.
    if (redirect != null) {
      enqueue(new JoinRequest(sid, sname, redirect, true));
    } else {
      Log.warn("Steam/onGameRichPresenceJoinRequested: redirect \""+ connect +"\" cannot be parsed (should have started with \"redirect=...\").");
    }
  }

  @Override
  public void showMessage(String state, String redirect) {
    if (isInitialized()) {
      try {
        // The redirect is written in the same "redirect=" form that onRichPresenceJoin parses when
        // another player joins.
        this.setRichPresence(state, (redirect != null) ? buildRedirect(redirect) : null);
        Log.info("Steam.putUserStatus: status=" + state + ", " + "connect" + "=" + redirect);
      } catch (Throwable t) {
        Log.error("Error during Steam.putUserStatus.");
      }
    }
  }

  @Override
  public void reset() {
    if (isInitialized()) {
      try {
        this.setRichPresence(null, null);
        Log.info("Steam.delUserStatus: removed status information.");
      } catch (Throwable t) {
        Log.error("Error during Steam.delUserStatus.");
      }
    }
  }

  private void setRichPresence(String statusString, String connectString) {
    // A null status clears all rich presence, including "connect". The connect key is written only
    // together with a non-null status.
    if (statusString != null) {
      // set rich presence
      friends.setRichPresence("status", statusString);
      if (connectString != null) friends.setRichPresence("connect", connectString);
    } else {
      // clear rich presence...
      friends.clearRichPresence();
    }
  }

  @Override
  public boolean isVisible() {
    // Visibility simply follows isInitialized().
    if (isInitialized()) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void showFriend(VoidCallback callback, FriendEntry friend, String connectRedirect) {
    // When Steam is not initialized, nothing is scheduled and the callback is not invoked.
    if (isInitialized()) {
      // send the invite a second later
      BootController.execute(new SteamInviteTask(this, 1000, friend, connectRedirect, callback)); 
    }
  }

  @Override
  public void onComplete(Callback callback, boolean linking) {
    if (isInitialized()) {
      // Only immediate friends are counted and enumerated, and the same flag list must be used for
      // both calls so that the indices match.
      List<FriendFlags> friendflags = Arrays.asList(FriendFlags.Immediate);
      int count = friends.getFriendCount(friendflags);

      // This stays -1 when no download was started. Otherwise it holds the requestCount value of
      // the last download started. For example, if requestCount is 4 and two of three online
      // friends start downloads, it ends at 6.
      int lastComeIsLastServe = -1;

      ObjectList ids = new ObjectList(count);
      ObjectList presence = new ObjectList(count);
      for (int i = 0; i < count; ++ i) {
        // get personal details
        SteamID steamIDFriend = friends.getFriendByIndex(i, friendflags);
        // online status
        Presence personalPresence = null;
        SteamFriends.PersonaState personalStatus = friends.getFriendPersonaState(steamIDFriend);
        // A friend with a null persona state gets no presence and is left out like an offline
        // friend. Away and Snooze both map to ONLINE_AWAY, and any state not listed maps to
        // ONLINE.
        if (personalStatus != null) {
          switch (personalStatus) {
          case Offline:
            personalPresence = Presence.OFFLINE;
            break;
          case Busy:
            personalPresence = Presence.ONLINE_BUSY;
            break;
          case Away:
          case Snooze:
            personalPresence = Presence.ONLINE_AWAY;
            break;
          default:
            personalPresence = Presence.ONLINE;
            break;
          }
        }
        // only friends that are online
        if (personalPresence != null && personalPresence != Presence.OFFLINE) {
          // ids and presence are filled together, so index i in one list matches index i in the
          // other.
          ids.add(steamIDFriend);
          presence.add(personalPresence);
          // request the user information
          synchronized (friendLock) {
            // This returns true when a download was started, and only then is requestCount
            // increased. Already available data starts no download.
            if (friends.requestUserInformation(steamIDFriend, !linking)) {
              // download in progress...
              ++requestCount;
              lastComeIsLastServe = requestCount;
            }
          }
        }
      }

      // once the last one has arrived... go and complete!
      Thread thread = new FriendsLoader(this, lastComeIsLastServe, ids, linking, presence, callback);
      thread.setPriority(Thread.MIN_PRIORITY);
      thread.start();
    } else {
      callback.fail(new GeneralException("Steam not initialized."));
    }
  }
}
