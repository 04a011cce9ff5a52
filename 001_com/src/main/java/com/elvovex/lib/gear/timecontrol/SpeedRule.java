package com.elvovex.lib.gear.timecontrol;

/** Rules to classify the game speed. */
public abstract class SpeedRule {

  // =======================================================================
  // --- constants ---
  // =======================================================================

  /** Speed for concurrent turn styles. */
  public static final Speed concurrentSpeed = Speed.LIVE_FLASH;
  
  /** Speed for fast concurrent turn styles. */
  public static final Speed concurrentFastSpeed = Speed.LIVE_FLASH;
  
  /** Speed for sequential turn styles. */
  public static final Speed sequentialSpeed = Speed.SLOW;
  
  /** Speed for fast sequential turn styles. */
  public static final Speed sequentialFastSpeed = Speed.SLOW;
  
  /** Speed for real time styles. */
  public static final Speed realtimeSpeed = Speed.LIVE_RAPID;
  
  /** Default speed. */
  public static final Speed defaultSpeed = Speed.SLOW;
  
  // =======================================================================
  // --- constants ---
  // =======================================================================
  
  public static final SpeedRule instance = new DefaultSpeedRule();
 
  // =======================================================================
  // --- construction ---
  // =======================================================================
  
  protected SpeedRule() {
    // implement in subclass
  }
  
  /** Calculates the speed for the given times. */
  public abstract Speed speedFor(long startTimeMS, long ticksTimeMS);

}
