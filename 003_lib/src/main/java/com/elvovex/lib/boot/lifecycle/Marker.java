package com.elvovex.lib.boot.lifecycle;

/**
 * A marker interface is one that does not provide any methods.
 */
public interface Marker
{
}
