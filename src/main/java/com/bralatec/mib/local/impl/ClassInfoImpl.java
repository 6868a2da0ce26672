package com.bralatec.mib.local.impl;

import com.bralatec.mib.local.interfaces.ClassInfo;

/**
 * An immutable snapshot of a registered class: its name, version and instance count. delete has
 * nothing to free.
 */
public class ClassInfoImpl implements ClassInfo {

    private final String name;
    private final String version;
    private final long count;

    public ClassInfoImpl(String name, String version, long count) {
        this.name = name;
        this.version = version;
        this.count = count;
    }

    public void delete() {
        // do nothing
    }

    @Override
    public String toString() {
        // Formats the class as name(version). A null name or version appears as the text "null".
        return new String(getClassName() + "(" + getClassVersion() + ")");
    }

    /**
     * @return the name of the registered class.
     * @see com.bralatec.mib.local.interfaces.ClassInfo#getClassName()
     */
    public String getClassName() {
        return name;
    }

    /**
     * @return the version of registered class.
     * @see com.bralatec.mib.local.interfaces.ClassInfo#getClassVersion()
     */
    public String getClassVersion() {
        return version;
    }

    /**
     * @return the number of registered instances of the class.
     * @see com.bralatec.mib.local.interfaces.ClassInfo#getInstanceCount()
     */
    public long getInstanceCount() {
        return count;
    }
}
