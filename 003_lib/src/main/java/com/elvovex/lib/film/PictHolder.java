/*
 * Gives get and set access to a single Picture2.
 */
package com.elvovex.lib.film;

public interface PictHolder {

  public Picture2 getPict();
  
  public void setPict(Picture2 pict);
  
}
