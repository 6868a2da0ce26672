/*
 * Reassembles a framed reply into a linked chain of NetPackage objects and turns it into an
 * AgentResponse. A frame is a 4-byte total size that counts itself, a U16 package count, then
 * packages, each a U16 length followed by that many body bytes. The three create methods share the
 * counters loaded, size, pLoaded and pSize, so a frame can arrive in pieces and parsing resumes
 * where it stopped. A completed response parses nothing more until reset runs.
 * analyzeAndGetResponse reads the result command from the first package and hands the rest to the
 * chosen response.
 */
package com.bralatec.mib.net.responses;

import com.bralatec.mib.net.InputOutputStream;
import com.bralatec.mib.net.NetInputStream;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.NetPackage;
import com.bralatec.mib.net.requests.AgentRequest;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class AgentBaseResponse {
	private volatile boolean complete = false;
	private volatile boolean isTimeOut;
	/**
	 * Read once from the header; it only marks that the header was read and does not bound
	 * parsing, which ends when loaded reaches size.
	 */
	private volatile long packages;
	/**
	 * Bytes of the frame consumed so far, headers included; zero means the size field is still
	 * unread.
	 */
	private volatile long loaded;
	private volatile long size;
	/**
	 * Bytes read into the current package and its declared length; pSize zero means the next
	 * package header is due.
	 */
	private volatile long pLoaded;
	private volatile long pSize;
	/**
	 * Head and tail of the package chain; the tail receives the body bytes being read.
	 */
	private NetPackage first;
	private NetPackage last;
	/**
	 * Pipe fed by addNewBuffer and drained through nis; null when reading directly from a supplied
	 * stream.
	 */
	private final InputOutputStream ios;
	private final NetInputStream nis;
	
	private IOException  transportException = null;
	
	public AgentBaseResponse() {
		complete = false;
		ios = new InputOutputStream();
		nis = new NetInputStream(ios.getInnerInputStream());
		reset();
	}

	/**
	 * ios stays null here, so addNewBuffer cannot feed data; the create methods read dataStream
	 * directly.
	 */
	public AgentBaseResponse(InputStream dataStream) {
		complete = false;
		ios = null;
		nis = new NetInputStream(dataStream);
		reset();		
	}
	
	/**
	 * Clears the parse state and the chain so the next create call starts at a fresh size header;
	 * the pipe is emptied only when one exists.
	 */
	public void reset() {
		complete = false;
		isTimeOut = false;
		packages = 0;
		loaded = 0;
		size = 0;
		pLoaded = 0;
		pSize = 0;
		if (ios != null) {
			ios.reset();
		}  
		first = null;
		last = null;
	}
	
	public void timeOut() {
		isTimeOut = true;
	}
	
	/**
	 * Copies len bytes from the buffer's current position into the pipe, then parses as much as is
	 * now available without blocking.
	 */
	public void addNewBuffer(ByteBuffer buffer, int len) throws IOException {
		byte[] data = new byte[len];
		buffer.get(data, 0, len);
		ios.write(data, 0, len);
		ios.flush();
		createPackets();
	}
	
	public NetPackage getPackages() {
		return first;
	}
	
	/**
	 * Blocking variant: each header read waits for its bytes, while the body read takes whatever
	 * one read call yields, so callers repeat until isComplete.
	 */
	public void createBlockedPackets() throws IOException {
		if (complete) {
			return;
		}
		
		byte[] body;
		if (loaded == 0) {
			size = nis.readInt();
			loaded = 4;
		}
		if (packages == 0) {
			packages = nis.readU16();
			loaded += 2; 
		}
		if (pSize == 0) {
			pSize = nis.readU16();
			loaded += 2; 
			pLoaded = 0L;
			if (last == null) {
				first = new NetPackage();
				last = first;
			} else {
				last.setNext(new NetPackage());
				last = last.getNext();
			}
		}
		NetOutputStream nos = last.getStream();
		// Requests only what remains of the current package, e.g. pSize 10 with 6 loaded reads at
		// most 4, so the next package header is never taken as body.
		body = new byte[(int)(pSize - pLoaded)];
		int len = nis.read(body);
		// The stream ended before the package did.
		if (len < 0) {
			throw new EOFException();
		}
				
		pLoaded+= len;
		loaded+= len;
		nos.write(body, 0, len);
		
		// Example: size 14 = 4 (size) + 2 (count) + 2 (length) + 6 body; after those 6 bytes,
		// loaded is 14 and the frame is complete.
		if (loaded >= size) {
			complete = true;
		} else if (pLoaded == pSize) {
			pLoaded = 0;
			pSize = 0;
			// Continues with the non-blocking variant, which stops if the next header is not yet
			// buffered.
			createPackets();
		}
	}

	/**
	 * Non-blocking variant: before each header it checks available() and returns if too few bytes
	 * are buffered. The state is left as is, so a later call resumes at the same field.
	 */
	public void createPackets() throws IOException {
		if (complete) {
			return;
		}
		
		byte[] body;
		if (loaded == 0) {
			if (nis.available() < 4) {
				return;
			}
			size = nis.readInt();
			loaded = 4;
		}
		if (packages == 0) {
			if (nis.available() < 2) {
				return;
			}
			packages = nis.readU16();
			loaded += 2; 
		}
		if (pSize == 0) {
			if (nis.available() < 2) {
				return;
			}
			pSize = nis.readU16();
			loaded += 2; 
			pLoaded = 0L;
			if (last == null) {
				first = new NetPackage();
				last = first;
			} else {
				last.setNext(new NetPackage());
				last = last.getNext();
			}
		}
		NetOutputStream nos = last.getStream();
		body = new byte[(int)(pSize - pLoaded)];
		int len = nis.read(body);
		// The stream ended before the package did.
		if (len < 0) {
			throw new EOFException();
		}
				
		pLoaded+= len;
		loaded+= len;
		nos.write(body, 0, len);
		
		if (loaded >= size) {
			complete = true;
		} else if (pLoaded == pSize) {
			pLoaded = 0;
			pSize = 0;
			createPackets();
		}
			
	}

	/**
	 * Variant without the complete guard; a read returning zero or less adds nothing and leaves
	 * the counters unchanged.
	 */
	public void createIOPackets() throws IOException {
		byte[] body;
		if (loaded == 0) {
			size = nis.readInt();
			loaded = 4;
		}
		if (packages == 0) {
			packages = nis.readU16();
			loaded += 2; 
		}
		if (pSize == 0) {
			pSize = nis.readU16();
			loaded += 2; 
			pLoaded = 0L;
			if (last == null) {
				first = new NetPackage();
				last = first;
			} else {
				last.setNext(new NetPackage());
				last = last.getNext();
			}
		}
		NetOutputStream nos = last.getStream();
		body = new byte[(int)(pSize - pLoaded)];
		int len = nis.read(body);
		
		if (len > 0) {
			pLoaded+= len;
			loaded+= len;
			nos.write(body, 0, len);
		}
		
		if (loaded >= size) {
			complete = true;
		} else if (pLoaded == pSize) {
			pLoaded = 0;
			pSize = 0;
			createIOPackets();
		}
			
	}
	
	/**
	 * A timed-out response also counts as complete, so this alone does not tell success from
	 * timeout.
	 */
	public boolean isComplete() {
		return complete || isTimeOut;
	}
	
	public boolean isTimeOut() {
		return isTimeOut;
	}
	
	/**
	 * A timeout takes precedence over any packages received. Otherwise the first package's leading
	 * byte selects the response: AGENT_OK_COMMAND yields the request's normal response, and any
	 * other value yields an UnknownResponse naming it. The remaining packages become that
	 * response's body.
	 */
	public AgentResponse analyzeAndGetResponse(AgentRequest request) {
		AgentResponse result = null;
		NetPackage netPackage = first;
		if (isTimeOut()) {
			result = new TimeOutResponse();
		} else if (netPackage != null) {
			
			NetInputStream packageStream = netPackage.getBodyStream();
			try {
				if (packageStream.available() < 1) {
					result = new UnknownResponse(
							new Exception("Empty Stream"));
				} else {
					byte resultCommand = packageStream.readByte();			
					switch (resultCommand) {
					case AgentResponse.AGENT_OK_COMMAND:
						result = request.getNormalResponse();
						break;
					default:
						result = new UnknownResponse(
								new Exception("Result command is "+String.valueOf(resultCommand)));
	
					} 
				}
				// Runs for both outcomes, so an UnknownResponse also receives the body.
				result.setBodyPackages(netPackage.getNext());
			} catch (IOException ex) {
				// Replaces any response chosen above, so a read failure always ends as an
				// UnknownResponse.
				result = new UnknownResponse(ex);
			}
		} else if (transportException != null) {
			result = new UnknownResponse(transportException);
		} else {
			result = new UnknownResponse(
					new Exception("No Exceptions, first Package is null"));
		}
		return result;
	}
}
