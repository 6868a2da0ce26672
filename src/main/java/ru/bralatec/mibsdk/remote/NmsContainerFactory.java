/*
 * Lazily creates a single shared factory. The method is synchronized, so concurrent first calls
 * still build only one instance. Creating containers is left to the subclass.
 */
package ru.bralatec.mibsdk.remote;

import ru.bralatec.mibsdk.MibException;

public abstract class NmsContainerFactory {
	private static NmsContainerFactory instance = null;
	public synchronized static NmsContainerFactory getInstance() {
		if (instance == null) {
			instance = new NmsContainerFactoryImpl();
		}
		return instance;
	}

	public abstract NmsContainer2 createContainer() throws MibException;
}
