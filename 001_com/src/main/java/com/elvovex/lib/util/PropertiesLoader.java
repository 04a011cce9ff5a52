/*
 * Acts as a result handler that turns loaded data into Properties and reports to a callback. The
 * text is parsed with Properties.fromText and passed to onResult. Any exception is wrapped in an
 * IoException naming the resource and passed to onError, so both fields must be set before handle
 * runs.
 */
package com.elvovex.lib.util;

import com.elvovex.lib.boot.core.exec.Executor;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.common.data.io.LoadResult;
import com.elvovex.lib.common.data.io.ResultHandler;

/**
 * Loads the Properties.
 */
final class PropertiesLoader implements ResultHandler {

  Callback listener;
  Executor resource;
  
  public void load(final LoadResult result) {
    try {
      // read in, create string and parse properties:
      final String text = result.getData().toString();
      this.listener.onResult(Properties.fromText(text));
      
    } catch (Exception e) {
      // problems loading:
      this.listener.onError(new IoException(e, "Error loading " + this.resource.toString()));
    }
  }

  @Override
  public void handle(final Object result) {
    // This cast sits outside load's try block, so a result that is not a LoadResult throws here
    // instead of reaching onError.
    this.load((LoadResult) result);
  }
  
}
