package com.elvovex.lib.locale.clock;

/**
 * This abstract implementation helps implementing classic generators by ensuring they are synchronized and increasing without
 * collisions. Implementing classes need to implement the `fill` method which provides the current time; next then corrects
 * the result so no timestamp is returned twice.
 */
public abstract class AbstractTimestampGenerator implements TimestampGenerator {
  
  /**
   * The smallest long lets the first filled stamp pass the ordering checks unchanged.
   */
  private long lastSeconds = Long.MIN_VALUE;
  private long lastMicros;
  private long lastCounter;

  /**
   * Once the counter reaches this value, the micros move up one tick and the counter restarts at
   * 0.
   */
  private final long counterLimit;
  /**
   * Micros are rounded up to a multiple of this; a value of 0 would make the modulo throw.
   */
  private final long microsPerTick;
  
  /**
   * @param counterLimit the value at which the micro seconds are increased and the counter reset
   * @param microsPerTick reduces the micro precision to the given number at which time it is increased by "1"
   * (default 1, possible values 10, 100, 1K, 10K, ...) 
   */
  protected AbstractTimestampGenerator(long counterLimit, long microsPerTick) {
    // set values
    this.counterLimit = counterLimit;
    this.microsPerTick = microsPerTick;
  }
  
  /**
   * This method must be implemented by children and fill in the current date time. It is called from the
   * synchronized next method, which afterwards corrects the values to not produce duplicates.
   */
  protected abstract void fill(Timestamp stamp);
  
  /**
   * Synchronized so the comparison with and update of the last values happen as one step per call.
   */
  @Override
  public final synchronized void next(Timestamp stamp) {
    // fill in the current time
    fill(stamp);
    
    // prüfe ob aktuelle Zeitangaben größer als die bereits verwendeten sind
    // und ersetze den CurrentTimestamp ansonsten
    if (stamp.seconds < lastSeconds) {
      // When the time went backwards, the previous time is reused with the next counter value, so
      // stamps never decrease.
      stamp.seconds = lastSeconds;
      stamp.micros = lastMicros;
      stamp.counter = lastCounter + 1L;
    }
    else if (stamp.seconds == lastSeconds) {  // Sekunden sind 'gleich'
      if (stamp.micros < lastMicros) {
        stamp.micros = lastMicros;
        stamp.counter = lastCounter + 1L;
      }
      else if (stamp.micros == lastMicros) {  // Sekunden und Mikrosekunden sind 'gleich'
        if (stamp.counter <= lastCounter) {
          stamp.counter = lastCounter + 1L;
        }
      }
    }
    
    // Korrigiere Mikrosekundenanzahl
    if (stamp.micros % microsPerTick != 0L) {  //Falls der Rest von (micros / microsPerTick) != 0 ist    
      // Rounds up to the next tick. With microsPerTick 100, 1234 becomes 1334 and then 1300.
      stamp.micros += microsPerTick;  //Setze *micros* um 'microsPerTick' Mikrosekunden höher
      stamp.micros -= (stamp.micros % microsPerTick);  //damit auch die Reste unterhalb eines Ticks abgeschnitten werden
      // Carries full seconds. With microsPerTick 100, 999950 becomes 1000000, giving seconds + 1
      // and micros 0.
      if (stamp.micros > 999999L) {  //falls über eine Sekunde erreicht wurde
        stamp.seconds += (stamp.micros / 1000000L);
        stamp.micros %= 1000000L;
      }
      // A fresh tick is above the last stamp, so the counter can restart.
      stamp.counter = 0L;  //Setze den Zähler auf 0 um Kollisionen zu verhindern
    }

    // setze Mikrosekunden erneut, falls der Zähler zu hoch wurde
    if (stamp.counter >= counterLimit) {  //Falls der Zähler zu hoch wurde
      // Moving up a tick keeps the stamp above the last one after the counter reset.
      stamp.micros += microsPerTick;  //Setze *micros* einen Tick höher
      if (stamp.micros > 999999L) {  //Falls über eine Sekunde erreicht wurde
        stamp.seconds += (stamp.micros / 1000000L);
        stamp.micros %= 1000000L;
      }
      //Setze den Zähler auf 0 zurück, um Kollisionen möglichst zu verhindern
      stamp.counter = 0L;
    }
    
    // update last values
    lastSeconds = stamp.seconds;
    // These become the floor the next stamp is compared against.
    lastMicros = stamp.micros;
    lastCounter = stamp.counter;
  }

}
