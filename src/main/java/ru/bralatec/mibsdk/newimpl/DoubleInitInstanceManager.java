/*
 * Creates a MibContainer2, gets its InstanceManager2 and initialises it with fixed application and
 * instance names. Any InvalidArgException or MibException is logged at SEVERE rather than escaping
 * main.
 */
package ru.bralatec.mibsdk.newimpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.local.InstanceManager2;
import ru.bralatec.mibsdk.local.MibContainer;
import ru.bralatec.mibsdk.local.MibContainer2;

public class DoubleInitInstanceManager {
	

	public static void main(String[] args) {
		try {
			MibContainer mc = new MibContainer2();
			InstanceManager2 im2 = mc.getInstanceManager2();
			im2.init("TestAppFake", "1.0.0.0", "TestAppFake", "1.0.0.0", "TestInstance");
		} catch (InvalidArgException ex) {
			Logger.getLogger(DoubleInitInstanceManager.class.getName()).log(Level.SEVERE, null, ex);
		} catch (MibException ex) {
			Logger.getLogger(DoubleInitInstanceManager.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

}
