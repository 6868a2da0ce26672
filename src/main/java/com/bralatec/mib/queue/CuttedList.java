/*
 * Holds at most one CuttedPair per configured type, in the slot given by
 * Configuration.getTypeIndex. addPair stores the first pair for a slot and folds any later pair
 * into it.
 */
package com.bralatec.mib.queue;

import com.bralatec.mib.conf.Configuration;

public class CuttedList {
    private CuttedPair[] pairs = new CuttedPair[Configuration.TYPES.length];

    public CuttedList() {
    }

    public CuttedPair getTypePair(int type) {
        return pairs[Configuration.getTypeIndex(type)];
    }

    boolean exist() {
        return !isEmpty();
    }

    public boolean isEmpty() {
        for (int i=0; i<pairs.length; i++) {
            // A slot counts as empty when it is null or its pair has a zero count, whatever its
            // size.
            if (pairs[i]!=null && !pairs[i].isEmpty())
                return false;
        }
        return true;
    }

    void addList(CuttedList cl) {
        if (cl != null) {
            for (int pos=0; pos<pairs.length; pos++) {
                CuttedPair cp = cl.getTypePair(Configuration.TYPES[pos]);
                if (cp!=null)
                    addPair(cp, cp.getType());
            }
        }
    }

    void addPair(CuttedPair cp, int type) {
        if (cp!=null) {
            int index = Configuration.getTypeIndex(type);
            // The first pair is stored as the same object, so later merges into this slot also
            // change the caller's pair.
            if (pairs[index] == null)
                pairs[index] = cp;
            else
                pairs[index].addCuttedPair(cp);
        }
    }
}
