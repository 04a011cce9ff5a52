package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * An ID for a state that can be used to move
 * the tutorial forward.
 */
public final class Id {
    
  public Id(int id){
    this(id, false);
  }
  
  /**
   * Package code may pass unchecked to allow negative ids, which public callers cannot create.
   */
  Id(int id, boolean unchecked){
    if ((!unchecked) && (id < 0)){
      throw new RuntimeBootException("ID needs to be positive.");
    }
    this.id = id;
  }
    
  @Override
  public int hashCode() {
    return id;
  };
  
  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    } else if (o instanceof Id) {
      return this.id == ((Id)o).id;
    } else {
      return false;
    }
  };

  private final int id;
    
}
