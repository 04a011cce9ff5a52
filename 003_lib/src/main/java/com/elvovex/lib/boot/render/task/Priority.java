/*
 * Worker task ranks; worker threads take the highest ordinal first and set their thread priority
 * from it.
 */
package com.elvovex.lib.boot.render.task;

public enum Priority {

  MIN,
  STD,
  MAX

}
