/*
 * Writes three debug-level trace messages of roughly 31, 33 and 60 KiB through one MibContainer,
 * giving sizes on both sides of 32 KiB. main initialises the instance manager first and closes the
 * container afterwards, even if a write failed.
 */
package ru.bralatec.mibsdk.newimpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.LogType;
import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.local.InstanceManager;
import ru.bralatec.mibsdk.local.MibContainer;
import ru.bralatec.mibsdk.local.MibContainer2;

public class SpeedTracesTest {
    private final MibContainer mc;
    private static final String PART = "1234567890abcdefghijklmnopqrstuvwxyz ";
            
    public SpeedTracesTest() throws MibException, InvalidArgException {
        this.mc = new MibContainer2();
        InstanceManager im = mc.getInstanceManager();
        im.init("TestMore32Ktrace", "1.0.0.0");
    }
    
    private void close() {
        mc.done();
        mc.release();
    }
    
    public void printTrace(String trace) throws MibException {
        // Every trace is written at the debug level.
        mc.getTrace().writeMessageString(null, LogType.LT_DEBUG, trace);
    }
    
    public void printPartTrace(int size) throws MibException {
        String trace;
        // The message starts with the size in whole KiB and is padded with PART (37 chars) until
        // it reaches size, so it overshoots by at most 36 chars; for 31744 the prefix "31Kb, "
        // plus PART is 43 chars, and 857 more copies give 31,752.
        trace = String.valueOf(size / 1024) + "Kb, " + PART;
        while (trace.length() < size) {
            trace += PART;
        }
        printTrace(trace);
    }
    
    public void print33Ktrace() throws MibException {
        printPartTrace(33792);
    }
    
    public void print31Ktrace() throws MibException {
        printPartTrace(31744);
    }
    
    public void print62Ktrace() throws MibException {
        printPartTrace(61440);
    }
    
    public static void main(String[] args) {
        SpeedTracesTest test = null;
        try {
            test = new SpeedTracesTest();
            test.print31Ktrace();
            test.print33Ktrace();
            test.print62Ktrace();
        } catch (MibException ex) {
            Logger.getLogger(More32Ktest.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvalidArgException ex) {
            Logger.getLogger(More32Ktest.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Skipped when the constructor threw, since then there is no container to close.
        if (test != null) {
            test.close();
        }
        System.exit(0);
    }
}
