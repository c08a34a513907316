/*
 * Loads two address-and-mask records, 8 bytes each, through ChinaIpMask.loadFrom from a stream
 * that gives at most five bytes per read. It then checks addresses inside and outside those
 * networks.
 */
package org.cyvolor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChinaIpMaskTest {

    @Test
    public void recordsCutByShortReadsStillLoad() {
        // 1.2.3.0/24 and 10.0.0.0/8, read five bytes at a time as a slow stream gives them.
        byte[] records = ByteBuffer.allocate(16).putInt(0x01020300).putInt(0xFFFFFF00)
                .putInt(0x0A000000).putInt(0xFF000000).array();
        ChinaIpMask.loadFrom(new ByteArrayInputStream(records) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // Capping each read at 5 delivers the 16 bytes as 5, 5, 5 and 1, so the boundary
                // between the records at byte 8 falls inside the second read.
                return super.read(b, off, Math.min(len, 5));
            }
        });

        assertTrue(ChinaIpMask.isChinaIp(0x01020304));
        assertTrue(ChinaIpMask.isChinaIp(0x0A7F0001));
        assertFalse(ChinaIpMask.isChinaIp(0x01020404));
    }
}
