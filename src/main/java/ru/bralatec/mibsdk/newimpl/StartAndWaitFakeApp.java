/*
 * Registers a placeholder application instance through InstanceManager2 with fixed names and
 * versions. It then keeps the process alive by sleeping for a day, so the registration stays in
 * place; main logs any failure and exits.
 */
package ru.bralatec.mibsdk.newimpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.local.InstanceManager2;
import ru.bralatec.mibsdk.local.MibContainer;
import ru.bralatec.mibsdk.local.MibContainer2;

public class StartAndWaitFakeApp {
    private void run() throws MibException, InvalidArgException {
        MibContainer mc = new MibContainer2();
        InstanceManager2 im2 = mc.getInstanceManager2();
        im2.init("TestAppFake", "1.0.0.0", "TestAppFake", "1.0.0.0", "TestInstance");
        try {
            if (im2 == null) {
                throw new NullPointerException();
            }
            // 86,400,000 ms is 24 hours; an interrupt ends the wait early, is logged, and run
            // returns.
            Thread.sleep(86400000); 
        }  catch (InterruptedException ex) {
            Logger.getLogger(StartAndWaitFakeApp.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    public static void main(String[] args) {
        StartAndWaitFakeApp fa = new StartAndWaitFakeApp();
        try {
            fa.run();
        } catch (InvalidArgException ex) {
            Logger.getLogger(StartAndWaitFakeApp.class.getName()).log(Level.SEVERE, null, ex);
        } catch (MibException ex) {
            Logger.getLogger(StartAndWaitFakeApp.class.getName()).log(Level.SEVERE, null, ex);
        }
        System.exit(0);
    }
}
