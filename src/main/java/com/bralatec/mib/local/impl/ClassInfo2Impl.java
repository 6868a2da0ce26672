package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.local.interfaces.ClassInfo2;

/**
 * Class information extended with the owning application's name, version and descriptor. All
 * fields are fixed at construction.
 */
public class ClassInfo2Impl extends ClassInfoImpl implements ClassInfo2 {

    private final String appName;
    private final String appVersion;
    private final ClassDescriptor appDescriptor;    


    public ClassInfo2Impl(String appName, String appVersion, ClassDescriptor appDescriptor, String className, String classVersion, long count) {
        super(className, classVersion, count);
        this.appName = appName;
        this.appVersion = appVersion;
        this.appDescriptor = appDescriptor;
    }

    /**
     * @return the name of registered application class belongs to.
     * @see com.bralatec.mib.local.interfaces.ClassInfo2#getAppName()
     */
    public String getAppName() {
        return appName;
    }

    /**
     * @return the version of registered application class belongs to.
     * @see com.bralatec.mib.local.interfaces.ClassInfo2#getAppVersion()
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * @return the application descriptor of the registered application class belongs to.
     * @see com.bralatec.mib.local.interfaces.ClassInfo2#getAppDescriptor()
     */
    public ClassDescriptor getAppDescriptor() {
        return appDescriptor;
    }

}
