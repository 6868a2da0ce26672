/*
 * Stand-in for the part of the native library brjclnt behind JsdkJNI, which can't be had here:
 * the native copies of descriptors, kept by handle. stubs/brjclnt.c forwards each native of
 * JsdkJNI to the static method of the same name and descriptor here.
 */
package ru.bralatec.mibsdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class JsdkStub {
	private static final AtomicLong handles = new AtomicLong(0x10000);
	private static final Map<Long, Long> descriptorFlags = new ConcurrentHashMap<>();

	/** A new handle, for every object that the library hands out. */
	public static long next() {
		return handles.incrementAndGet();
	}

	/** The flags of a native descriptor, 0 for an unknown one. */
	public static long flags(long descriptor) {
		return descriptorFlags.getOrDefault(descriptor, 0L);
	}

	public static void MibDescriptor_setFlags(long jarg1, long jarg2) {
		descriptorFlags.computeIfPresent(jarg1, (h, old) -> jarg2);
	}

	public static long new_MibDescriptor() {
		long h = next();
		descriptorFlags.put(h, 0L);
		return h;
	}

	public static void delete_MibDescriptor(long jarg1) {
		descriptorFlags.remove(jarg1);
	}

	/** A class or instance descriptor is its handle. */
	public static long new_ClassDescriptor(long jarg1) {
		return jarg1;
	}

	/**
	 * Frees nothing, unlike the SWIG delete, which frees the native descriptor object.
	 */
	public static void delete_ClassDescriptor(long jarg1) {
	}

	public static long new_InstanceDescriptor(long jarg1) {
		return jarg1;
	}

	public static void delete_InstanceDescriptor(long jarg1) {
	}
}
