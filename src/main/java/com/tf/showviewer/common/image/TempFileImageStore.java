/*
 * Appends image bytes to numbered temp files in one directory and indexes them in a Hashtable from
 * int key to a StoreEntry with file number, type, offset and length. putEntry picks the target
 * file through nextFileFor, which moves to the next number once a file would pass
 * ImageUtils.MAX_CACHE_BYTES. readEntry reads bytes back by skipping to the entry's offset.
 * removeEntry drops only the index, so bytes stay on disk until deleteAll removes every numbered
 * file.
 */
package com.tf.showviewer.common.image;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.util.StreamUnpacker;
import com.tf.common.imageutil.util.ImageTypeDetector;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.thinkfree.io.ByteSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;

public class TempFileImageStore {
    private String directory = null;
    private String prefix = null;

    /**
     * Number of the file being appended to; starts at 1 and only grows until deleteAll resets it.
     */
    private int fileIndex;
    private Hashtable entries;

    /**
     * Constructs an ImageStore instance for a new image store.
     */
    public TempFileImageStore(String dir, String name) {
        if (!dir.endsWith(File.separator))
            dir += File.separator;
        
        this.directory = dir;
        this.prefix = ImageUtils.appendVersion(name);
        // A temp file of the store's own makes the prefix unique, so that programs running at
        // once do not write and delete each other's files.
        try {
            File own = File.createTempFile(prefix, ".", new File(dir));
            own.deleteOnExit();
            // Data files are then named this temp file's name plus the file number; if creation
            // fails the error is only logged and the versioned name serves as the prefix.
            this.prefix = own.getName();
        } catch (IOException ex) {
            DebugLog.error(DebugCategory.SHOW, ex.getMessage(), ex);
        }
        this.fileIndex = 1;
        this.entries = new Hashtable();
    }

    public synchronized void append(ByteSource data) {
        // Key is the current count plus one, so an empty store's first entry gets 1; the type is
        // detected from the bytes.
        putEntry(entries.size() + 1, data, ImageTypeDetector.detectType(data));
    }

    public synchronized void appendTyped(ByteSource data, int imgType) {
        // Unlike append, keys start at 0: an empty store gets key 0, and with n entries the next
        // key is n.
        if (entries.size() == 0)
            putEntry(0, data, imgType);
        else
            putEntry(entries.size(), data, imgType);
    }

    /**
     * Put the entry
     */
    public synchronized void putEntry(int idx, ByteSource data, int imgType) {
        // unpacking
        try {
            // Data of type 10 or 2 whose first byte is 0x78 is unpacked first; if unpacking
            // throws, the error is logged and the bytes are stored unchanged.
            if ((imgType == 10 || imgType == 2)
                    && data.byteAt(0) == 0x78) {
                data = StreamUnpacker.unpack(data);
            }
        } catch (Throwable t) {
            DebugLog.error(DebugCategory.SHOW, t.getMessage(), t);
        }

        try {
            // nextFileFor must run before the StoreEntry is built, since it may advance fileIndex
            // and the entry has to record the file actually written.
            XFile file = nextFileFor(data.length());
            
            Integer key = new Integer(idx);
            if (entries.contains(key)) entries.remove(key);
            
            // file.length() is read before writing, so it marks where the new bytes begin: a file
            // of 3000 bytes that receives 500 more holds them at 3000 to 3499.
            StoreEntry entry = new StoreEntry(fileIndex, imgType, file.length(), data.length());

            // Opened in append mode so earlier entries in the same file keep their offsets.
            FileOutputStream fos = new FileOutputStream(file.getPath(), true);
            try {
                InputStream stream = data.openStream();
                try {
                    XFUtil.copy(stream, fos);
                } finally {
                    stream.close();
                }
            } finally {
                fos.close();
            }

            // The index changes only after the copy completes, so a failed write adds no new
            // entry.
            entries.put(key, entry);
        } catch (FileNotFoundException ex) {
            DebugLog.error(DebugCategory.SHOW, ex.getMessage(), ex);
        } catch (IOException ioEx) {
            DebugLog.error(DebugCategory.SHOW, ioEx.getMessage(), ioEx);
        }
    }

    /**
     * Retrieves the data for the entry at the given index. If a data is not
     * found, returns null.
     * 
     * @param idx
     * @return the stored bytes, or null
     */
    public synchronized byte[] readEntry(int idx) {
        Integer key = new Integer(idx);
        if (!entries.containsKey(key))
            return null;

        StoreEntry entry = (StoreEntry) entries.get(key);

        byte[] data = null;
        try {
            String strfileName = prefix + entry.fileNumber;
            FileInputStream inputStream = new FileInputStream(directory + strfileName);

            data = new byte[(int) entry.length];

            inputStream.skip(entry.offset);
            inputStream.read(data, 0, (int) entry.length);

            inputStream.close();
        } catch (FileNotFoundException ex) {
            DebugLog.error(DebugCategory.SHOW, ex.getMessage(), ex);
        } catch (IOException ioEx) {
            DebugLog.error(DebugCategory.SHOW, ioEx.getMessage(), ioEx);
        }

        return data;
    }

    /**
     * Get the image type constant for a given data.
     * 
     * @param idx
     * @return the image type, or -1 if there is no entry
     */
    public int getEntryType(int idx) {
        Integer key = new Integer(idx);
        if (entries.containsKey(key)) {
            return ((StoreEntry) entries.get(new Integer(idx))).type;
        } else {
            return -1;
        }
    }

    public int size() {
        return entries.size();
    }

    public boolean containsEntry(int idx) {
        Integer key = new Integer(idx);
        return entries.containsKey(key);
    }
    
    public void removeEntry(int idx) {
        Integer key = new Integer(idx);
        if (entries.containsKey(key)) entries.remove(key);
    }

    /**
     * Delete all the temporary files in directory
     */
    public void deleteAll() {
        String filename = null;
        File file = null;
        // Goes from 0 through fileIndex, deleting each numbered file that exists and logging the
        // result, then restarts numbering at 1 with an empty index.
        for (int i = 0; i <= fileIndex; i++) {

            filename = prefix + i;
            file = new File(directory + filename);

            if (file.exists()) {
                DebugLog.info(DebugCategory.SHOW, "Delete Temp File : " + filename + " / "
                        + file.delete());
            }
        }

        fileIndex = 1;
        entries.clear();
    }

    private synchronized XFile nextFileFor(int bytesToWrite) {
        String strfileName = prefix + fileIndex;
        XFile file = new XFile(directory + strfileName);
        if (file.exists()) {
            long fileLen = file.length();
            // Example: a current file of 12,000,000 bytes plus a 600,000-byte image would reach
            // 12,600,000, above 12,582,912, so the next file number is used; a file that does not
            // exist yet is used as is.
            if (fileLen + bytesToWrite > ImageUtils.MAX_CACHE_BYTES) {
                fileIndex += 1;
                strfileName = prefix + fileIndex;
                file = new XFile(directory + strfileName);
            }
        }
        // Data files are also marked for deletion when the JVM exits normally.
        file.deleteOnExit();
        return file;
    }
    
    /**
     * Returns an iterator over the image keys.
     */

    public Iterator keyIterator() {
        return entries.keySet().iterator();
    }
}
