package com.elvovex.lib.ids;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * This class generates 30 bit IDs that are locally unique (LUIDs).
 */
@Deprecated
public final class IdGenerator {

  /** Our serializer. */
  public static final AbstractSerializer serializer = new IdGeneratorSerializer();
  
  
  public static IdGenerator create() {
    IdGenerator created = new IdGenerator();
    // Starting at 1 means 0 is never handed out by a fresh generator.
    created.counter = 1; // we start at 1.
    return created;
  }
  
  /** Counter internally containing the current ID. */
  int counter;

  
  /** Constructor for serializer, only. */
  IdGenerator() {
    // nothing to do.
  }
  
  /**
   * Returns the current LUID.
   */
  public ByteValue getCurrent() {
    return ByteValue.of(counter);
  }

  /**
   * Resets the current LUID.
   * Note that this method does not synchronize itself.
   * @param luid the LUID.
   */
  public void setCurrent(ByteValue luid) {
    // Not synchronized and throws NullPointerException on a null luid.
    this.counter = luid.getValue();
  }
  
  /**
   * Returns the next ID from this ID generator. This is a counter and is incremented by one at every call.
   * @return the new ID.
   */
  public ByteValue next() {
    // Delegates to the synchronized nextIndex, so concurrent callers get distinct IDs.
    return nextIndex(1, 0);
  }
  
  /**
   * Returns the next ID from this ID generator congruent to a given index and count pair.
   * This is a counter and is continued from the last returned LUID.
   * @param count the count value, needs to be a positive non-zero value.
   * @param index the index value up to count minus one.
   * @return the new ID.
   */
  public synchronized ByteValue nextIndex(int count, int index) {
    // A negative index is not rejected here.
    if (count < 1 || index >= count) {
      throw new IllegalArgumentException("Illegal count or index value (index=" + index + ", count=" + count + ").");
    }

    // set counter to closest next valid value with the given index and count pair.
    int remainder = counter % count;
    // This rounds the counter up to the next value whose remainder is index. For example, counter
    // 7 with count 3 and index 2 has remainder 1 and goes up to 8. Counter 8 with count 3 and
    // index 0 has remainder 2 and goes up by 1 to 9.
    if (remainder == index) {
      // count/index already correct, do nothing.
    } else if (remainder < index) {
      // increate accordingly. 
      counter = counter + (index - remainder);
    } else {
      // remainder > index, increase to next cycle.
      counter = counter + (count - (remainder - index));
    }
    
    // we maintain a limit below 2^30.
    if (counter < 0 || counter > 1073741823) {
      // The counter has already been advanced when this throws, so the next call starts from the
      // rejected value.
      throw new RuntimeBootException("LUID is too large (or negative): " + counter);
    }
    
    // Returns the aligned value, then advances past it, so the same ID is never returned twice.
    return ByteValue.of(counter++);
  }
  
  /**
   * Registers the given LUID as used so the current LUID is increased if necessary to avoid reusing it.
   */
  public synchronized void reserve(ByteValue luid) {
    // A null luid is ignored. Values below the counter leave it unchanged.
    if (luid != null) {
      int value = luid.getValue();
      if (value >= counter) {
        counter = value + 1;
      }
    }
  }

  /**
   * Returns the ID handed out last (the one before the next).
   */
  public ByteValue getLast() {
    return ByteValue.of(counter - 1);
  }
}
