/*
 * Callback interface that receives a single text value through accept.
 */
package com.elvovex.lib.gear.note.factory;

public interface StringListener {

   public void accept(String text);

}
