/*
 * Ordered, growable list of HostPort entries backed by an ObjectList. Entries come either from
 * strings, each parsed by HostPort.parse, or from ready HostPort objects. Equality needs the same
 * size and pairwise-equal entries in the same order, and the text form puts one authority per
 * line.
 */
package com.elvovex.lib.boot.net.connect;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;

/**
 * HostPortList that offers a list of hostnames with optional port number.
 */
public final class HostPortList {

    public final static AbstractSerializer serializer = new HostPortListSerializer();

    /**
     * Wraps the given list without copying it, so the caller and this object share later changes.
     */
    private HostPortList(ObjectList list) {
        this.list = list;
    }

    public HostPortList() {
        this(4); // 4 entries
    }

    public HostPortList(int initCapacity) {
        this.list = new ObjectList(initCapacity);
    }

    public HostPortList(String... entries) {
        this((entries != null)?entries.length:4);
        for (int i=0; i<entries.length; i++) {
            this.list.add(HostPort.parse(entries[i]));
        }
    }

    public HostPortList(HostPort... entries) {
        this((entries != null)?entries.length:4);
        for (int i=0; i<entries.length; i++) {
            this.list.add(entries[i]);
        }
    }

    final ObjectList list;

    public HostPort get(int i) {
        return (HostPort)this.list.get(i);
    }
    public int size() {
        return this.list.size();
    }
    public void add(HostPort hostPort) {
        this.list.add(hostPort);
    }

    /**
     * Joins each entry's authority with newlines and no trailing newline, e.g. "a:80\nb:443"; an
     * empty list gives "".
     */
    public String toText() {
        String result = "";
        for (int i=0; i<this.list.size(); i++) {
            if (result.length() > 0) result += '\n';
            result += ((HostPort)this.list.get(i)).getAuthority();
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Summing the entry hashes ignores order while equals is order-sensitive; equal lists
        // still hash alike, which is all the contract requires.
        int result = 0;
        for (int i=0; i<this.list.size(); i++) {
            result += ((HostPort)this.list.get(i)).hashCode();
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (object != null) {
            if (object instanceof HostPortList) {
                HostPortList list = (HostPortList)object;
                if (this.list.size() == list.list.size()) {
                    for (int i=0; i<this.list.size(); i++) {
                        if (!((HostPort)this.list.get(i)).equals(list.list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return this.toText();
    }
}
