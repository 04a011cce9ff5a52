package com.elvovex.lib.gear.ware.data;

/**
 * Basically tagging interface for all supported record types (e.g. NamedReference, Flag, Table, ...).
 */
public interface Record {
}
