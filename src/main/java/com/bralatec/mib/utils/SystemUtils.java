/*
 * Gives the process id and a microsecond clock reading.
 */
package com.bralatec.mib.utils;

import java.lang.management.ManagementFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemUtils {
	/**
	 * Parsed from a runtime name of the form "pid@host"; any other form gives 0.
	 */
	private static long pID = tryPatternPid(ManagementFactory.getRuntimeMXBean().getName());
	private static long tryPatternPid(String processName) {
		long pid = 0;
		Pattern pattern = Pattern.compile("^([0-9]+)@.+$", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(processName);
		if (matcher.matches()){
			pid = Long.parseLong(matcher.group(1));
		}
		return pid;
	}
	
	public static long getPid() {
		return pID;
	}
	
	private static volatile long millisStart = System.currentTimeMillis();
	private static volatile long nanosStart = System.nanoTime();

	/**
	 * Elapsed nanoTime minus elapsed wall time gives the sub-millisecond offset, added to the wall
	 * clock's position within its second: for a start at 1000 ms and 0 ns, then 1250 ms and
	 * 250400000 ns, it returns 250000 + 400 = 250400.
	 */
	public static long currentMicros() {
		long millisCur = System.currentTimeMillis();
		long millis = (millisCur - millisStart) * 1000;
		long nanosCur = System.nanoTime();
		long micros = (nanosCur - nanosStart) / 1000;
		micros -= millis;
		return (millisCur % 1000)*1000 + micros;
	}
}
