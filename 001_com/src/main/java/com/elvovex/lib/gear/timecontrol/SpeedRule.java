package com.elvovex.lib.gear.timecontrol;
import com.elvovex.lib.gear.clock.model.TimeControl;

/** Rules to classify the game speed. */
public abstract class SpeedRule {

  // =======================================================================
  // --- constants ---
  // =======================================================================

  /** TimeControl for concurrent turn styles. */
  public static final TimeControl concurrentSpeed = TimeControl.LIVE_FLASH;
  
  /** TimeControl for fast concurrent turn styles. */
  public static final TimeControl concurrentFastSpeed = TimeControl.LIVE_FLASH;
  
  /** TimeControl for sequential turn styles. */
  public static final TimeControl sequentialSpeed = TimeControl.SLOW;
  
  /** TimeControl for fast sequential turn styles. */
  public static final TimeControl sequentialFastSpeed = TimeControl.SLOW;
  
  /** TimeControl for real time styles. */
  public static final TimeControl realtimeSpeed = TimeControl.LIVE_RAPID;
  
  /** Default speed. */
  public static final TimeControl defaultSpeed = TimeControl.SLOW;
  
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
  public abstract TimeControl speedFor(long startTimeMS, long ticksTimeMS);

}
