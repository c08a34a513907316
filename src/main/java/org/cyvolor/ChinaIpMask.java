package org.cyvolor;

import android.util.SparseIntArray;

import java.io.IOException;
import java.io.InputStream;

/**
 * Networks are keyed by address, with their mask as the value. maskTable serves as the set of
 * distinct masks.
 */
public class ChinaIpMask {
	static SparseIntArray ipTable = new SparseIntArray(3000);
	static SparseIntArray maskTable = new SparseIntArray();

	public static void loadFrom(InputStream chinaIpMaskFileInputStream) {
		try (chinaIpMaskFileInputStream) {
			byte[] buffer = new byte[4096];
			int bytesRead = 0;
			int kept = 0;

			while (0 < (bytesRead = chinaIpMaskFileInputStream.read(buffer, kept,
					buffer.length - kept))) {
				bytesRead += kept;
				// Input is read as 8-byte records: an address int followed by a mask int. A record
				// that a read cuts short moves to the buffer's start for the next read to complete.
				int offset = 0;
				for (; offset + 8 <= bytesRead; offset += 8) {
					int ip = ByteUtils.readInt(buffer, offset);
					int mask = ByteUtils.readInt(buffer, offset + 4);
					ipTable.put(ip, mask);
					maskTable.put(mask, mask);
				}
				kept = bytesRead - offset;
				System.arraycopy(buffer, offset, buffer, 0, kept);
			}

			Logger.log("ChinaIpMask records count: %d\n", ipTable.size());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static boolean isChinaIp(int ip) {
		for (int i = 0; i < maskTable.size(); i++) {
			int mask = maskTable.keyAt(i);
			// Matches when masking the address yields a stored network registered with that same
			// mask.
			if (ipTable.get(ip & mask) == mask) {
				return true;
			}
		}
		return false;
	}
}
