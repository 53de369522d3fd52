/*
 * Checks that two TempFileImageStore instances built with the same directory and name keep
 * separate files. The second store's entry under key 7 must not overwrite the first store's entry,
 * and the second store's deleteAll must leave the first store's entry readable.
 */
package com.tf.showviewer.common.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.tf.common.manager.SystemEnv;
import com.thinkfree.io.ByteSource;

import org.junit.Test;

/** The thumbnails' temp store: stores of the same name (as in two programs at once) keep apart. */
public class TempFileImageStoreTest {

    @Test
    public void storesOfOneNameNeitherReadNorDeleteEachOthersFiles() {
        String dir = SystemEnv.getCurrent().getTempDirectory();
        TempFileImageStore first = new TempFileImageStore(dir, ImageUtils.SLIDE_IMAGE_FILE);
        TempFileImageStore second = new TempFileImageStore(dir, ImageUtils.SLIDE_IMAGE_FILE);
        byte[] mine = { 1, 2, 3, 4 };
        first.putEntry(7, ByteSource.fromBytes(mine), 1);
        second.putEntry(7, ByteSource.fromBytes(new byte[] { 9, 9 }), 1);
        second.deleteAll();
        assertArrayEquals(mine, first.readEntry(7));
        // After deleteAll, the second store has nothing under key 7, and it does not fall back to
        // the first store's bytes.
        assertNull(second.readEntry(7));
        // Removes the first store's files, so the temp directory keeps nothing from the test.
        first.deleteAll();
    }
}
