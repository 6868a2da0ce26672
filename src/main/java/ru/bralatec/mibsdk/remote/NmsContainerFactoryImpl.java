/*
 * Loads the native library brjclnt in its constructor, before any container exists, and then
 * builds a new NmsContainer2 on each call.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.MibException;

class NmsContainerFactoryImpl extends NmsContainerFactory {

	public NmsContainerFactoryImpl() {
		System.loadLibrary("brjclnt");
	}

	@Override
	public NmsContainer2 createContainer() throws MibException {
		return new NmsContainer2();
	}

}
