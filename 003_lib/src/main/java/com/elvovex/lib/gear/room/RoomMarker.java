/*
 * Empty package-private class with no fields or methods.
 */
package com.elvovex.lib.gear.room;

class RoomMarker {

}
