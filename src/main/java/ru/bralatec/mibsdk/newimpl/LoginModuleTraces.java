/*
 * Emits structured login-module trace messages. setTrace builds a decoding scheme from the
 * component name, source and version and stores the AdvancedTrace2 writer. Each public method
 * packs its arguments into a MessageParts under part ids, then sends them through writeMessage as
 * an information or debug entry tagged with a message id constant. The scheme and writer are
 * instance state set only by setTrace, which the constructor calls before any message method can
 * run.
 */
package ru.bralatec.mibsdk.newimpl;

import java.util.ArrayList;

import ru.bralatec.mibsdk.LogType;
import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.local.AdvancedTrace;
import ru.bralatec.mibsdk.local.AdvancedTrace2;
import ru.bralatec.mibsdk.local.MessageParts;
import ru.bralatec.mibsdk.local.SchemeDescriptor;

public class LoginModuleTraces {
	/**
	 * Writer used for every message; replaced on each setTrace call.
	 */
	private AdvancedTrace2 m_Trace;
	private static final String COMPONENT_NAME = "AALoginModule";
	private static final String SOURCE_NAME = "Core";
	private static final String COMPONENT_VERSION = "1.2.0.0";
	/**
	 * Message ids sent as writeMixedMessage's message id; each public method uses the constant of
	 * the same name.
	 */
	static final int InfoStartUserAuth = 1;
	static final int InfoUserAutoUnblock = 2;
	static final int InfoUserLoginFailed = 3;
	static final int InfoUserBlock = 4;
	static final int InfoUserAuthDone = 5;
	static final int DebugLoadConfigStart = 6;
	static final int DebugLoadConfigDone = 7;
	static final int DebugNotifyArrive = 8;
	static final int DebugSetLogLevel = 9;
	static final int DebugSetInterval = 10;
	static final int DebugSetLockPolicy = 11;
	static final int DebugSetRejectCount = 12;
	static final int DebugSetRejectCountTime = 13;
	static final int DebugSetAutoUnlock = 14;
	static final int DebugSetAutoUnlockTime = 15;
	static final int DebugSetSAAAUserStorageConnector = 16;
	static final int DebugSetSASPDSService = 17;
	static final int DebugUpdateRequest = 18;
	static final int DebugUpdateResponse = 19;
	static final int DebugUpdateRequestDone = 20;
	static final int DebugUpdateResponseDone = 21;
	/**
	 * Part ids for message-specific fields. Several share one value, but each is used only in its
	 * own message, so no single MessageParts holds two of them.
	 */
	static final int InfoUserLoginFailedREASON = 32769;
	static final int InfoUserAuthDoneGROUPS = 32769;
	static final int DebugSetLogLevelLOGLEVEL = 32769;
	static final int DebugSetIntervalINTERVAL = 32769;
	static final int DebugSetRejectCountCOUNT = 32769;
	static final int DebugSetSAAAUserStorageConnectorSAPATH = 32769;
	static final int DebugSetSASPDSServiceSAPATH = 32769;
	/**
	 * Part ids shared across messages: ENABLED by both boolean setters, TIME by every seconds
	 * argument, USERNAME by every Info message.
	 */
	static final int ENABLED = 1;
	static final int TIME = 2;
	static final int USERNAME = 3;
	/**
	 * Each level is sent as its number through the private value accessor, e.g. medium as 2 and
	 * debug as 4.
	 */
	public static enum enum_DebugSetLogLevelLOGLEVEL
	{
	    minimum(1),
	    medium(2),
	    maximum(3),
	    debug(4);
		    
		private enum_DebugSetLogLevelLOGLEVEL(int val){
			this.val=val;
		}
		
		private final int val;

		private int value(){
			return val;
		}
	};
	
	/**
	 * Decoding scheme created in setTrace and passed with every message.
	 */
	private SchemeDescriptor sd;
	public LoginModuleTraces(AdvancedTrace bTrace, AdvancedTrace2 poTrace) throws MibException {
		setTrace(bTrace, poTrace);
	}

	public void setTrace(AdvancedTrace bTrace, AdvancedTrace2 poTrace)
			throws MibException {
		String sourceName = COMPONENT_NAME+"_"+SOURCE_NAME+"_"+"TRACES";
		String scheme = "{sd=1}"+
		 	sourceName +
		 	"-"+
		 	COMPONENT_VERSION +
		 	"-3";
		// The scheme is created through bTrace, but only poTrace is stored; bTrace is not kept
		// after this call.
		sd = bTrace.newDecodingScheme(scheme);
		m_Trace = poTrace;
	}
	
	private void writeMessage(int messageType,int messageid,MessageParts mp) throws MibException{
		// Every message carries an empty raw-data list, a null instance handle and 0 as the fourth
		// argument, so only the structured parts hold content.
		ArrayList<Object> rawData = new ArrayList<Object>();
		m_Trace.writeMixedMessage(null,sd,messageType,0,messageid,mp,rawData);
	}

	public void InfoStartUserAuth(String username) throws MibException {
		// The constructor argument equals the number of parts set below: 1 here, 2 for the
		// two-field messages and 0 for those without fields.
		MessageParts mp = new MessageParts(1);
		mp.setStringPart(username, USERNAME);
		writeMessage(LogType.LT_INFORMATION, InfoStartUserAuth, mp);
	}
	public void InfoUserAutoUnblock(String username) throws MibException {
		MessageParts mp = new MessageParts(1);
		mp.setStringPart(username, USERNAME);
		writeMessage(LogType.LT_INFORMATION, InfoUserAutoUnblock, mp);
	}
	public void InfoUserLoginFailed(String username, String reason) throws MibException{
		MessageParts mp = new MessageParts(2);
		mp.setStringPart(username, USERNAME);
		// The reason goes under the message-specific part id and the username under the shared
		// USERNAME id, so the two never collide.
		mp.setStringPart(reason, InfoUserLoginFailedREASON);
		writeMessage(LogType.LT_INFORMATION, InfoUserLoginFailed, mp);
	}
	public void InfoUserBlock(String username) throws MibException{
		MessageParts mp = new MessageParts(1);
		mp.setStringPart(username, USERNAME);
		writeMessage(LogType.LT_INFORMATION, InfoUserBlock, mp);
	}
	public void InfoUserAuthDone(String username,String groups) throws MibException{
		MessageParts mp = new MessageParts(2);
		mp.setStringPart(username, USERNAME);
		// Groups are passed as one string, under a part id distinct from USERNAME.
		mp.setStringPart(groups, InfoUserAuthDoneGROUPS);
		writeMessage(LogType.LT_INFORMATION, InfoUserAuthDone, mp);
	}
	public void DebugLoadConfigStart() throws MibException{
		MessageParts mp = new MessageParts(0);
		// Messages without fields still send an empty MessageParts, so the message id alone
		// identifies the event.
		writeMessage(LogType.LT_DEBUG, DebugLoadConfigStart, mp);
	}
	public void DebugLoadConfigDone() throws MibException{
		MessageParts mp = new MessageParts(0);
		writeMessage(LogType.LT_DEBUG, DebugLoadConfigDone, mp);
	}
	public void DebugNotifyArrive() throws MibException{
		MessageParts mp = new MessageParts(0);
		writeMessage(LogType.LT_DEBUG, DebugNotifyArrive, mp);
	}
	public void DebugSetLogLevel(enum_DebugSetLogLevelLOGLEVEL log_level) throws MibException{
		MessageParts mp = new MessageParts(1);
		// A null log_level fails here with a NullPointerException before anything is written.
		mp.setEnumPart(log_level.value(), DebugSetLogLevelLOGLEVEL);
		writeMessage(LogType.LT_DEBUG, DebugSetLogLevel, mp);
	}
	public void DebugSetInterval(int interval) throws MibException{
		MessageParts mp = new MessageParts(1);
		// The only field among these messages written with setInt32Part; the other numeric fields
		// use setUint32Part.
		mp.setInt32Part(interval,DebugSetIntervalINTERVAL);
		writeMessage(LogType.LT_DEBUG, DebugSetInterval, mp);
	}
	public void DebugSetLockPolicy(boolean enabled) throws MibException{
		MessageParts mp = new MessageParts(1);
		mp.setBoolPart(enabled, ENABLED);
		writeMessage(LogType.LT_DEBUG, DebugSetLockPolicy, mp);
	}
	public void DebugSetRejectCount(long Count) throws MibException{
		MessageParts mp = new MessageParts(1);
		// Count is a long written with setUint32Part, the same setter every seconds argument uses.
		mp.setUint32Part(Count, DebugSetRejectCountCOUNT);
		writeMessage(LogType.LT_DEBUG, DebugSetRejectCount, mp);
	}
	public void DebugSetRejectCountTime(long seconds) throws MibException{
		MessageParts mp = new MessageParts(1);
		// The TIME part id is shared with the auto-unlock and update messages; only the message id
		// differs between them.
		mp.setUint32Part(seconds, TIME);
		writeMessage(LogType.LT_DEBUG, DebugSetRejectCountTime, mp);
	}
	public void DebugSetAutoUnlock(boolean enabled) throws MibException{
		MessageParts mp = new MessageParts(1);
		mp.setBoolPart(enabled, ENABLED);
		writeMessage(LogType.LT_DEBUG, DebugSetAutoUnlock, mp);
	}
	public void DebugSetAutoUnlockTime(long seconds) throws MibException{
		MessageParts mp = new MessageParts(1);
		mp.setUint32Part(seconds, TIME);
		writeMessage(LogType.LT_DEBUG, DebugSetAutoUnlockTime, mp);
	}
	public void DebugSetSAAAUserStorageConnector(String SAPath) throws MibException{
		MessageParts mp = new MessageParts(1);
		// Both SAPath setters write their string under their own message-specific part id.
		mp.setStringPart(SAPath, DebugSetSAAAUserStorageConnectorSAPATH);
		writeMessage(LogType.LT_DEBUG, DebugSetSAAAUserStorageConnector, mp);
	}
	public void DebugSetSASPDSService(String SAPath) throws MibException{
		MessageParts mp = new MessageParts(1);
		mp.setStringPart(SAPath, DebugSetSASPDSServiceSAPATH);
		writeMessage(LogType.LT_DEBUG, DebugSetSASPDSService, mp);
	}
	public void DebugUpdateRequest(long seconds) throws MibException{
		MessageParts mp = new MessageParts(1);
		mp.setUint32Part(seconds, TIME);
		writeMessage(LogType.LT_DEBUG, DebugUpdateRequest, mp);
	}
	public void DebugUpdateResponse(long seconds) throws MibException{
		MessageParts mp = new MessageParts(1);
		mp.setUint32Part(seconds, TIME);
		writeMessage(LogType.LT_DEBUG, DebugUpdateResponse, mp);
	}
	public void DebugUpdateRequestDone() throws MibException{
		MessageParts mp = new MessageParts(0);
		writeMessage(LogType.LT_DEBUG, DebugUpdateRequestDone, mp);
	}
	public void DebugUpdateResponseDone() throws MibException{
		// Last of the field-less debug messages, following the same pattern as
		// DebugUpdateRequestDone.
		MessageParts mp = new MessageParts(0);
		writeMessage(LogType.LT_DEBUG, DebugUpdateResponseDone, mp);
	}
}
