/*
 * Final holder class that declares no constants or other members.
 */
package com.elvovex.lib.gear.room;

public final class RoomConstants {

}
