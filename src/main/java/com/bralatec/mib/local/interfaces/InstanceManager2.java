/*
 * Second instance manager that initialises with application, class and instance names in one call.
 * It can re-initialise and reports its state as InitInfo. Classes are looked up by application
 * name and version, class name and version and a parent descriptor, and the class info it returns
 * is ClassInfo2, which adds application fields. Several methods come in pairs, with and without a
 * trailing flags argument.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.interfaces.ClassDescriptor;
import com.bralatec.mib.interfaces.MibException;

import java.util.List;

public interface InstanceManager2 {





	public void reInit()  throws MibException;

	public void init(String instanceAppName, String instanceAppVersion, String className, String classVersion, String instName, String homeGroup, long dieFlags) throws MibException;

	public void init(String instanceAppName, String instanceAppVersion, String className, String classVersion, String instName, String homeGroup) throws MibException;

	/**
	 * The shortest init form, without a home group or flags.
	 */
	public void init(String appName, String appVersion, String className, String classVersion, String instanceName) throws MibException;

	public void done(long creatingFlags) throws MibException;

	public void done() throws MibException;

	public void release();

	public InitInfo getInitInfo(long infoFlags) throws MibException;

	public InitInfo getInitInfo() throws MibException;
	
	public ClassDescriptor findClass(String classAppName, String classAppVersion, String className, String classVersion, ClassDescriptor parent, long findFlags) throws MibException;

	public ClassDescriptor findClass(String classAppName, String classAppVersion, String className, String classVersion, ClassDescriptor parent) throws MibException;

	public ClassInfo2 getClassInfo(ClassDescriptor cd, long infoFlags) throws MibException;

	public ClassInfo2 getClassInfo(ClassDescriptor cd) throws MibException;

	public List<ClassDescriptor> enumClass(long enumFlags) throws MibException;

	public List<ClassDescriptor> enumClass() throws MibException;
}
