/*
 * Adapts a native Steam binding to SocialPlatform. The public final methods guard native work with
 * isRunning() and delegate to protected abstract hooks that a subclass implements. Invites come
 * from the constructor argument or from onRichPresenceJoinRequested, are queued under invitesLock,
 * and are handed out oldest first by pollInvite. Stats requests share statsCallback under lock
 * with StatsTimeoutTask. completeStatsRequest, abortStatsRequest and the timeout each take and
 * clear the pending callback under lock, so only the first of them to run invokes it.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.base.locale.LocaleContext;
import com.elvovex.lib.text.StringUtils;
import com.elvovex.lib.base.text.codec.charset.CharsetCodec;
import com.elvovex.lib.base.text.codec.radix.RadixCodec;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.Transfer;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.app.file.FileHandle;
import com.elvovex.lib.boot.app.file.Location;
import com.elvovex.lib.boot.app.online.social.Friend;
import com.elvovex.lib.boot.app.online.social.Invite;
import com.elvovex.lib.boot.app.online.social.SocialPlatform;
import com.elvovex.lib.boot.app.system.Environment;
import com.elvovex.lib.boot.app.system.Storefront;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.schedule.CompositeCompletion;
import com.elvovex.lib.gear.ware.award.Award;
import com.elvovex.lib.gear.ware.award.AwardType;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the Steam integration; subclasses provide the native calls.
 */
public abstract class AbstractSteam implements SocialPlatform {

  // ---------------------
  // CONSTANTS / STATIC METHODS
  // ---------------------
  
  public static final Storefront platform = Storefront.STEAM;
  
  // ---------------------
  // FIELDS
  // ---------------------
  
  // platform specific lock
  final Object lock = new Object();

  // call-back
  Completion statsCallback = null;

  // invites
  private List<Invite> invites = new ArrayList<Invite>(16);
  /**
   * Guards invites, which the constructor, onRichPresenceJoinRequested and pollInvite all touch;
   * lock is separate and, in this code, guards only statsCallback.
   */
  private final Object invitesLock = new Object();
  
  // ---------------------
  // CONSTRUCTORS
  // ---------------------
  
  protected AbstractSteam(String invite) {
    // A launch invite is run through encodeConnect and queued as an already received invite, so
    // the first pollInvite after start returns it.
    if (invite != null) {
      invite = encodeConnect(invite);
      System.out.println("Steam/connect a.k.a. invite=" + invite);
      
      // simulate invite...
      synchronized (invitesLock) {
        invites.add(new Invite(null, null, invite, true));
      }
    }
  }

  // ---------------------
  // PUBLIC/API METHODS
  // ---------------------

  @Override
  public final Storefront getPlatform() {
    return platform;
  }
  
  /**
   * Used only as a label in log messages.
   */
  protected abstract String getTitle();
  
  @Override
  public final LocaleContext getLanguage() {
    String languageName;
    // Without a running session no lookup is done and callers get null.
    if (isRunning()) {
      languageName = getLanguageName();
    } else {
      return null;
    }
    
    LocaleContext locale = null;
    
    // Names are matched after lower-casing, so "Koreana" maps to KOREAN and "SChinese" to
    // CHINESE_SIMPLIFIED; literal-first equals means a null name fails every test and reaches the
    // error branch.
    String language = StringUtils.toLowerCase(languageName);
    if ("english".equals(language)) {
      locale = LocaleContext.ENGLISH;
    } else if ("brazilian".equals(language)) {
      locale = LocaleContext.PORTUGUESE_BRAZIL;
    } else if ("bulgarian".equals(language)) {
      locale = LocaleContext.BULGARIAN;
    } else if ("czech".equals(language)) {
      locale = LocaleContext.CZECH;
    } else if ("danish".equals(language)) {
      locale = LocaleContext.DANISH;
    } else if ("dutch".equals(language)) {
      locale = LocaleContext.DUTCH;
    } else if ("finnish".equals(language)) {
      locale = LocaleContext.FINNISH;
    } else if ("french".equals(language)) {
      locale = LocaleContext.FRENCH;
    } else if ("german".equals(language)) {
      locale = LocaleContext.GERMAN;
    } else if ("greek".equals(language)) {
      locale = LocaleContext.GREEK;
    } else if ("hungarian".equals(language)) {
      locale = LocaleContext.HUNGARIAN;
    } else if ("italian".equals(language)) {
      locale = LocaleContext.ITALIAN;
    } else if ("japanese".equals(language)) {
      locale = LocaleContext.JAPANESE;
    } else if ("koreana".equals(language)) {
      locale = LocaleContext.KOREAN;
    } else if ("norwegian".equals(language)) {
      locale = LocaleContext.NORWEGIAN;
    } else if ("polish".equals(language)) {
      locale = LocaleContext.POLISH;
    } else if ("portuguese".equals(language)) {
      locale = LocaleContext.PORTUGUESE;
    } else if ("romanian".equals(language)) {
      locale = LocaleContext.ROMANIAN;
    } else if ("russian".equals(language)) {
      locale = LocaleContext.RUSSIAN;
    } else if ("schinese".equals(language)) {
      locale = LocaleContext.CHINESE_SIMPLIFIED;
    } else if ("spanish".equals(language)) {
      locale = LocaleContext.SPANISH;
    } else if ("swedish".equals(language)) {
      locale = LocaleContext.SWEDISH;
    } else if ("tchinese".equals(language)) {
      locale = LocaleContext.CHINESE_TRADITIONAL;
    } else if ("thai".equals(language)) {
      locale = LocaleContext.THAI;
    } else if ("turkish".equals(language)) {
      locale = LocaleContext.TURKISH;
    } else if ("arabic".equals(language)) {
      locale = LocaleContext.ARABIC;
    } else if ("ukrainian".equals(language)) {
      locale = LocaleContext.UKRAINIAN;
    } else {
      // An unmapped name is logged as an error and null is returned.
      Log.error("Steam/" + getTitle() + ": Language not defined: \"" + languageName + "\".");
    }
    
    // This is logged on both paths, so an unmapped name shows up with locale null.
    Log.debug("Steam/" + getTitle() + ": Language Default is \"" + languageName + "\" ('" + locale + "').");
      
    return locale;
  }
  
  protected abstract String getLanguageName();

  @Override
  public final void initialize(Object appId) {
    // Everything, including a ClassCastException when appId is not an Integer, is caught and
    // logged, so nothing reaches the caller.
    try {
      Log.info("Initializing Steam/" + getTitle() + "...");
      FileHandle appIdFile = null;
      // Only in the LOCAL_IDE environment is the app id written to steam_appid.txt in
      // Location.LOCAL before initSteam; the file is deleted once initSteam returns.
      if (AppHost.getContext().getSystem().getEnvironment() == Environment.LOCAL_IDE) {
        // only create this file in local IDE env
        appIdFile = AppHost.getFiles().getFile(Location.LOCAL, "steam_appid.txt");
        Transfer.saveText(String.valueOf((Integer)appId), appIdFile);
      }
      
      initSteam((Integer)appId);
      if (appIdFile != null) {
        appIdFile.delete();
      }
    } catch (Throwable e) {
      Log.warn("Steam/" + getTitle() + " (ini): error encountered (appID=" + appId + ").", e);
    }
  } 
  
  protected abstract void initSteam(int appId);
  
  @Override
  public final void processCallbacks() {
    try {
      // Callbacks are pumped only while a session runs, and a throwing hook is logged instead of
      // propagating.
      if (isRunning()) {
        runCallbacks();
      }
    } catch (Throwable e) {
      Log.warn("Steam/" + getTitle() + " (sysExec): error encountered.", e);
    }
  }
  
  protected abstract void runCallbacks();
      
  @Override
  public final void shutdown() {
    try {
      // There is no isRunning() check here, so shutdownSteam is also reached when no session ever
      // started.
      shutdownSteam();
    } catch (Throwable e) {
      Log.warn("Steam/" + getTitle() + " (end): error encountered.", e);
    }
  }
  
  protected abstract void shutdownSteam();

  @Override
  public final String getAppTicket() {
    return null;
  }

  @Override
  public final boolean isOfflineMode() {
    return false;
  }

  @Override
  public final void requestSessionTicket(Callback callback, boolean silent) {
    // The ticket is fetched later by an AuthTicketTask on the scheduler and given to
    // callback.accept. When not running, accept gets a LocalizedException straight away instead,
    // so a receiver sees either a ticket or an exception.
    if (isRunning()) {
      // obtain the ticket in a scheduled task
      AppHost.getContext().schedule(new AuthTicketTask(this, callback));
    } else {
      // FAIL: not initialized!
      callback.accept(new LocalizedException("Steam: cannot sign in/obtain session ticket (not initialized)"));
    }
  }
  
  protected abstract String getSessionTicket();

  @Override
  public final String getUserId() {
    // Returns null without touching the native layer when not running; getPersonaName follows the
    // same rule.
    if (isRunning()) {
      return fetchUserId();
    } else {
      Log.debug("Steam: cannot retrieve user info (not initialized).");
      return null;
    }
  }
  
  protected abstract String fetchUserId();

  @Override
  public final String getPersonaName() {
    if (isRunning()) {
      return fetchPersonaName();
    } else {
      Log.debug("Steam: cannot obtain name (not initialized).");
      return null;
    }
  }
  
  protected abstract String fetchPersonaName();

  // ----
  
  @Override
  public final boolean isInitialized() {
    return isRunning();
  }

  @Override
  public final void showBrowser(String url) {
    // Browser errors are logged, not thrown, and when not running the request is only logged.
    if (isRunning()) {
      try {
        openBrowser(url);
      } catch (Throwable e) {
        Log.warn("Steam/" + getTitle() + " (show browser): error encountered.", e);
      }
    } else {
      Log.debug("Steam: cannot show browser (not initialized).");
    }
  }
  
  protected abstract void openBrowser(String url);
  
  @Override
  public final boolean supportsStats() {
    return true;
  }
  
  @Override
  public final void requestStats(Completion callback) {
    if (isRunning()) {
      synchronized (lock) {
        int requestAgain = 0;
        // Requests are coalesced: the first caller becomes statsCallback and triggers one
        // loadStats plus a timeout, while callers arriving before it resolves are chained into a
        // CompositeCompletion. Example: A arrives, so statsCallback = A and a load starts; then B
        // arrives, so statsCallback = Composite(A, B) and no second load is made.
        if (statsCallback == null) {
          // start this request, also...
          statsCallback = callback;
          requestAgain = 1;
        } else {
          // a request is already in progress...
          // add to the composite of the current
          statsCallback = new CompositeCompletion(statsCallback, callback);
        }
      
        //If statsCallback was NULL and we just set it so, Try prompting an steam request for stats!
        if (requestAgain == 1) {
          Log.debug("Steam: requesting current achievements stats...");

          // on request to prompt a response..
          try {
            // A throwing loadStats is only logged; the timeout is still scheduled, so the pending
            // callback is failed after 8000 ms instead of waiting forever.
            loadStats();
          } catch (Throwable e) {
            Log.warn("Steam/" + getTitle() + " (load stats): error encountered.", e);
          }
        
          // set timeout task of 8 seconds (if offline it can take really long!)
          AppHost.getContext().schedule(new StatsTimeoutTask(this, 8000));
        }
      }
    } else {
      // Only this caller's callback fails; any pending statsCallback is left as it is.
      callback.fail(new LocalizedException("Steam: cannot save stats (not initialized)."));
    }
  }
  
  protected abstract void loadStats();
  
  /**
   * The callback is taken and cleared under lock but invoked outside it, so callback code never
   * runs holding lock, and a requestStats made from inside the callback starts a fresh request.
   */
  protected void abortStatsRequest(String cause) {
    Completion callback;
    synchronized (lock) {
      callback = this.statsCallback;
      this.statsCallback = null;
    }
    if (callback != null) {
      callback.fail(new LocalizedException(cause));
    }
  }
  
  /**
   * Same take-and-clear as abortStatsRequest, but it reports success; if a timeout or abort
   * already cleared the callback, nothing happens.
   */
  protected void completeStatsRequest() {
    //CALLBACK management!!!
    Completion callback;
    synchronized (lock) {
      callback = this.statsCallback;
      this.statsCallback = null;
    }
    if (callback != null) {
      callback.done();
    }
  }
  
  @Override
  public final void saveStats() {
    if (isRunning()) { 
      try {
        Log.debug("Saving Steam-stats...");
        // storeStats failures are logged and swallowed, so callers get no signal of a failed save.
        storeStats();
      } catch (Throwable e) {
        Log.warn("Steam/" + getTitle() + " (save stats): error encountered.", e);
      }
    } else {
      Log.debug("Steam: cannot save stats (not initialized).");
    }
  }

  protected abstract void storeStats();
  
  @Override
  public final boolean isAwardSupported() {
    return true;
  }
  
  @Override
  public final long getAwardSize(Award award) {
    if (isRunning()) {
      String stat = award.getStatName(getPlatform());
      try {
        // Stat names are looked up per storefront, and an award with no Steam stat name yields 0
        // without a native call.
        if (stat == null) return 0;
        return fetchAwardSize(stat, award.getType());
      } catch (Throwable e) {
        Log.debug("Steam/" + getTitle() + " (getStatAwardSize): error encountered for \"" + stat + "\".", e);
      }
    } else {
      Log.error("Steam: cannot retrieve award (not initialized).");
    }
    // 0 is also returned when not running or when fetchAwardSize throws, so a 0 cannot tell an
    // unset award from a failure.
    return 0;
  }
  
  protected abstract long fetchAwardSize(String statName, AwardType info);
  
  @Override
  public final void setAwardSize(Award award, long size) {
    if (isRunning()) {
      String stat = award.getStatName(getPlatform());
      try {
        // Awards without a Steam stat name are skipped silently.
        if (stat != null) {
          storeAwardSize(stat, award.getType(), size);
        }
      } catch (Throwable e) {
        Log.warn("Steam/" + getTitle() + " (setStatAwardSize): error encountered \"" + stat + "\".", e);
      }
    } else {
      Log.debug("Steam: cannot store award (not initialized).");
    }
  }
  
  protected abstract void storeAwardSize(String statName, AwardType info, long size);

  /**
   * Builds the published redirect text: "redirect=" followed by RadixCodec then CharsetCodec
   * applied to the invite. encodeConnect applies the two codecs in the opposite order, and
   * parseRedirect runs it on the text after the prefix.
   */
  final String encodeRedirect(String invite) {
    return "redirect=" + CharsetCodec.convert(RadixCodec.convert(invite));
  }
  
  private String encodeConnect(String invite) {
    return RadixCodec.convert(CharsetCodec.convert(invite));
  }
  
  /**
   * Returns null when the prefix is absent, which onRichPresenceJoinRequested reports as an error.
   */
  private String parseRedirect(String redirect) {    
    // extract REDIRECTION:
    if (redirect.startsWith("redirect=")) {
      return encodeConnect(redirect.substring("redirect=".length()));
    } else {
      return null;
    }
  }
  
  // ---------------------
  // PUBLIC/API METHODS - FRIEND LISTENER
  // ---------------------
  
  @Override
  public final boolean isAvailable() {
    // Both this and isOnline simply mirror isRunning().
    if (isRunning()) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final void putUserStatus(String state, String connect) {
    if (isRunning()) {
      try {
        // The connect string is published in redirect form while the log shows it unencoded, and a
        // null connect is passed through as null. Errors are logged without the exception.
        setRichPresence(state, connect != null ? encodeRedirect(connect) : null);
        Log.info("Steam.putUserStatus: status=" + state + ", " + "connect" + "=" + connect);
      } catch (Throwable e) {
        Log.error("Error during Steam.putUserStatus.");
      }
    }
  }

  @Override
  public final void deleteUserStatus() {
    if (isRunning()) {
      try {
        setRichPresence(null, null);
        Log.info("Steam.delUserStatus: removed status information.");
      } catch (Throwable e) {
        Log.error("Error during Steam.delUserStatus.");
      }
    }
  }
  
  protected abstract void setRichPresence(String state, String redirect);
  
  /**
   * Subclasses call this when a join request arrives: the redirect is parsed back into an invite
   * and queued for pollInvite, and a redirect without the prefix is logged and dropped.
   */
  protected final void onRichPresenceJoinRequested(String state, String message, String redirect) {
    String invite =  parseRedirect(redirect);

    Log.info("Steam/onGameRichPresenceJoinRequested: connect=" + invite);

    if (invite != null) {
      // remember invite for poll (if in game then we may check after in the loop)
      Invite newInvite = new Invite(state, message, invite, true);
      synchronized (invitesLock) {
        invites.add(newInvite);
      }
    } else {
      // log error that "redirect=" was missing
      Log.error("Steam/onGameRichPresenceJoinRequested: redirect \"" + redirect + "\" cannot be parsed (should have started with \"redirect=...\").");
    }
  }
  
  // ---------------------
  // PUBLIC/API METHODS - FRIENDS
  // ---------------------
  
  @Override
  public final boolean isOnline() {
    if (isRunning()) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final Invite pollInvite() {
    if (isRunning()) {
      // remember invite for poll (if in game then we may check after in the loop)
      Invite invite = null;
      synchronized (invitesLock) {
        // remove(0) takes the oldest invite, and null means the queue is empty; invites stay
        // queued while not running.
        if (invites.size() > 0) {
          invite = invites.remove(0);
        }
      }
      return invite;
    } else {
      return null;
    }
  }

  @Override
  public final void sendFriendInvite(Completion callback, Friend friend, String invite) {
    // When not running nothing is scheduled and the callback gets no result from this call.
    // Otherwise FriendInviteTask sends after 1000 ms and checks isRunning() again at that time.
    if (isRunning()) {
      // send after a short delay
      AppHost.getContext().schedule(new FriendInviteTask(this, 1000, friend, invite, callback)); 
    }
  }
  
  protected abstract void sendInvite(Friend friend, String invite);
  
  // ---------------------
  // PUBLIC/API METHODS - AUTH
  // ---------------------
  
  @Override
  public final void requestAuthTicket(Callback callback, boolean silent) {
    // Unlike requestSessionTicket, the native request is made directly on the calling thread with
    // silent passed through; outside a session, callback.accept gets a LocalizedException.
    if (isRunning()) {
      requestAuthTicketNative(callback, silent);
    } else {
      // FAIL: not initialized!
      callback.accept(new LocalizedException("Steam not initialized."));
    }
  }
  
  protected abstract void requestAuthTicketNative(Callback callback, boolean silent);
  
}
