/*
 * Callback receiving recorded audio bytes as an array plus begin and end values.
 */
package com.dalvolin.saajishi.tools.recorder;

public interface RecordStreamListener {
    void recordOfByte(byte[] data, int begin, int end);
}
