package ru.bralatec.mibsdk.local;

/**
 * Describes notification object
 */
public class NotifyInfo
{
    private final com.bralatec.mib.local.interfaces.NotifyInfo impl;

    protected NotifyInfo(com.bralatec.mib.local.interfaces.NotifyInfo impl) {
        this.impl = impl;
    }
    @Override
    protected void finalize() throws Throwable
    {
        // Finalization also deletes, so an explicit delete followed by collection deletes twice.
        delete();
        super.finalize();
    }
    /**
     * Unlike NotifyDescriptor, a null implementation is not guarded here.
     */
    public void delete() {
        impl.delete();
    }

    /**
     * @return Path of registered notification
     */
    public String getPath()
    {
        return impl.getPath();
    }

    /**
     * @return Mask of registered notification
     */
    public int getMask()
    {
        return impl.getMask();
    }
    /**
     * @return User data value specified when notification was registered
     */
    public long getUserData()
    {
        return impl.getUserData();
    }

    /**
     * @return Flags of notify descriptor
     */
    public long getFlags()
    {
        return impl.getFlags();
    }
    protected static com.bralatec.mib.local.interfaces.NotifyInfo getImpl(NotifyInfo ni) {
        return (ni == null) ? null : ni.impl;
    }
}
