/*
 * Writes and reads a MapSettings record as a flat run of primitives with no field names or
 * lengths, so reading works only when it uses exactly the same types in exactly the same order as
 * writing. writeState always emits the full current layout. readState takes the version from
 * AbstractSerializer; for each field group tied to a version, it either reads the stored values or
 * assigns fixed constants without consuming any input. The level array comes right after the
 * second setting, and both sides size it from EnhanceLevel.getAll().
 */
package com.brineno.app.map;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.component.enums.EnhanceLevel;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class StateSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        // Reported to AbstractSerializer as the bit count for the version passed to readData.
        return 8;
    }

    /**
     * Every field is written unconditionally. Each writeAltValue call with a version number is
     * followed later by a writeAltValue(1), and the version-tagged fields sit between the two.
     * Adding a field means adding the write here and the matching read at the same position in
     * readState.
     */
    protected void writeState(OpWriter t, MapSettings s) throws IoException {
        t.writeInt(s.setting1);
        t.writeInt(s.setting2);
        // No length is written, so the count from EnhanceLevel.getAll() is the only bound on both
        // sides. levelValues must hold at least that many entries, or this throws
        // ArrayIndexOutOfBoundsException. If that count changes, every later field shifts for data
        // written under the old count.
        for (int i = 0; i < EnhanceLevel.getAll().length; i++) {
            t.writeInt(s.levelValues[i]);
        }
        t.writeInt(s.setting3);
        t.writeInt(s.setting4);
        t.writeInt(s.setting5);
        t.writeInt(s.setting6);
        t.writeInt(s.setting7);
        t.writeInt(s.setting8);
        t.writeInt(s.setting9);
        t.writeInt(s.setting10);
        t.writeInt(s.setting11);
        t.writeInt(s.setting12);
        t.writeInt(s.setting13);
        t.writeInt(s.setting14);
        t.writeInt(s.setting15);
        t.writeInt(s.setting16);
        t.writeInt(s.setting17);
        t.writeInt(s.setting18);
        t.writeInt(s.setting19);
        t.writeInt(s.setting20);
        t.writeInt(s.setting21);
        t.writeInt(s.setting22);
        t.writeInt(s.setting23);
        // The number passed here matches the threshold readState checks before reading setting24
        // and setting25.
        t.writeAltValue(5); // version 5 added:
        t.writeInt(s.setting24);
        t.writeInt(s.setting25);
        t.writeAltValue(1);
        t.writeInt(s.setting26);
        t.writeInt(s.setting27);
        t.writeInt(s.setting28);
        t.writeInt(s.setting29);
        t.writeInt(s.setting30);
        t.writeInt(s.setting31);
        t.writeAltValue(6); // version 6 added:
        t.writeInt(s.setting32);
        t.writeInt(s.setting33);
        t.writeInt(s.setting34);
        t.writeInt(s.setting35);
        t.writeAltValue(1);
        // setting36 is the only long in the layout, so readState must use readLong at the same
        // position or every later value comes from the wrong bytes.
        t.writeLong(s.setting36);
        t.writeInt(s.setting37);
        t.writeInt(s.setting38);
        t.writeInt(s.setting39);
        t.writeInt(s.setting40);
        t.writeInt(s.setting41);
        t.writeInt(s.setting42);
        t.writeInt(s.setting43);
        // setting44 is the only boolean, and it is paired with readBoolean on the read side.
        t.writeBoolean(s.setting44);
        t.writeInt(s.setting45);
        t.writeInt(s.setting46);
        t.writeInt(s.setting47);
        t.writeInt(s.setting48);
        t.writeInt(s.setting49);
        t.writeInt(s.setting50);
        t.writeInt(s.setting51);
        t.writeInt(s.setting52);
        t.writeInt(s.setting53);
        t.writeInt(s.setting54);
        t.writeInt(s.setting55);
        t.writeAltValue(7); // version 7 added:
        t.writeInt(s.setting56);
        t.writeInt(s.setting57);
        t.writeInt(s.setting58);
        t.writeAltValue(1);
        t.writeInt(s.setting59);
        t.writeInt(s.setting60);
        // The version 3 field comes after version 7 fields, so version numbers are not in
        // ascending order along the stream; a field's position, not its version, fixes where it
        // goes.
        t.writeAltValue(3); // version 3 added:
        t.writeInt(s.setting61);
        t.writeAltValue(1);
        t.writeInt(s.setting62);
        t.writeAltValue(7); // version 7 added:
        t.writeInt(s.setting63);
        t.writeAltValue(1);
        t.writeInt(s.setting64);
        t.writeInt(s.setting65);
        t.writeInt(s.setting66);
        t.writeInt(s.setting67);
        t.writeInt(s.setting68);
        t.writeInt(s.setting69);
        t.writeInt(s.setting70);
        t.writeInt(s.setting71);
        t.writeInt(s.setting72);
        t.writeInt(s.setting73);
        t.writeInt(s.setting74);
        t.writeInt(s.setting75);
        t.writeInt(s.setting76);
        t.writeInt(s.setting77);
        t.writeInt(s.setting78);
        t.writeInt(s.setting79);
        t.writeAltValue(4); // version 4 added:
        t.writeInt(s.setting80);
        t.writeAltValue(1);
        t.writeInt(s.setting81);
        t.writeInt(s.setting82);
        t.writeInt(s.setting83);
        t.writeInt(s.setting84);
        t.writeInt(s.setting85);
        t.writeInt(s.setting86);
        t.writeInt(s.setting87);
        t.writeInt(s.setting88);
        t.writeInt(s.setting89);
        t.writeInt(s.setting90);
        t.writeAltValue(5); // version 5 added:
        t.writeInt(s.setting91);
        t.writeInt(s.setting92);
        t.writeInt(s.setting93);
        t.writeInt(s.setting94);
        t.writeInt(s.setting95);
        t.writeAltValue(1);
        t.writeInt(s.setting96);
        t.writeInt(s.setting97);
        t.writeInt(s.setting98);
        t.writeInt(s.setting99);
        t.writeInt(s.setting100);
        t.writeInt(s.setting101);
        t.writeInt(s.setting102);
        t.writeInt(s.setting103);
        t.writeAltValue(2); // version 2 added:
        t.writeInt(s.setting104);
        t.writeAltValue(1);
        t.writeInt(s.setting105);
        t.writeInt(s.setting106);
        t.writeInt(s.setting107);
        t.writeInt(s.setting108);
        t.writeInt(s.setting109);
        t.writeInt(s.setting110);
        t.writeInt(s.setting111);
        t.writeInt(s.setting112);
        t.writeInt(s.setting113);
        t.writeInt(s.setting114);
        t.writeInt(s.setting115);
        t.writeInt(s.setting116);
        t.writeInt(s.setting117);
        t.writeInt(s.setting118);
        t.writeInt(s.setting119);
        t.writeInt(s.setting120);
        t.writeInt(s.setting121);
        t.writeInt(s.setting122);
        t.writeInt(s.setting123);
        t.writeInt(s.setting124);
        t.writeInt(s.setting125);
        t.writeInt(s.setting126);
        t.writeInt(s.setting127);
        t.writeInt(s.setting128);
        t.writeInt(s.setting129);
        t.writeInt(s.setting130);
        t.writeInt(s.setting131);
        t.writeInt(s.setting132);
        t.writeInt(s.setting133);
        t.writeInt(s.setting134);
        t.writeInt(s.setting135);
        t.writeInt(s.setting136);
        t.writeInt(s.setting137);
        t.writeInt(s.setting138);
        t.writeInt(s.setting139);
        t.writeInt(s.setting140);
        t.writeInt(s.setting141);
        t.writeInt(s.setting142);
        t.writeInt(s.setting143);
        t.writeInt(s.setting144);
        t.writeInt(s.setting145);
        t.writeInt(s.setting146);
        t.writeInt(s.setting147);
        t.writeInt(s.setting148);
        t.writeInt(s.setting149);
        t.writeInt(s.setting150);
        t.writeInt(s.setting151);
        t.writeInt(s.setting152);
        t.writeInt(s.setting153);
        t.writeInt(s.setting154);
        t.writeInt(s.setting155);
        t.writeInt(s.setting156);
        t.writeInt(s.setting157);
        t.writeInt(s.setting158);
        t.writeInt(s.setting159);
        t.writeInt(s.setting160);
        // setting161 and setting162 are floats among the ints, as are setting170 and setting171
        // further on; their reads must stay readFloat.
        t.writeFloat(s.setting161);
        t.writeFloat(s.setting162);
        t.writeInt(s.setting163);
        t.writeInt(s.setting164);
        t.writeInt(s.setting165);
        t.writeInt(s.setting166);
        t.writeInt(s.setting167);
        t.writeInt(s.setting168);
        t.writeInt(s.setting169);
        t.writeFloat(s.setting170);
        t.writeFloat(s.setting171);
        // setting172 and setting173 end the record, and readState ends with the same two ints, so
        // any field appended here needs a read appended there.
        t.writeInt(s.setting172);
        t.writeInt(s.setting173);
    }

    /**
     * Builds a new MapSettings field by field in write order. Each version check either reads the
     * group or assigns constants, and data at version 8 or above reads every group. Example with
     * version 6: setting24 to setting35 are read; setting56 to setting58 get -1, -1 and -2;
     * setting60 is read and then set to -6; setting61 is read; setting63 gets -10 with nothing
     * consumed; setting80, setting91 to setting95 and setting104 are read.
     */
    protected MapSettings readState(OpReader t, int version) throws IoException {
        MapSettings s = new MapSettings();

        s.setting1 = t.readInt();
        s.setting2 = t.readInt();
        // The array is allocated at the current count and filled in index order, matching the
        // write loop.
        s.levelValues = new int[EnhanceLevel.getAll().length];
        for (int i = 0; i < EnhanceLevel.getAll().length; i++) {
            s.levelValues[i] = t.readInt();
        }
        s.setting3 = t.readInt();
        s.setting4 = t.readInt();
        s.setting5 = t.readInt();
        s.setting6 = t.readInt();
        s.setting7 = t.readInt();
        s.setting8 = t.readInt();
        s.setting9 = t.readInt();
        s.setting10 = t.readInt();
        s.setting11 = t.readInt();
        s.setting12 = t.readInt();
        s.setting13 = t.readInt();
        s.setting14 = t.readInt();
        s.setting15 = t.readInt();
        s.setting16 = t.readInt();
        s.setting17 = t.readInt();
        s.setting18 = t.readInt();
        s.setting19 = t.readInt();
        s.setting20 = t.readInt();
        s.setting21 = t.readInt();
        s.setting22 = t.readInt();
        s.setting23 = t.readInt();
        // version 5 properties
        if (version >= 5) {
            s.setting24 = t.readInt();
            s.setting25 = t.readInt();
        } else {
            // With version 4 or lower, nothing is consumed here, so the next readInt fills
            // setting26.
            s.setting24 = 25;
            s.setting25 = 25;
        }
        s.setting26 = t.readInt();
        s.setting27 = t.readInt();
        s.setting28 = t.readInt();
        s.setting29 = t.readInt();
        s.setting30 = t.readInt();
        s.setting31 = t.readInt();
        // version 6 properties
        if (version >= 6) {
            s.setting32 = t.readInt();
            s.setting33 = t.readInt();
            s.setting34 = t.readInt();
            s.setting35 = t.readInt();
        } else {
            // Data older than version 6 gets 500, 50, 50 and 10 for these four fields.
            s.setting32 = 500;
            s.setting33 = 50;
            s.setting34 = 50;
            s.setting35 = 10;
        }
        s.setting36 = t.readLong();
        s.setting37 = t.readInt();
        s.setting38 = t.readInt();
        s.setting39 = t.readInt();
        s.setting40 = t.readInt();
        s.setting41 = t.readInt();
        s.setting42 = t.readInt();
        s.setting43 = t.readInt();
        s.setting44 = t.readBoolean();
        s.setting45 = t.readInt();
        s.setting46 = t.readInt();
        s.setting47 = t.readInt();
        s.setting48 = t.readInt();
        s.setting49 = t.readInt();
        s.setting50 = t.readInt();
        s.setting51 = t.readInt();
        s.setting52 = t.readInt();
        s.setting53 = t.readInt();
        s.setting54 = t.readInt();
        s.setting55 = t.readInt();
        // version 7 properties
        if (version >= 7) {
            s.setting56 = t.readInt();
            s.setting57 = t.readInt();
            s.setting58 = t.readInt();
        } else {
            // Data older than version 7 gets -1, -1 and -2 here without reading.
            s.setting56 = -1;
            s.setting57 = -1;
            s.setting58 = -2;
        }
        s.setting59 = t.readInt();
        // version 8 properties
        if (version >= 8) {
            s.setting60 = t.readInt();
        } else {
            // Older data still holds an int at this position, so it is read to keep the stream
            // aligned and then replaced by -6. Dropping the read would shift every later field by
            // one int.
            s.setting60 = t.readInt();
            s.setting60 = -6;
        }
        // version 3 properties
        if (version >= 3) {
            s.setting61 = t.readInt();
        } else {
            // Only data from before version 3 lacks this int, and it gets -10.
            s.setting61 = -10;
        }
        s.setting62 = t.readInt();
        // version 8 properties
        if (version >= 8) {
            // Version 8 or later keeps the stored value. Version 7 reads the int but replaces it
            // with -10. Earlier data has no int here and also gets -10.
            s.setting63 = t.readInt();
        } else {
            // version 7 properties
            if (version >= 7) {
                s.setting63 = t.readInt();
                s.setting63 = -10;
            } else {
                s.setting63 = -10;
            }
        }
        s.setting64 = t.readInt();
        s.setting65 = t.readInt();
        s.setting66 = t.readInt();
        s.setting67 = t.readInt();
        s.setting68 = t.readInt();
        s.setting69 = t.readInt();
        s.setting70 = t.readInt();
        s.setting71 = t.readInt();
        s.setting72 = t.readInt();
        s.setting73 = t.readInt();
        s.setting74 = t.readInt();
        s.setting75 = t.readInt();
        s.setting76 = t.readInt();
        s.setting77 = t.readInt();
        s.setting78 = t.readInt();
        s.setting79 = t.readInt();
        // version 4 properties
        if (version >= 4) {
            s.setting80 = t.readInt();
        } else {
            // Data from before version 4 has no int here and gets -40.
            s.setting80 = -40;
        }
        s.setting81 = t.readInt();
        s.setting82 = t.readInt();
        s.setting83 = t.readInt();
        s.setting84 = t.readInt();
        s.setting85 = t.readInt();
        s.setting86 = t.readInt();
        s.setting87 = t.readInt();
        s.setting88 = t.readInt();
        s.setting89 = t.readInt();
        s.setting90 = t.readInt();
        // version 5 properties
        if (version >= 5) {
            s.setting91 = t.readInt();
            s.setting92 = t.readInt();
            s.setting93 = t.readInt();
            s.setting94 = t.readInt();
            s.setting95 = t.readInt();
        } else {
            // Data from before version 5 gets these five constants with nothing consumed.
            s.setting91 = -10;
            s.setting92 = -2;
            s.setting93 = -2;
            s.setting94 = -10;
            s.setting95 = -20;
        }
        s.setting96 = t.readInt();
        s.setting97 = t.readInt();
        s.setting98 = t.readInt();
        s.setting99 = t.readInt();
        s.setting100 = t.readInt();
        s.setting101 = t.readInt();
        s.setting102 = t.readInt();
        s.setting103 = t.readInt();
        // version 2 properties
        if (version >= 2) {
            s.setting104 = t.readInt();
        } else {
            // Only data from before version 2 lacks this int, and it gets -13.
            s.setting104 = -13;
        }
        s.setting105 = t.readInt();
        s.setting106 = t.readInt();
        s.setting107 = t.readInt();
        s.setting108 = t.readInt();
        s.setting109 = t.readInt();
        s.setting110 = t.readInt();
        s.setting111 = t.readInt();
        s.setting112 = t.readInt();
        s.setting113 = t.readInt();
        s.setting114 = t.readInt();
        s.setting115 = t.readInt();
        s.setting116 = t.readInt();
        s.setting117 = t.readInt();
        s.setting118 = t.readInt();
        s.setting119 = t.readInt();
        s.setting120 = t.readInt();
        s.setting121 = t.readInt();
        s.setting122 = t.readInt();
        s.setting123 = t.readInt();
        s.setting124 = t.readInt();
        s.setting125 = t.readInt();
        s.setting126 = t.readInt();
        s.setting127 = t.readInt();
        s.setting128 = t.readInt();
        s.setting129 = t.readInt();
        s.setting130 = t.readInt();
        s.setting131 = t.readInt();
        s.setting132 = t.readInt();
        s.setting133 = t.readInt();
        s.setting134 = t.readInt();
        s.setting135 = t.readInt();
        s.setting136 = t.readInt();
        s.setting137 = t.readInt();
        s.setting138 = t.readInt();
        s.setting139 = t.readInt();
        s.setting140 = t.readInt();
        s.setting141 = t.readInt();
        s.setting142 = t.readInt();
        s.setting143 = t.readInt();
        s.setting144 = t.readInt();
        s.setting145 = t.readInt();
        s.setting146 = t.readInt();
        s.setting147 = t.readInt();
        s.setting148 = t.readInt();
        s.setting149 = t.readInt();
        s.setting150 = t.readInt();
        s.setting151 = t.readInt();
        s.setting152 = t.readInt();
        s.setting153 = t.readInt();
        s.setting154 = t.readInt();
        s.setting155 = t.readInt();
        s.setting156 = t.readInt();
        s.setting157 = t.readInt();
        s.setting158 = t.readInt();
        s.setting159 = t.readInt();
        s.setting160 = t.readInt();
        // These two reads and the two at setting170 and setting171 must be readFloat to match the
        // writeFloat calls in writeState.
        s.setting161 = t.readFloat();
        s.setting162 = t.readFloat();
        s.setting163 = t.readInt();
        s.setting164 = t.readInt();
        s.setting165 = t.readInt();
        s.setting166 = t.readInt();
        s.setting167 = t.readInt();
        s.setting168 = t.readInt();
        s.setting169 = t.readInt();
        s.setting170 = t.readFloat();
        s.setting171 = t.readFloat();
        s.setting172 = t.readInt();
        s.setting173 = t.readInt();

        return s;
    }

    @Override
    protected Object readBody(OpReader t, int version) throws IoException {
        // Delegates with the version supplied by AbstractSerializer.
        return readState(t, version);
    }

    @Override
    protected void writeBody(OpWriter t, Object s) throws IoException {
        // The cast runs before any write, so a body that is not a MapSettings throws
        // ClassCastException and leaves the stream untouched.
        writeState(t, (MapSettings) s);
    }
}
