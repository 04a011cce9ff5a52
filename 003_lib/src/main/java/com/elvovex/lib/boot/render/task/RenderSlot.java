/*
 * Holds one render-pool worker with its start time and sleep delay; finished slots are reused.
 */
package com.elvovex.lib.boot.render.task;

final class RenderSlot {
  
  Worker worker;
  long startTime;
  long delay;

}
