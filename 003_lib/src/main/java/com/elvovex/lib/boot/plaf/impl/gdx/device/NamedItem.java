/*
 * Audio handle whose name is the string passed to the constructor, fixed from then on.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.elvovex.lib.boot.audio.AbstractHandle;

/**
 * A simple named item.
 */
public final class NamedItem extends AbstractHandle {

  private final String name;

  public NamedItem(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

}
