/*
 * Wraps the second local instance-manager implementation the same way InstanceManager does. Each
 * call forwards to the implementation fetched from the shared LocalContainer and rewraps its
 * MibException in the SDK type. Only the init overloads validate arguments, using
 * InstanceManager's static null and version checks. findClass, getClassInfo and enumClass forward
 * their arguments unchecked. Most methods come in pairs with and without a flags value, each
 * calling the matching implementation overload; delete and release both free the implementation
 * object.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalContainer;

import java.util.ArrayList;
import java.util.List;

import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.MibRetcode;

/**
 * Extended instance manager: initialization with class and instance,
 * class lookup, class information and enumeration.
 */
public class InstanceManager2 {
    /**
     * Container shared with the other facades that MibContainer builds.
     */
    private final LocalContainer parent;
    /**
     * Fetched on each call, not cached.
     */
    private com.bralatec.mib.local.interfaces.InstanceManager2 getImpl() {
        return parent.getInstanceManager2();
    }
    /**
     * Package-private, so instances come from MibContainer.
     */
    InstanceManager2(LocalContainer par) {
        parent = par;
    }

    public void release() {
        getImpl().release();
    }
    /**
     * Alias for release, matching the delete method the other wrappers expose.
     */
    public void delete() {
        release();
    }
    /**
     * Class name, class version and instance name are required, and a null one raises
     * NullPointerException. app_name may be null, and app_version is checked with checkVersion
     * only when non-null, so null passes but "1.2." raises InvalidArgException.
     */
    private void checkIt(String app_name, String app_version, String class_name, String class_version, String instance_name) throws InvalidArgException {
        if (!InstanceManager.checkNullNameAndVersion(class_name, class_version) || instance_name == null) throw new NullPointerException();
        if (app_version != null && !InstanceManager.checkVersion(app_version)) throw new InvalidArgException(new MibException(MibRetcode.MIB_INVALID_ARG).getErrorDescription());
        if (class_version != null && !InstanceManager.checkVersion(class_version)) throw new InvalidArgException(new MibException(MibRetcode.MIB_INVALID_ARG).getErrorDescription());
    }

    /**
     * Initializes LocalClient
     * @param app_name - Name of application
     * @param app_version - Version of application
     * @param class_name - Name of additional class
     * @param class_version - Version of additional class
     * @param instance_name - Name of additional class instance
     * @param home_group - Name of configuration group
     * @param flags - Initialization flags
     */
    public void init(String app_name, String app_version, String class_name, String class_version, String instance_name, String home_group, long flags) throws MibException, InvalidArgException {
        // Validation runs before the implementation is reached, so a bad version stops here;
        // home_group and flags are forwarded unchecked.
        checkIt(app_name, app_version, class_name, class_version, instance_name);
        try {
            getImpl().init(app_name, app_version, class_name, class_version, instance_name, home_group, flags);
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    public void init(String app_name, String app_version, String class_name, String class_version, String instance_name, String home_group) throws MibException, InvalidArgException {
        checkIt(app_name, app_version, class_name, class_version, instance_name);
        try {
            getImpl().init(app_name, app_version, class_name, class_version, instance_name, home_group);
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    public void init(String app_name, String app_version, String class_name, String class_version, String instance_name) throws MibException, InvalidArgException {
        checkIt(app_name, app_version, class_name, class_version, instance_name);
        try {
            getImpl().init(app_name, app_version, class_name, class_version, instance_name);
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    /**
     * Finalizes LocalClient
     */
    public void done(long flags) throws MibException {
        // Unlike the no-argument form, this overload reports the implementation's failure as the
        // SDK's MibException.
        try {
            getImpl().done(flags);
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }
    /**
     * Any MibException from the implementation is caught and dropped, so this overload returns
     * normally whatever the outcome.
     */
    public void done() {
        try {
            getImpl().done();
        } catch (com.bralatec.mib.interfaces.MibException ex) {
        }
    }

    /**
     * Retrieves initialization info associated with current object
     * @return Initialization info associated with current object
     */
    public InitInfo getInitInfo(long flags) throws MibException {
        // Wraps the implementation's result in a new InitInfo on each call.
        try {
            return new InitInfo(getImpl().getInitInfo(flags));
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }
    public InitInfo getInitInfo() throws MibException {
        try {
            return new InitInfo(getImpl().getInitInfo());
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    /**
     * Does no argument checks here: nulls and versions are forwarded as given, and class_handle is
     * unwrapped through ClassDescriptor.getImpl.
     */
    public ClassDescriptor findClass(String app_name, String app_version, String class_name, String class_version, ClassDescriptor class_handle, long flags) throws MibException {
        try {
            return new ClassDescriptor(getImpl().findClass(app_name, app_version, class_name, class_version, ClassDescriptor.getImpl(class_handle), flags));
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }
    public ClassDescriptor findClass(String app_name, String app_version, String class_name, String class_version, ClassDescriptor class_handle) throws MibException {
        try {
            return new ClassDescriptor(getImpl().findClass(app_name, app_version, class_name, class_version, ClassDescriptor.getImpl(class_handle)));
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    /**
     * Returns ClassInfo2, not the ClassInfo that InstanceManager.getClassInfo returns, and unlike
     * there the descriptor is not null-checked.
     */
    public ClassInfo2 getClassInfo(ClassDescriptor class_descriptor, long flags) throws MibException {
        try {
            return new ClassInfo2(getImpl().getClassInfo(ClassDescriptor.getImpl(class_descriptor), flags));
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }
    public ClassInfo2 getClassInfo(ClassDescriptor class_descriptor) throws MibException {
        try {
            return new ClassInfo2(getImpl().getClassInfo(ClassDescriptor.getImpl(class_descriptor)));
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    /**
     * Builds a raw ArrayList of ClassDescriptor wrappers in the implementation list's order; an
     * empty list yields an empty ArrayList.
     */
    public ArrayList enumClass(long flags) throws MibException {
        try {
            List<com.bralatec.mib.interfaces.ClassDescriptor> in = getImpl().enumClass(flags);
            ArrayList<ClassDescriptor> res = new ArrayList<ClassDescriptor>();
            for (com.bralatec.mib.interfaces.ClassDescriptor cd : in) {
                res.add(new ClassDescriptor(cd));
            }
            return res;
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }
    /**
     * Same conversion as the flags overload, using the implementation's call without flags.
     */
    public ArrayList enumClass() throws MibException {
        try {
            List<com.bralatec.mib.interfaces.ClassDescriptor> in = getImpl().enumClass();
            ArrayList<ClassDescriptor> res = new ArrayList<ClassDescriptor>();
            for (com.bralatec.mib.interfaces.ClassDescriptor cd : in) {
                res.add(new ClassDescriptor(cd));
            }
            return res;
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }
};
