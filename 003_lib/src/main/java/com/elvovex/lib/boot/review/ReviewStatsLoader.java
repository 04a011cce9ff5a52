/*
 * Callback for the asynchronous properties load. Success builds ReviewStats from the loaded
 * preferences, and failure is logged and builds them from defaults, so the wrapped callback only
 * ever receives succeed from this class.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

class ReviewStatsLoader extends Callback {

  final ResultHolder result;
  final StoredResource file;
  final Callback callback;
  
  ReviewStatsLoader(ResultHolder result, StoredResource file, Callback callback) {          
    this.result = result;
    this.file = file;
    this.callback = callback;
  }

  public void loadPreferences(TypedProperties preferences) {
    result.value = new ReviewStats(preferences, file);
    callback.succeed(result.value);
  }
  
  @Override
  public void fail(Exception e) {
    Log.error(e, "Error loading preferences for reviews.");
    loadPreferences(null);
  }

  @Override
  public void succeed(Object value) {
    // The loaded value must be TypedProperties or the cast throws; the holder is filled before the
    // callback runs.
    loadPreferences((TypedProperties)value);
  }

}
