package com.elvovex.lib.locale.clock;

/**
 * This class represents a time stamp made of the seconds, the micro seconds
 * within the second and a counter used to enumerate events in the same micro
 * second tick.
 */
public final class Timestamp {

  /**
   * Fields are public and mutable so generators can fill them in place.
   */
  public long seconds;
  public long micros;
  public long counter;

}
