/*
 * Writes trace messages to the agent as ID_WRITE_MESSAGE_EX packets over the current command
 * sender. The string and byte forms end up in the full writeMessageEx, which frames raw bytes.
 * writeMessage instead lets the message parts write themselves, then adds a message id and a
 * thread and time trailer in the byte order that matches the parts' architecture. The sender is
 * set through onChange, and every send first checks that it is present and still running.
 */
package com.bralatec.mib.local.impl;

import com.bralatec.mib.interfaces.InstanceDescriptor;
import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.local.interfaces.MessageParts;
import com.bralatec.mib.local.interfaces.Trace;
import com.bralatec.mib.local.interfaces.Writable;
import com.bralatec.mib.net.Commands;
import com.bralatec.mib.net.MibUtils;
import com.bralatec.mib.net.NetCommandSender;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.requests.AgentRequest;
import com.bralatec.mib.net.responses.AgentResponse;
import com.bralatec.mib.net.responses.TimeOutResponse;
import com.bralatec.mib.queue.ByteBufferContainer;
import com.bralatec.mib.utils.Options;
import com.bralatec.mib.utils.SystemUtils;
import com.bralatec.mib.utils.Version;

import java.io.IOException;
import java.nio.ByteBuffer;

public class TraceImpl implements Trace
{
	private final Options o;
	/**
	 * Volatile because onChange replaces it from another thread while writes may be in progress.
	 */
	private volatile NetCommandSender ncs;
	

	public TraceImpl(Options o)
	{
		this.o = o;
	}

	private NetCommandSender checkConnected() throws MibException 
	{
		// Read once into a local so that the check and the later send use the same sender even if
		// onChange swaps it meanwhile.
		NetCommandSender n = ncs;
		if (n == null || n.isDie())
			throw new MibException(RetCode.MIB_NOT_CONNECTED);
		return n;
	}	
	@Override
	public void release() {
		
	}
	@Override
	public void writeMessageString(InstanceDescriptor instanceDescriptor,
			int messageType, String message) throws MibException {

		// A zero byte is appended, so "ab" is sent as three bytes.
		byte[] tMsg = message.getBytes(MibUtils.DEFAULT_CHARSET);
		byte[] msg = new byte[tMsg.length + 1];
		System.arraycopy(tMsg, 0, msg, 0, tMsg.length);
		msg[msg.length - 1] = 0;
		writeMessageBytes(instanceDescriptor, messageType, msg);		
	}
	@Override
	public void onChange(NetCommandSender ncs) {
		this.ncs = ncs;
		
	}
	@Override
	public void writeMessageBytes(InstanceDescriptor instanceDescriptor,
			int messageType, byte[] message) throws MibException {
		
		long flags;
		// bit 0x40000000 of the message type is moved into the packet flags
		if ((messageType & 0x40000000) != 0)
		{
			flags = 1073741824L;
			messageType &= 0xbfffffff;
			
		}
		else
			flags = 0;
		
		// Passes through the five-argument writeMessageEx, which fills in decoding scheme 0 and
		// second flags 0.
		writeMessageEx(instanceDescriptor, messageType, DID_STRING, message, flags);		
	}
	@Override
	public void writeMessage(InstanceDescriptor instanceDescriptor,
			int messageType, long messageId, MessageParts messageParts,
			long flags) throws MibException {
		
		NetCommandSender n = checkConnected();
		
		// The parts must also be Writable, since their size and write method are used to build the
		// packet.
		if (!(messageParts instanceof Writable))
			throw new MibException(RetCode.MIB_INVALID_ARG);
		
		// A null instance descriptor is sent as handle 0.
		long iHandle = (instanceDescriptor == null) ? 0 : instanceDescriptor.getHandle();
		
		try
		{
			// The decoder id tells the agent whether the parts' architecture matches its own.
			int decoderId = (messageParts.getMessageArchitecture() == o.getAgentArchitecture()) ? 
					DID_STD_PARAM : DID_STD_PARAM_XOR;

			// The extra 24 bytes are the 4-byte message id plus the two trailer blocks written
			// below, one of 8 bytes and one of 12.
			int rawSize = ((Writable)messageParts).size() + 24;
			
			boolean xor = messageParts.getMessageArchitecture() == Version.MIB_BIGENDIAN;
			
			// Header bytes before the data package: 4 for the length, 2+1 for the short and byte,
			// 4 for the two command shorts and 2 for the package size, so 15 in all.
			int len = 4;
			len += 2;
			len += 3;
			len += 4;
			len += 2;
			
			int dataPackageSize = 4; // Длина данных в пакете.
			dataPackageSize += 2; // Код события (EventID).
			dataPackageSize += 2; // Декодер события.
			dataPackageSize += 2; // Флаги событий.
			dataPackageSize += 2; // Флаги пакетов.
			dataPackageSize += 4; // Creation Time (seconds)
			dataPackageSize += 4; // Creation Time (usec)
			dataPackageSize += 2; // Размер информации.
			dataPackageSize += rawSize;
			
			// The package size field itself is not counted against MAX_FRAME_SIZE; a larger
			// package is rejected before any buffer is made.
			if ((dataPackageSize - 2) > AgentRequest.MAX_FRAME_SIZE)
				throw new MibException(RetCode.MIB_INVALID_ARG);
				
			// The total length counts the header too; for example parts of size 10 give rawSize
			// 34, dataPackageSize 56 and len 71.
			len += dataPackageSize;
			
			ByteBufferContainer bbc = new ByteBufferContainer(messageType, len);
			
			ByteBuffer bb = bbc.getBuffer();
			
			bb.put(NetOutputStream.getU32(len));
			bb.putShort((short) 3);
			bb.putShort((short) 1);
			bb.put((byte) 0); // not for agent
			bb.putShort((short) 2);
			bb.putShort(Commands.ID_WRITE_MESSAGE_EX);
			bb.put(NetOutputStream.getU16(dataPackageSize));
			bb.put(NetOutputStream.getU32(iHandle));
			bb.put(NetOutputStream.getU16(messageType));
			bb.put(NetOutputStream.getU16(decoderId));
			bb.put(NetOutputStream.getU16((int)(flags)));
			bb.put(NetOutputStream.getU16(0));
			bb.put(NetOutputStream.getShortTime(bbc.getCreateTime()));
			bb.put(NetOutputStream.getU32(0));
			bb.put(NetOutputStream.getU16(rawSize));
			
			// For big-endian parts the plain writers are used, and the Inv writers otherwise; the
			// id and trailers then share the parts' byte order.
			if (xor)
			{
				bb.put(NetOutputStream.getU32(messageId));
				((Writable)messageParts).write(bb);
				
				// Two tagged blocks follow the parts: tag 32512 with 4 bytes of thread id, then
				// tag 32513 with 8 bytes of seconds and microseconds.
				bb.put(NetOutputStream.getU16(32512));
				bb.put(NetOutputStream.getU16(4));
				bb.put(NetOutputStream.getU32(Thread.currentThread().getId()));
				
				bb.put(NetOutputStream.getU16(32513));
				bb.put(NetOutputStream.getU16(8));
				bb.put(NetOutputStream.getU32(System.currentTimeMillis() / 1000));
				bb.put(NetOutputStream.getU32(SystemUtils.currentMicros()));
			}
			else
			{
				bb.put(NetOutputStream.getU32Inv(messageId));
				((Writable)messageParts).write(bb);
				
				bb.put(NetOutputStream.getU16Inv(32512));
				bb.put(NetOutputStream.getU16Inv(4));
				bb.put(NetOutputStream.getU32Inv(Thread.currentThread().getId()));
				
				bb.put(NetOutputStream.getU16Inv(32513));
				bb.put(NetOutputStream.getU16Inv(8));
				bb.put(NetOutputStream.getU32Inv(System.currentTimeMillis() / 1000));
				bb.put(NetOutputStream.getU32Inv(SystemUtils.currentMicros()));
			}
			
			
			// A TimeOutResponse becomes MIB_TIMEOUT; any other response, or null, counts as
			// success.
			AgentResponse response = n.sendRequest(bbc);
			
			if (response != null && response instanceof TimeOutResponse)
				throw new MibException(RetCode.MIB_TIMEOUT);
		}
		catch (IOException ex)
		{
			throw new MibException(RetCode.MIB_UNKNOWN, ex);
		}		
	}
	@Override
	public void writeMessage(InstanceDescriptor instanceDescriptor,
			int messageType, long messageId, MessageParts messageParts)
			throws MibException {
		writeMessage(instanceDescriptor, messageType, messageId, messageParts, 0);
		
	}
	@Override
	public void writeMessageEx(InstanceDescriptor instanceDescriptor, int messageType,
			long decoderId, byte[] rawData, long decodingScheme, long flags, long flags2)
			throws MibException {
		NetCommandSender n = checkConnected();
		
		long iHandle = (instanceDescriptor == null) ? 0 : instanceDescriptor.getHandle();
		
		// Same 15-byte header as writeMessage; for example 10 raw bytes give dataPackageSize 32
		// and len 47.
		int len = 4;
		len += 2;
		len += 3;
		len += 4;
		len += 2;
		
		int dataPackageSize = 4; // Длина данных в пакете.
		dataPackageSize += 2; // Код события (EventID).
		dataPackageSize += 2; // Декодер события.
		dataPackageSize += 2; // Флаги событий.
		dataPackageSize += 2; // Флаги пакетов.
		dataPackageSize += 4; // Creation Time (seconds)
		dataPackageSize += 4; // Creation Time (usec)
		dataPackageSize += 2; // Размер информации.
		dataPackageSize += rawData.length;
		
		if ((dataPackageSize - 2) > AgentRequest.MAX_FRAME_SIZE)
			throw new MibException(RetCode.MIB_INVALID_ARG);
			
		len += dataPackageSize;
		
		ByteBufferContainer bbc = new ByteBufferContainer(messageType, len);
		ByteBuffer bb = bbc.getBuffer();
		bb.put(NetOutputStream.getU32(len));
		bb.putShort((short) 3);
		bb.putShort((short) 1);
		bb.put((byte) 0); // not for agent
		bb.putShort((short) 2);
		bb.putShort(Commands.ID_WRITE_MESSAGE_EX);
		bb.put(NetOutputStream.getU16(dataPackageSize));
		bb.put(NetOutputStream.getU32(iHandle));
		bb.put(NetOutputStream.getU16(messageType));
		bb.put(NetOutputStream.getU16((int)decoderId));
		bb.put(NetOutputStream.getU16((int)flags));
		bb.put(NetOutputStream.getU16((int)flags2));
		bb.put(NetOutputStream.getShortTime(bbc.getCreateTime()));
		// The decoding scheme goes into the 4-byte slot that writeMessage fills with zero.
		bb.put(NetOutputStream.getU32(decodingScheme));
		bb.put(NetOutputStream.getU16(rawData.length));
		bb.put(rawData);
		
		AgentResponse response = n.sendRequest(bbc);
		
		if (response != null && response instanceof TimeOutResponse)
			throw new MibException(RetCode.MIB_TIMEOUT);	
	}
	@Override
	public void writeMessageEx(InstanceDescriptor instanceDescriptor,
			int messageType, long decoderId, byte[] rawData,
			long decodingScheme, long flags) throws MibException 
	{
		// Each shorter overload fills the missing trailing arguments with zero and passes on to
		// the next longer one.
		writeMessageEx(instanceDescriptor, messageType, decoderId,rawData, decodingScheme, flags, 0);		
	}
	@Override
	public void writeMessageEx(InstanceDescriptor instanceDescriptor,
			int messageType, long decoderId, byte[] rawData, long flags)
			throws MibException 
	{
		writeMessageEx(instanceDescriptor, messageType, decoderId, rawData, 0, flags);		
	}
	@Override
	public void writeMessageEx(InstanceDescriptor instanceDescriptor,
			int messageType, long decoderId, byte[] rawData)
			throws MibException 
	{
		writeMessageEx(instanceDescriptor, messageType, decoderId, rawData, 0);		
	}
}
