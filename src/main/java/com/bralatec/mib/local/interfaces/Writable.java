/*
 * Lets an object serialize itself to either a NetOutputStream or a ByteBuffer, report its size as
 * an int and report a message architecture.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.net.NetOutputStream;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface Writable {

    void write(NetOutputStream nos) throws IOException;

    void write(ByteBuffer bbuf) throws IOException;

    int size();

    long getMessageArchitecture();
}
