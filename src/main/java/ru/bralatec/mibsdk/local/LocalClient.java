/*
 * Adapts the SDK Client interface onto a local implementation client that is obtained from a
 * LocalContainer. Each call gets the implementation through getImpl(), unwraps any SDK
 * MibDescriptor with MibDescriptor.getImpl, passes the other arguments on unchanged, and wraps
 * results back into SDK types such as Item and MibDescriptor where needed. Implementation
 * MibExceptions are rethrown as SDK MibExceptions, and the date, time and date-time setters also
 * turn an invalid-argument error on a non-empty path into InvalidArgException. Most operations
 * come in pairs, one taking an extra int (client or flags) and one without, and each calls the
 * matching implementation overload. The container reference is the only state kept, so no
 * descriptor, object or group-update state is held here between calls.
 */
package ru.bralatec.mibsdk.local;

import com.bralatec.mib.local.interfaces.LocalContainer;

import java.util.ArrayList;
import java.util.List;

import ru.bralatec.mibsdk.Client;
import ru.bralatec.mibsdk.InvalidArgException;
import ru.bralatec.mibsdk.Item;
import ru.bralatec.mibsdk.MibDescriptor;
import ru.bralatec.mibsdk.MibException;
import ru.bralatec.mibsdk.MibRetcode;

public class LocalClient implements Client {
    /**
     * Container that owns the real local client. It is final and set once by the constructor, so
     * every delegated call goes through the same container for the life of this wrapper.
     */
    private final LocalContainer parent;
    /**
     * Asks the container for its local client on each call instead of caching the result. As a
     * result, each method talks to whatever client the container holds at the moment of the call.
     * Methods that call this more than once would not be guaranteed to reach the same object,
     * which is why each method here calls it exactly once.
     */
    private com.bralatec.mib.local.interfaces.LocalClient getImpl(){
        return parent.getLocalClient();
    }

    /**
     * Package-private, so only code in ru.bralatec.mibsdk.local can create this wrapper and give
     * it its container.
     */
    LocalClient(LocalContainer parent){
        this.parent = parent;
    }

    public void delete() {

    }

    /**
     * Loads configuration from the XML file at pathToXml with the given mode by passing both
     * straight to the implementation. The wrapper does no check on the path or the mode.
     */
    public void initV3Xml(String pathToXml, int mode) throws MibException {
        try{
            getImpl().initV3Xml(pathToXml, mode);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            // Unlike the other methods, this one builds the SDK exception from the error code and
            // message alone instead of passing the whole implementation exception. Only those two
            // values are carried over from the failure.
            throw new MibException(ex.getErrorCode(),ex.getMessage());
        }
    }

    /**
     * Writes a string value at value_path relative to the group given by group_descriptor. The
     * descriptor is unwrapped to its implementation form before the call.
     */
    @Override
    public void setStringValue(String value_path, String new_value, MibDescriptor group_descriptor) throws MibException {
        try {
            getImpl().setStringValue(value_path, new_value, MibDescriptor.getImpl(group_descriptor));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            // The conversion used by nearly every method below: the implementation exception is
            // handed whole to the SDK MibException constructor, so callers only ever see the SDK
            // type for these failures.
            throw new MibException(ex);
        }
    }

    /**
     * Same as the three-argument setter, but it also passes an int flags value, which is forwarded
     * untouched to the four-argument implementation overload.
     */
    public void setStringValue(String value_path, String new_value, MibDescriptor group_descriptor, int flags) throws MibException {
        try{
            getImpl().setStringValue(value_path, new_value, MibDescriptor.getImpl(group_descriptor), flags);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Returns exactly what the implementation returns for value_path under the parent descriptor.
     * No conversion or defaulting is done here, so an empty or null result reaches the caller as
     * is.
     */
    @Override
    public String getStringValue(String value_path, MibDescriptor parent_path) throws MibException {
        try {
            return getImpl().getStringValue(value_path, MibDescriptor.getImpl(parent_path));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Flags variant of the string read: it selects the implementation overload that takes flags
     * and returns its result directly.
     */
    public String getStringValue(String value_path, MibDescriptor parent_path, int flags) throws MibException {
        try{
            return getImpl().getStringValue(value_path, MibDescriptor.getImpl(parent_path), flags);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Stores a password value. Unlike setPasswordValueBytes, it takes the value as a String, and
     * the wrapper adds no handling of its own beyond unwrapping the descriptor.
     */
    @Override
    public void setPasswordValue(String value_path, String new_value, MibDescriptor group_descriptor) throws MibException {
        try {
            getImpl().setPasswordValue(value_path, new_value, MibDescriptor.getImpl(group_descriptor));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Flags variant of the password write, forwarding flags to the matching implementation
     * overload.
     */
    public void setPasswordValue(String value_path, String new_value, MibDescriptor group_descriptor, int flags) throws MibException {
        try {
            getImpl().setPasswordValue(value_path, new_value, MibDescriptor.getImpl(group_descriptor), flags);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Reads a password value as a String. Failures are translated in the same way as for the plain
     * string read.
     */
    @Override
    public String getPasswordValue(String value_path, MibDescriptor parent_path) throws MibException {
        try {
            return getImpl().getPasswordValue(value_path, MibDescriptor.getImpl(parent_path));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Flags variant of the password read.
     */
    public String getPasswordValue(String value_path, MibDescriptor parent_path, int flags) throws MibException {
        try {
            return getImpl().getPasswordValue(value_path, MibDescriptor.getImpl(parent_path), flags);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Lists the entries under root_path by copying the implementation's list into a new ArrayList
     * of SDK Items. The copy keeps the order of the source list. An empty implementation list
     * gives an empty result rather than null.
     */
    @Override
    public ArrayList getEntryList(String root_path) throws MibException {
        try{
            // A fresh list is built for each call, so changing the returned list does not touch
            // the implementation's list.
            ArrayList<ru.bralatec.mibsdk.Item> result = new ArrayList<>();
            List<com.bralatec.mib.interfaces.Item> lr = getImpl().getEntryList(root_path);
            for (com.bralatec.mib.interfaces.Item i : lr){
                // Each implementation Item is wrapped in its own SDK Item. For example, three
                // entries under root_path give three new Item wrappers in the same order.
                result.add(new Item(i));
            }
            return result;
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public ArrayList getEntryList(String root_path, int flags) throws MibException {
        try{
            ArrayList<ru.bralatec.mibsdk.Item> result = new ArrayList<>();
            List<com.bralatec.mib.interfaces.Item> lr = getImpl().getEntryList(root_path, flags);
            for (com.bralatec.mib.interfaces.Item i : lr){
                result.add(new Item(i));
            }
            return result;
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Releases the underlying local client. There is no try/catch here, so any unchecked exception
     * from the implementation reaches the caller untranslated.
     */
    public void release() {
        getImpl().release();
    }

    /**
     * Returns a descriptor for mib_path, with option_name forwarded unchanged to the
     * implementation.
     */
    public MibDescriptor getMibDescriptor(String mib_path, int option_name) throws MibException {
        try{
            // A new SDK MibDescriptor wraps the implementation descriptor on each call, so two
            // calls for the same path give two distinct wrapper objects.
            return new MibDescriptor(getImpl().getMibDescriptor(mib_path, option_name));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Descriptor lookup without an option argument; the result is wrapped the same way.
     */
    public MibDescriptor getMibDescriptor(String mib_path) throws MibException {
        try{
            return new MibDescriptor(getImpl().getMibDescriptor(mib_path));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Opens the object at path for descriptor md on behalf of client. An empty path is rejected
     * here, before the implementation is called.
     */
    public void getObject(String path, MibDescriptor md, int client) throws MibException {
        // path.equals("") fails with NullPointerException on a null path, so a null never gets
        // past this check. The empty string raises MibException with MIB_INVALID_ARG without the
        // implementation ever being asked.
        if(path.equals("")){
            throw new MibException(MibRetcode.MIB_INVALID_ARG);
        }
        try{
            getImpl().getObject(path, MibDescriptor.getImpl(md), client);
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Two-argument form with the same empty-path guard. The guard is repeated rather than shared,
     * so a change to one must be copied to the other.
     */
    public void getObject(String path, MibDescriptor md) throws MibException {
        if(path.equals("")){
            throw new MibException(MibRetcode.MIB_INVALID_ARG);
        }
        try{
            getImpl().getObject(path, MibDescriptor.getImpl(md));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Hands the descriptor back to the implementation through freeObject. Any tracking of which
     * objects are open is left to the implementation, because this wrapper keeps none.
     */
    public void freeObject(MibDescriptor md) throws MibException {
        try{
            getImpl().freeObject(MibDescriptor.getImpl(md));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Writes a string given as raw bytes for client. The array reference is passed on as given,
     * and the wrapper does not copy or check it.
     */
    public void setStringValueBytes(String value_path, byte [] value, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setStringValueBytes(value_path, value, MibDescriptor.getImpl(md), client);
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void setStringValueBytes(String value_path, byte[] value, MibDescriptor md) throws MibException {
        try{
            getImpl().setStringValueBytes(value_path, value, MibDescriptor.getImpl(md));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Byte setter that takes a short. The value is passed through unchanged and not narrowed, so
     * for example 300 reaches the implementation as 300, and any range rule is the
     * implementation's to enforce.
     */
    public void setByteValue(String value_path, short iValue, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setByteValue(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void setByteValue(String value_path, short iValue, MibDescriptor md) throws MibException {
        try{
            getImpl().setByteValue(value_path, iValue, MibDescriptor.getImpl(md));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Word setter taking an int, forwarded unchanged with the client argument.
     */
    public void setWordValue(String value_path, int iValue, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setWordValue(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void setWordValue(String value_path, int iValue, MibDescriptor md) throws MibException {
        try{
            getImpl().setWordValue(value_path, iValue, MibDescriptor.getImpl(md));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Dword setter taking a long, forwarded unchanged. No range check is done here.
     */
    public void setDwordValue(String value_path, long iValue, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setDwordValue(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void setDwordValue(String value_path, long iValue, MibDescriptor md) throws MibException {
        try{
            getImpl().setDwordValue(value_path, iValue, MibDescriptor.getImpl(md));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Short setter taking a char, which is Java's unsigned 16-bit type. The value is passed on as
     * given.
     */
    public void setShortValue(String value_path, char iValue, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setShortValue(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void setShortValue(String value_path, char iValue, MibDescriptor md) throws MibException {
        try{
            getImpl().setShortValue(value_path, iValue, MibDescriptor.getImpl(md));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Int setter whose parameter is a short. The wrapper passes exactly that short to the
     * implementation's setIntValue.
     */
    public void setIntValue(String value_path, short iValue, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setIntValue(value_path, iValue, MibDescriptor.getImpl(md), client);

        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void setIntValue(String value_path, short iValue, MibDescriptor md) throws MibException {
        try{
            getImpl().setIntValue(value_path, iValue, MibDescriptor.getImpl(md));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Long setter whose parameter is an int, forwarded unchanged.
     */
    public void setLongValue(String value_path, int iValue, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setLongValue(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void setLongValue(String value_path, int iValue, MibDescriptor md) throws MibException {
        try{
            getImpl().setLongValue(value_path, iValue, MibDescriptor.getImpl(md));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Float setter with client. NaN and infinities are not filtered here.
     */
    public void setFloatValue(String value_path, float iValue, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setFloatValue(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void setFloatValue(String value_path, float iValue, MibDescriptor md) throws MibException {
        try{
            getImpl().setFloatValue(value_path, iValue, MibDescriptor.getImpl(md));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Double setter with client, forwarded unchanged.
     */
    public void setDoubleValue(String value_path, double iValue, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setDoubleValue(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void setDoubleValue(String value_path, double iValue, MibDescriptor md) throws MibException {
        try{
            getImpl().setDoubleValue(value_path, iValue, MibDescriptor.getImpl(md));
        }catch (com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Int64 setter with client. It takes a long like setDwordValue and setDword64Value, but it
     * goes to its own implementation method.
     */
    public void setInt64Value(String value_path, long iValue, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setInt64Value(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }
    @Override
    public void setInt64Value(String value_path, long iValue, MibDescriptor md) throws MibException {
        try{
            getImpl().setInt64Value(value_path, iValue, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Dword64 setter with client. A negative long is passed on as is, with no reinterpretation
     * here.
     */
    public void setDword64Value(String value_path, long iValue, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setDword64Value(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void setDword64Value(String value_path, long iValue, MibDescriptor md) throws MibException {
        try{
            getImpl().setDword64Value(value_path, iValue, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Writes a date given as a string. The wrapper does not parse it; format checking happens in
     * the implementation, and its error code decides which exception the caller sees.
     */
    public void setDateValue(String value_path, String iValue, MibDescriptor md, int client) throws MibException, InvalidArgException {
        try{
            getImpl().setDateValue(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            // error 1008 with a non-empty path means the value itself was rejected
            if(ex.getErrorCode() == MibRetcode.MIB_INVALID_ARG && value_path != null && !"".equals(value_path))
                throw new InvalidArgException(ex.getErrorDescription());
            // Any other failure, including the invalid-argument code with a null or empty path,
            // becomes a plain MibException. For example, the same code on path "" lands here,
            // while on "a/b" it raises InvalidArgException.
            throw new MibException(ex);
        }
    }

    @Override
    public void setDateValue(String value_path, String iValue, MibDescriptor md) throws MibException, InvalidArgException {
        try{
            getImpl().setDateValue(value_path, iValue, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            if(ex.getErrorCode() == MibRetcode.MIB_INVALID_ARG && value_path != null && !"".equals(value_path))
                throw new InvalidArgException(ex.getErrorDescription());
            throw new MibException(ex);
        }
    }

    /**
     * Time setter. When the implementation reports MIB_INVALID_ARG and value_path is non-empty,
     * the caller gets InvalidArgException carrying the implementation's error description;
     * otherwise the failure becomes a MibException.
     */
    public void setTimeValue(String value_path, String iValue, MibDescriptor md, int client) throws MibException, InvalidArgException {
        try{
            getImpl().setTimeValue(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            if(ex.getErrorCode() == MibRetcode.MIB_INVALID_ARG && value_path != null && !"".equals(value_path))
                throw new InvalidArgException(ex.getErrorDescription());
            throw new MibException(ex);
        }
    }

    @Override
    public void setTimeValue(String value_path, String iValue, MibDescriptor md) throws MibException, InvalidArgException {
        try{
            getImpl().setTimeValue(value_path, iValue, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            if(ex.getErrorCode() == MibRetcode.MIB_INVALID_ARG && value_path != null && !"".equals(value_path))
                throw new InvalidArgException(ex.getErrorDescription());
            throw new MibException(ex);
        }
    }

    /**
     * Date-time setter with client, mapping errors like the date and time setters.
     */
    public void setDateTimeValue(String value_path, String iValue, MibDescriptor md, int client) throws MibException, InvalidArgException {
        try{
            getImpl().setDateTimeValue(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            if(ex.getErrorCode() == MibRetcode.MIB_INVALID_ARG && value_path != null && !"".equals(value_path))
                throw new InvalidArgException(ex.getErrorDescription());
            throw new MibException(ex);
        }
    }

    @Override
    public void setDateTimeValue(String value_path, String iValue, MibDescriptor md) throws MibException, InvalidArgException {
        try{
            getImpl().setDateTimeValue(value_path, iValue, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            if(ex.getErrorCode() == MibRetcode.MIB_INVALID_ARG && value_path != null && !"".equals(value_path))
                throw new InvalidArgException(ex.getErrorDescription());
            throw new MibException(ex);
        }
    }

    /**
     * Byte-array password write with client. Like the other setters outside the date and time
     * group, it maps every failure to MibException only.
     */
    public void setPasswordValueBytes(String value_path, byte [] iValue, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setPasswordValueBytes(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    public void setPasswordValueBytes(String value_path, byte [] iValue, MibDescriptor md) throws MibException {
        try{
            getImpl().setPasswordValueBytes(value_path, iValue, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Boolean setter with client.
     */
    public void setBoolValue(String value_path, boolean iValue, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setBoolValue(value_path, iValue, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void setBoolValue(String value_path, boolean iValue, MibDescriptor md) throws MibException {
        try{
            getImpl().setBoolValue(value_path, iValue, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Writes raw bytes tagged with an int type code. Both the bytes and the code are passed on
     * without checking or interpretation here.
     */
    public void setCustomValue(String value_path, byte [] iValue, int type, MibDescriptor md, int client) throws MibException {
        try{
            getImpl().setCustomValue(value_path, iValue, type, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void setCustomValue(String value_path, byte [] iValue, int type, MibDescriptor md) throws MibException {
        try{
            getImpl().setCustomValue(value_path, iValue, type, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Reads a string value as raw bytes for client and returns the implementation's array
     * directly.
     */
    public byte [] getStringValueBytes(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getStringValueBytes(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public byte [] getStringValueBytes(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getStringValueBytes(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Byte getter whose return type is short, so the value comes back widened as the
     * implementation produced it.
     */
    public short getByteValue(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getByteValue(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public short getByteValue(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getByteValue(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Word getter returning int.
     */
    public int getWordValue(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getWordValue(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public int getWordValue(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getWordValue(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Dword getter returning long.
     */
    public long getDwordValue(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getDwordValue(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public long getDwordValue(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getDwordValue(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Short getter returning char, matching the char taken by setShortValue.
     */
    public char getShortValue(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getShortValue(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public char getShortValue(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getShortValue(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Int getter returning short, matching the short taken by setIntValue.
     */
    public short getIntValue(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getIntValue(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public short getIntValue(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getIntValue(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Long getter returning int, matching setLongValue's int parameter.
     */
    public int getLongValue(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getLongValue(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public int getLongValue(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getLongValue(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Float getter with client.
     */
    public float getFloatValue(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getFloatValue(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public float getFloatValue(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getFloatValue(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Double getter with client.
     */
    public double getDoubleValue(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getDoubleValue(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public double getDoubleValue(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getDoubleValue(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Reads a date as a string. Unlike the date setters, a failure here always becomes
     * MibException and never InvalidArgException.
     */
    public String getDateValue(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getDateValue(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public String getDateValue(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getDateValue(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Time read with client; failures become MibException only.
     */
    public String getTimeValue(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getTimeValue(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public String getTimeValue(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getTimeValue(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Date-time read with client.
     */
    public String getDateTimeValue(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getDateTimeValue(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public String getDateTimeValue(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getDateTimeValue(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Reads a password as raw bytes for client and returns the implementation's array reference.
     */
    public byte [] getPasswordValueBytes(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getPasswordValueBytes(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Client-less password-bytes read, outside the Client interface.
     */
    public byte [] getPasswordValueBytes(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getPasswordValueBytes(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Boolean read with client.
     */
    public boolean getBoolValue(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getBoolValue(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public boolean getBoolValue(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getBoolValue(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Reads raw bytes for value_path using the int type code, the read-side counterpart of
     * setCustomValue.
     */
    public byte [] getCustomValue(String value_path, int type, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getCustomValue(value_path, type, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public byte [] getCustomValue(String value_path, int type, MibDescriptor md) throws MibException {
        try{
            return getImpl().getCustomValue(value_path, type, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Int64 read with client.
     */
    public long getInt64Value(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getInt64Value(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public long getInt64Value(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getInt64Value(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Dword64 read with client, returned as a Java long with no sign handling here.
     */
    public long getDword64Value(String value_path, MibDescriptor md, int client) throws MibException {
        try{
            return getImpl().getDword64Value(value_path, MibDescriptor.getImpl(md), client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public long getDword64Value(String value_path, MibDescriptor md) throws MibException {
        try{
            return getImpl().getDword64Value(value_path, MibDescriptor.getImpl(md));
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Renames a value for client. Null names are refused here, while empty strings are passed on
     * for the implementation to judge.
     */
    public void renameValue(String old_name, String new_name, int client) throws MibException {
        // Throws an unchecked NullPointerException, not MibException, so a null name never reaches
        // the implementation. Callers catching only MibException will not catch it.
        if(old_name == null || new_name == null) throw new NullPointerException();
        try{
            getImpl().renameValue(old_name, new_name, client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void renameValue(String old_name, String new_name) throws MibException {
        if(old_name == null || new_name == null) throw new NullPointerException();
        try{
            getImpl().renameValue(old_name, new_name);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Deletes the value at value_path. Only null is rejected locally.
     */
    public void removeValue(String value_path, int client) throws MibException {
        if(value_path == null) throw new NullPointerException();
        try{
            getImpl().removeValue(value_path, client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void removeValue(String value_path) throws MibException {
        if(value_path == null) throw new NullPointerException();
        try{
            getImpl().removeValue(value_path);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Creates a group at group_path for client. A null path fails with NullPointerException before
     * delegation.
     */
    public void createGroup(String group_path, int client) throws MibException {
        if(group_path == null) throw new NullPointerException();
        try{
            getImpl().createGroup(group_path, client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void createGroup(String group_path) throws MibException {
        if(group_path == null) throw new NullPointerException();
        try{
            getImpl().createGroup(group_path);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Removes the group at group_path. What happens to the entries inside the group is decided by
     * the implementation.
     */
    public void removeGroup(String group_path, int client) throws MibException {
        if(group_path == null) throw new NullPointerException();
        try{
            getImpl().removeGroup(group_path, client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void removeGroup(String group_path) throws MibException {
        if(group_path == null) throw new NullPointerException();
        try{
            getImpl().removeGroup(group_path);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Renames a group. It uses the same null rule as renameValue: both names must be non-null, and
     * empty names are passed on.
     */
    public void renameGroup(String old_name, String new_name, int client) throws MibException {
        if(old_name == null || new_name == null) throw new NullPointerException();
        try{
            getImpl().renameGroup(old_name, new_name, client);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    @Override
    public void renameGroup(String old_name, String new_name) throws MibException {
        if(old_name == null || new_name == null) throw new NullPointerException();
        try{
            getImpl().renameGroup(old_name, new_name);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Turns notification on or off for path and event_type. A null path is refused, and event_type
     * is forwarded without checking.
     */
    public void setNotify(String path, boolean enable, int event_type) throws MibException {
        if(path == null) throw new NullPointerException();
        try{
            getImpl().setNotify(path, enable, event_type);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Sends a raw notification payload. Null data is refused locally, but an empty array is passed
     * on.
     */
    public void sendNotify(byte[] data) throws MibException {
        if(data == null) throw new NullPointerException();
        try{
            getImpl().sendNotify(data);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Sets the implementation's event filter to the given int, unchecked.
     */
    public void setEventFilter(int filter) throws MibException {
        try{
            getImpl().setEventFilter(filter);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Sets or clears the flags given by the flags mask on path, depending on value.
     */
    public void setFlags(String path, int flags, boolean value) throws MibException {
        if(path == null) throw new NullPointerException();
        try{
            getImpl().setFlags(path, flags, value);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Returns the implementation's flag result for path and the flags argument. A null path is
     * refused here.
     */
    public int getFlags(String path, int flags) throws MibException {
        if(path == null) throw new NullPointerException();
        try{
            return getImpl().getFlags(path, flags);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Returns all flags for path as reported by the implementation.
     */
    public int getFlags(String path) throws MibException {
        if(path == null) throw new NullPointerException();
        try{
            return getImpl().getFlags(path);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Stores the option bytes under name. Null options are not checked here.
     */
    public void setOption(int name, byte[] options) throws MibException {
        try{
            getImpl().setOption(name, options);
        }catch(com.bralatec.mib.interfaces.MibException ex){
            throw new MibException(ex);
        }
    }

    /**
     * Returns the option bytes for name directly. Like release and the group-update calls, it has
     * no try/catch, so implementation exceptions are not converted.
     */
    public byte[] getOption(int name) {
        return getImpl().getOption(name);
    }

    /**
     * Starts a group update on path for client. The wrapper keeps no record of it, so it does
     * nothing to check that a matching endGroupUpdate follows.
     */
    public void beginGroupUpdate(String path, int client) {
        getImpl().beginGroupUpdate(path, client);
    }

    /**
     * Client-less start of a group update, passed straight through.
     */
    public void beginGroupUpdate(String path) {
        getImpl().beginGroupUpdate(path);
    }

    /**
     * Ends a group update on path for client. No check is made here that a matching begin call
     * happened.
     */
    public void endGroupUpdate(String path, int client) {
        getImpl().endGroupUpdate(path, client);
    }

    /**
     * Client-less end of a group update, passed straight through.
     */
    public void endGroupUpdate(String path) {
        getImpl().endGroupUpdate(path);
    }
}
