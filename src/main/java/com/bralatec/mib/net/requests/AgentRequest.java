/*
 * Collects a request's packages in a linked list and frames them for sending: a 6-byte header
 * holding the total length as U32 and the package count as U16, then each package's bytes.
 * prepareRequest must run after the last addPackage, since it checks the limits, builds the header
 * and sizes the buffer. getNextBuffer, writeNextByteBuffer, updateByteBuffer and writeRequest then
 * emit the header and the package data. The buffer methods consume the header on their first call,
 * so it goes out once.
 */
package com.bralatec.mib.net.requests;

import com.bralatec.mib.interfaces.MibException;
import com.bralatec.mib.interfaces.RetCode;
import com.bralatec.mib.net.InputOutputStream;
import com.bralatec.mib.net.NetOutputStream;
import com.bralatec.mib.net.NetPackage;
import com.bralatec.mib.net.responses.AgentResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public abstract class AgentRequest {
    /**
     * Largest length of one package after subtracting 2; NotifyReceiver also uses it as the
     * largest incoming payload.
     */
    public static final int MAX_FRAME_SIZE=   63488;
    /**
     * Limit on the sum of package lengths, not counting the 6 header bytes.
     */
    private static final int MAX_PACKET_SIZE= 64000;
    private static final int MAX_PACKET_COUNT=10;
    public static final int BUFFER_SIZE=   65534;
    /**
     * Any method that reads ios fails, because ios is always null; only the FromPackages variants
     * and writeRequest avoid it.
     */
    private static final boolean USE_STREAM = false;
    /**
     * BUFFER_SIZE until a prepare call, then the exact request length including the header.
     */
    private int bufferSize=BUFFER_SIZE;
    
    /**
     * cur marks the package the next getNextBufferFromPackages or updateByteBuffer call resumes
     * from.
     */
    private NetPackage first,last,cur;
    private int npCount=0;
    private final InputOutputStream ios;
    private byte[] header=null;
    public AgentRequest() {
        this.ios=null;
    }
    /**
     * Null is ignored; packages go out in the order they were added.
     */
    public void addPackage(NetPackage nop){
        if(nop==null){
            return;
        }
        if(last==null){
            first=nop;
            last=nop;
        } else {
            last.setNext(nop);
            last=nop;
        }
        npCount++;
    }
    public void prepareRequest() throws MibException, IOException{
        prepareRequestFromPackages();
    }
    public ByteBuffer getNextBuffer() throws IOException{
        return getNextBufferFromPackages();
    }
    public boolean writeNextByteBuffer(OutputStream os) throws IOException{
        return writeNextByteBufferFromPackages(os);
    }
    
    public ByteBuffer getBuffer(){
        return ByteBuffer.allocate(AgentRequest.BUFFER_SIZE);
    }
    
    public abstract AgentResponse getNormalResponse();
    public void prepareRequestInStream() throws MibException, IOException{
        if(npCount>MAX_PACKET_COUNT){
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
        int allLen=0;
        cur=first;
        // Four placeholder bytes that writeToPos later overwrites with the total length.
        ios.write(new byte[4]);
        ios.write(NetOutputStream.getU16(npCount));
        for(NetPackage nop=first;nop!=null;nop=nop.getNext()){
            long pLen=nop.getPacketLen();
            if(pLen-2>MAX_FRAME_SIZE){
                throw new MibException(RetCode.MIB_INVALID_ARG);
            }
            allLen+=pLen;
            ios.write(nop.getBytes());
        }
        if(allLen>MAX_PACKET_SIZE){
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
        ios.writeToPos(NetOutputStream.getU32(allLen+4+2),0,4,0);
        ios.resetInput();
        bufferSize=allLen+6;
    }
    public ByteBuffer getNextBufferFromStream() throws IOException{
        byte[] buf = new byte[bufferSize];
        int read=ios.getInnerInputStream().read(buf);
        return read > 0 ? ByteBuffer.wrap(buf, 0, read) : null;
    }
    public boolean writeNextByteBufferFromStream(OutputStream os) throws IOException{
        byte[] buf = new byte[bufferSize];
        int read=ios.getInnerInputStream().read(buf);
        if(read > 0){
            os.write(buf,0,read);
            return true;
        }
        return false;
    }
    
    public void prepareRequestFromPackages() throws MibException, IOException{
        // More than 10 packages are rejected before any length is checked.
        if(npCount>MAX_PACKET_COUNT){
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
        int allLen=0;
        cur=first;
        for(NetPackage nop=first;nop!=null;nop=nop.getNext()){
            long pLen=nop.getPacketLen();
            // A package may be at most MAX_FRAME_SIZE + 2 bytes, e.g. 63490 passes and 63491
            // fails.
            if(pLen-2>MAX_FRAME_SIZE){
                throw new MibException(RetCode.MIB_INVALID_ARG);
            }
            allLen+=pLen;
            nop.prepareBufferedRead();
        }
        if(allLen>MAX_PACKET_SIZE){
            throw new MibException(RetCode.MIB_INVALID_ARG);
        }
        this.header=new byte[6];
        // The stored length includes the six header bytes.
        System.arraycopy(NetOutputStream.getU32(allLen+4+2),0,header,0,4);
        System.arraycopy(NetOutputStream.getU16(npCount),0,header,4,2);
        // Sized to the whole request, e.g. packages of 3, 4 and 10 bytes give 17 + 6 = 23, so
        // getNextBufferFromPackages fits everything in one buffer.
        bufferSize=allLen+6;
    }
    public ByteBuffer getNextBufferFromPackages() throws IOException{
        byte[] tBuf=new byte[bufferSize];
        int readed=0;
        // The header is copied only once and then dropped, so later calls carry only package data.
        if(header!=null){
            System.arraycopy(header,0,tBuf,0,6);
            header=null;
            readed+=6;
        }
        for(NetPackage nop=cur;nop!=null;nop=nop.getNext()){
            int read;
            // Drains each package into tBuf at offset readed until it yields 0, leaving cur on the
            // last package that gave bytes.
            while((read=nop.updateBuffer(tBuf,readed))>0){
                readed+=read;
                cur=nop;
            }
        }
        // Null tells the caller nothing is left to send.
        if(readed<1){
            return null;
        }
        return ByteBuffer.wrap(tBuf, 0, readed);
    }
    /**
     * Same draining as getNextBufferFromPackages but into the caller's buffer, which needs room
     * for the whole request, e.g. one from getBuffer.
     */
    public int updateByteBuffer(ByteBuffer bb){
        int readed=0;
        if(header!=null){
            bb.put(header,0,6);
            header=null;
            readed+=6;
        }
        for(NetPackage nop=cur;nop!=null;nop=nop.getNext()){
            int read;
            while((read=nop.updateByteBuffer(bb))>0){
                readed+=read;
                cur=nop;
            }
        }
        return readed;
    }
    public void writeRequest(OutputStream os) throws IOException{
        // The header is written only if no buffer call has consumed it yet.
        if(header!=null){
            os.write(header,0,6);
        }
        for(NetPackage nop=first;nop!=null;nop=nop.getNext()){
            nop.writePackage(os);
        }
    }
    public boolean writeNextByteBufferFromPackages(OutputStream os) throws IOException{
        byte[] tBuf=new byte[bufferSize];
        int readed=0;
        if(header!=null){
            System.arraycopy(header,0,tBuf,0,6);
            header=null;
            readed+=6;
        }
        // Walks from first rather than cur on every call.
        for(NetPackage nop=first;nop!=null;nop=nop.getNext()){
            int read;
            while((read=nop.updateBuffer(tBuf,readed))>0){
                readed+=read;
            }
        }
        // False tells the caller nothing was written.
        if(readed<1){
            return false;
        }
        os.write(tBuf,0,readed);
        return true;
    }
    
    public int getSize(){
        return bufferSize;
    }
}
