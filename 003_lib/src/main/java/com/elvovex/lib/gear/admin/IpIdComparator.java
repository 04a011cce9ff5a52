/*
 * Orders ban entries by host and then by pattern, using natural string order and sorting a null
 * host or pattern after any non-null one.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.account.AccessRule;
import java.util.Comparator;

/**
 * Orders entries by label, then by pattern; missing values sort last.
 */
class IpIdComparator implements Comparator
{

final BanListCallback callback;

IpIdComparator(BanListCallback callback)
{
this.callback = callback;
}

/**
 * Example: hosts "a" and null give -1, so the entry with a host comes first; equal hosts with
 * patterns "x" and null also give -1; two null hosts fall through to the pattern comparison, and a
 * pair with every value null gives 0.
 */
public int compareEntries(AccessRule s1, AccessRule s2) {
if (s1.getHost() != null) {
    if (s2.getHost() != null) {
        if (s1.getHost().equals(s2.getHost())) {
            if (s1.getPattern() != null) {
                if (s2.getPattern() != null) {
                    return s1.getPattern().compareTo(s2.getPattern());
                }
                else {
                    return -1;
                }
            } else if (s2.getPattern() != null) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return s1.getHost().compareTo(s2.getHost());
        }
    } else {
        return -1;
    }
} else if (s2.getHost() != null) {
    return 1;
} else {
    if (s1.getPattern() != null) {
        if (s2.getPattern() != null) {
            return s1.getPattern().compareTo(s2.getPattern());
        }
        return -1;
    }
    else if (s2.getPattern() != null) {
        return 1;
    }
    else {
        return 0;
    }
}
}

@Override
public int compare(Object o1, Object o2) {
return compareEntries((AccessRule)o1, (AccessRule)o2);
}

}
