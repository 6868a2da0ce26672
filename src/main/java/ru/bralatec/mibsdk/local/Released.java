package ru.bralatec.mibsdk.local;

/**
 * Implemented by wrappers that own an implementation object.
 */
public interface Released
{
    /**
     * Frees the underlying implementation object.
     */
    void release();
}
