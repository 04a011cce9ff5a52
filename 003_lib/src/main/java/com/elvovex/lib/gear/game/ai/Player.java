package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.math.Hash;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.profile.model.Gender;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

/**
 * A player used in a game.
 */
public final class Player {

  //
  // properties
  //

  public static final AbstractSerializer serializer = new PlayerSerializer2();
  
  String name = null;
  CalendarTime badge = null;
  Gender rating = null;
  Picture2 resource = null;
  
  //
  // static
  //
  
  public static Player defaultPlayer() {
    return playerAt(0);
  }
  
  /**
   * Returns the game player at the given index.
   */
  public static Player playerAt(int index) {
    // Fallback order for a name: the session account (index 0 only), the session callback, the
    // account name, the store name, the app name, then a fixed text.
    Session session = GameClient.getGame();
    
    String name = null;
    CalendarTime badge = null;
    Gender rating = null; 
    Picture2 resource = null;
    
    // get name from current session?
    if (session != null) {
      // Only index 0 is the local account; badge and rating come from it and stay null for every
      // other source.
      if (index == 0) {
        Account account = session.getManager().getHost().getLogon();
        if (account != null) {
          name = account.getAlias();
          badge = account.getRegion();
          rating = account.getIcon();
        }
      }
      
      // from callback?
      if (name == null) {
        // Reached when no account name was found, so a callback player replaces the built one
        // entirely.
        Player player = session.getCallback().getRecordAt(index);
        if (player != null) {
          return player;
        }
      }
    }
    
    // backup strategy
    if (index == 0) {
      // get name from account
      if (name == null && session != null) {
        name = session.getCallback().getUserName();
      }
      
      // get name from store service if available.
      if (name == null) {
        StoreService store = BootController.displayFacade.getStoreService(); 
        if (store != null) {
          name = store.getStoreName();
        } 
      }
      
      // get the app name
      if (name == null) {
        name = BootController.systemInfo.getBuildConfig().getAppName();
      }
    }
    
    // last backup
    if (name == null) {
      if (index == 0) {
        // The fixed names hold i18n keys; format and toString translate them when shown.
        name = "Player[i18n]: Player";
      } else {
        // Numbering shown to users starts at 1, so index 1 reads "Player 2".
        name = Messages.formatMessage("PlayerX[i18n]: Player {0}", String.valueOf(index + 1));
      }
    }
    
    // create player
    return newPlayer(name, badge, rating, resource);
  }
  
  /**
   * Fields are stored as given; any of them may be null.
   */
  public static Player newPlayer(String name, CalendarTime badge, Gender rating, Picture2 resource) {
    Player player = new Player();
    player.name = name;
    player.badge = badge;
    player.rating = rating;
    player.resource = resource;
    return player;
  }
  
  //
  // constructors
  //
  
  Player() {
  }
  
  //
  // getters
  //
  
  public String getName() {
    return name;
  }
  
  public CalendarTime getBadge() {
    return badge;
  }
  
  public Gender getRating() {
    return rating;
  }

  public Picture2 getResource() {
    return resource;
  }
  
  //
  // methods
  //
  
  @Override
  public int hashCode() {
    // Only the name is hashed, which stays consistent with equals since equal players share a
    // name.
    return Hash.hashString(name);
  }
  
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Player) {
      Player other = (Player)obj;
      // The picture is compared by identity, the other fields by value.
      return ArrayUtil.equalsNullSafe(name, other.name) && ArrayUtil.equalsNullSafe(badge, other.badge) && ArrayUtil.equalsNullSafe(rating, other.rating) && (resource == other.resource);
    } else {
      return false;
    }
  }
  
  /**
   * Formats the text for e.g. displaying, using the provided locale for translation.
   */
  public String format(Locale locale) {
    return Messages.translateIn(locale, name);
  }
  
  /**
   * Formats the text for e.g. displaying, using our default locale for translation.
   */
  @Override
  public String toString() {
    return format(Locale.getDefault());
  }
  
}
