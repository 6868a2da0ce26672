/*
 * Wraps the local instance-manager implementation. Each public call checks its arguments, forwards
 * to the implementation that the shared LocalContainer returns, and turns the implementation's
 * MibException into the SDK's MibException. Descriptors coming back are wrapped in SDK
 * ClassDescriptor, InstanceDescriptor, ClassInfo and InstanceInfo objects. SDK descriptors going
 * in are unwrapped through their static getImpl. InstanceManager2 and MibContainer reuse the
 * static name and version checks, so changing them changes validation there too.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalContainer;

import java.util.ArrayList;
import java.util.List;

import ru.bralatec.mibsdk.ClassDescriptor;
import ru.bralatec.mibsdk.InstanceDescriptor;
import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.MibRetcode;

/**
 * Service for handling classes and instances
 */
public class InstanceManager {
    /**
     * Container shared with the other facades that MibContainer builds; it is owned there, not
     * here.
     */
    private final LocalContainer parent;
    /**
     * Looked up on every call rather than cached, so each call uses whatever instance manager the
     * container returns at that moment.
     */
    private com.bralatec.mib.local.interfaces.InstanceManager getImpl() {
        return parent.getInstanceManager();
    }
    /**
     * Package-private, so MibContainer creates the instance bound to its container.
     */
    InstanceManager(LocalContainer par) {
        parent = par;
    }

    /**
     * Frees the implementation object. MibContainer.release calls this because this class has no
     * release method.
     */
    public void delete() {
        getImpl().delete();
    }

    /**
     * Checks only for null. Empty strings pass here, and checkVersion rejects an empty version
     * later.
     */
    static boolean checkNullNameAndVersion(String name, String version) {
        if (name == null || version == null) return false;
        return true;
    }
    /**
     * Characters that end the checked part of a version string; each one still counts as one
     * separator.
     */
    private static final char[] VALID_SEP_CHARS = new char[]{'_','-',',','='};
    static boolean inSpec(char c) {
        for (char vc: VALID_SEP_CHARS) {
            if (c == vc) return true;
        }
        return false;
    }
    // Digits separated by dots; a special separator ends the checked part
    static boolean checkVersion(String version) {
        // Precondition: version is non-null, since length() would throw; callers check null first.
        // For example, "1.2.3" has two separators and ends in a digit, so it passes, while
        // "1.2.3.4.5" has four and fails. "1.2-beta" stops scanning at '-' but fails because its
        // last character is 'a'. "1.2-x-3" passes, because characters after the separator are not
        // checked and only the last one must be a digit.
        if ("".equals(version)) return false;
        int seps = 0;
        for (int i = 0; i < version.length(); i++) {
            char c = version.charAt(i);
            boolean inSpec = inSpec(c);
            if (c == '.' || inSpec) {
                seps++;

                // Ends the scan. Nothing after the first special separator is checked except the
                // final character below.
                if (inSpec) break;
            } else if (c < '0' || c > '9') {
                return false;
            }
        }
        if (seps > 3) return false;
        // Also rejects a trailing dot such as "1.2.", which the loop accepts.
        char c = version.charAt(version.length()-1);
        if (c < '0' || c > '9') return false;
        return true;
    }
    private void checkNameAndVersion(String name, String version) throws InvalidArgException {
        // A null name or version raises NullPointerException, not InvalidArgException, before any
        // call reaches the implementation.
        if (!checkNullNameAndVersion(name, version)) throw new NullPointerException();
        // The message is taken from the SDK's description for MIB_INVALID_ARG.
        if (!checkVersion(version)) throw new InvalidArgException(new MibException(MibRetcode.MIB_INVALID_ARG).getErrorDescription());
    }

    /**
     * All three init overloads validate the same way; home_group and flags are forwarded without
     * checks.
     */
    public void init(String app_name, String app_version, String home_group, long flags) throws MibException, InvalidArgException {
        checkNameAndVersion(app_name, app_version);
        try {
            getImpl().init(app_name, app_version, home_group, flags);
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            // Rewraps the implementation's exception so callers catch the SDK's MibException
            // rather than the implementation's.
            throw new MibException(ex);
        }
    }

    public void init(String app_name, String app_version, String home_group) throws MibException, InvalidArgException {
        checkNameAndVersion(app_name, app_version);
        try {
            getImpl().init(app_name, app_version, home_group);
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    public void init(String app_name, String app_version) throws MibException, InvalidArgException {
        checkNameAndVersion(app_name, app_version);
        try {
            getImpl().init(app_name, app_version);
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    public void done() throws MibException {
        try {
            getImpl().done();
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    /**
     * Returns a wrapper around the implementation's class handle; the same name and version rules
     * as init apply.
     */
    public ClassDescriptor registerClass(String class_name, String class_version, long flags) throws MibException, InvalidArgException {
        checkNameAndVersion(class_name, class_version);
        try {
            return new ClassDescriptor(getImpl().registerClass(class_name, class_version, flags));
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    public ClassDescriptor findClass(String class_name, String class_version) throws MibException, InvalidArgException {
        checkNameAndVersion(class_name, class_version);
        try {
            return new ClassDescriptor(getImpl().findClass(class_name, class_version));
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    /**
     * A null descriptor is rejected here before unwrapping, so the implementation is not called
     * with it.
     */
    public ClassInfo getClassInfo(ClassDescriptor class_descriptor) throws MibException {
        if (class_descriptor == null) throw new NullPointerException();
        try {
            return new ClassInfo(getImpl().getClassInfo(ClassDescriptor.getImpl(class_descriptor)));
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    /**
     * Returns a raw ArrayList of ClassDescriptor wrappers in the implementation list's iteration
     * order; an empty list gives an empty ArrayList.
     */
    public ArrayList enumClass() throws MibException {
        try {
            List<com.bralatec.mib.interfaces.ClassDescriptor> in = getImpl().enumClass();
            ArrayList<ClassDescriptor> res = new ArrayList<ClassDescriptor>();
            for (com.bralatec.mib.interfaces.ClassDescriptor d : in) {
                res.add(new ClassDescriptor(d));
            }
            return res;
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    public InstanceDescriptor newInstance(ClassDescriptor class_descriptor, String instance_name, String home_group, long flags) throws MibException {
        // Only the class descriptor and instance name are required. home_group is not checked and
        // is passed through as given.
        if (class_descriptor == null || instance_name == null) throw new NullPointerException();
        try {
            return new InstanceDescriptor(getImpl().newInstance(ClassDescriptor.getImpl(class_descriptor), instance_name, home_group, flags));
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    public void deleteInstance(InstanceDescriptor instance_descriptor) throws MibException {
        if (instance_descriptor == null) throw new NullPointerException();
        try {
            getImpl().deleteInstance(InstanceDescriptor.getImpl(instance_descriptor));
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    public InstanceInfo getInstanceInfo(InstanceDescriptor instance_descriptor) throws MibException {
        if (instance_descriptor == null) throw new NullPointerException();
        try {
            return new InstanceInfo(getImpl().getInstanceInfo(InstanceDescriptor.getImpl(instance_descriptor)));
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }

    /**
     * Same wrapping as enumClass, applied to the instances the implementation lists for the given
     * class.
     */
    public ArrayList enumInstance(ClassDescriptor class_descriptor) throws MibException {
        if (class_descriptor == null) throw new NullPointerException();
        try {
            List<com.bralatec.mib.interfaces.InstanceDescriptor> in = getImpl().enumInstance(ClassDescriptor.getImpl(class_descriptor));
            ArrayList<InstanceDescriptor> res = new ArrayList<InstanceDescriptor>();
            for (com.bralatec.mib.interfaces.InstanceDescriptor d : in) {
                res.add(new InstanceDescriptor(d));
            }
            return res;
        } catch (com.bralatec.mib.interfaces.MibException ex) {
            throw new MibException(ex);
        }
    }
};
