/*
 * Counts launches and review prompts and stores them in a properties file. loadStats builds an
 * instance from the stored file, asynchronously through ReviewStatsLoader, or from defaults at
 * once when there is no file. Each construction counts one more execution and schedules a save, so
 * every load writes the updated counts back.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Tracks usage statistics for review requests.
 */
public final class ReviewStats {
  
  private final StoredResource file;

  private final CalendarTime created;
  private final int executions;
  private int nagging;
  
  ReviewStats(TypedProperties preferences, StoredResource file) {
    this.file = file;
    if (preferences != null) {
      this.created = preferences.getValue("stat_created", CalendarTime.currentTime());
      // Each load is one execution: a stored count of 4 becomes 5 and is then saved.
      this.executions = preferences.getInt("stat_execute", 0) + 1;
      this.nagging = preferences.getInt("stat_nagging", 0);
    } else {
      this.created = CalendarTime.currentTime();
      this.executions = 1;
      this.nagging = 0;
    }
    
    // save updates
    BootController.systemInfo.execute(new ReviewStatsTask(this));
  }
  
  public static ResultHolder loadStats(Callback callback) {
    StoredResource file;
    // Without a core storage base there is no file, so stats still work but save does nothing.
    if (CoreStorage.hasBase()) {
      file = CoreStorage.openCoreStore("stat").getStoredChild("review.conf");
    } else {
      file = null;
    }
    return loadStats(callback, file);
  }
  
  public static ResultHolder loadStats(Callback callback, StoredResource file) {
    ResultHolder result = new ResultHolder();
    boolean exists;
    try {
      exists = (file != null && file.exists());
    } catch (Exception e) {
      Log.warn(e, "Error checking for file.");
      exists = false;
    }
    if (exists) {
      TypedProperties.loadAsync(new ReviewStatsLoader(result, file, callback), file);
    } else {
      // Synchronous path: the holder already has its value and the callback has fired before
      // loadStats returns.
      result.value = new ReviewStats(null, file);
      callback.succeed(result.value); 
    }
    return result;
  }

  final void save() {
    if (file != null) {
      try {
        TypedProperties preferences = new TypedProperties(8);
        preferences.setValue("stat_created", created);
        preferences.setInt("stat_execute", executions);
        preferences.setInt("stat_nagging", nagging);
        preferences.store(file);
        
      } catch (Exception e) {
        Log.error(e, "Cannot save \"" + file + "\".");
      }
    }
  }
  
  public CalendarTime getCreated() {
    return created;
  }

  public int getExecuteCount() {
    return executions;
  }
  
  public int getNaggingCount() {
    return nagging;
  }
  
  public void incrementNagging() {
    nagging++;
    save();
  }
  
  public void disableNagging() {
    // Sets the count to Integer.MAX_VALUE; a later incrementNagging wraps it to Integer.MIN_VALUE
    // by int overflow.
    nagging = Integer.MAX_VALUE;
    save();
  }
  
}
