/*
 * Keeps one JPEG per slide in a TempFileImageStore indexed by the slide's hashCode, plus a
 * Hashtable of decoded images keyed by the Slide itself. storeImage encodes and appends to disk,
 * and getImage serves the decoded copy or reads and decodes the disk entry. The remove methods
 * drop either the decoded copy alone or both copies.
 */
package com.tf.showviewer.common.image;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.manager.SystemEnv;
import com.tf.showviewer.doc.Slide;
import com.thinkfree.io.ByteSource;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class SlideImageCache {

    private final int maxEntries = 10;

    private TempFileImageStore store = null;

    private Hashtable imageMap = null;
    
    private boolean keepDecoded = false;

    

    public SlideImageCache() {
        this(ImageUtils.SLIDE_IMAGE_FILE);
    }
    
    public SlideImageCache(String fileName) {
        // The store's files go in the system temp directory and are named from fileName; the
        // no-argument constructor passes ImageUtils.SLIDE_IMAGE_FILE.
        store = new TempFileImageStore(SystemEnv.getCurrent().getTempDirectory(), fileName);
        imageMap = new Hashtable();
    }
    
    public void storeImage(Slide key, Image image) {

        // The old decoded copy is flushed and dropped first, so getImage cannot return a picture
        // older than the new one on disk.
        if (imageMap.containsKey(key)) {
            ((Image) imageMap.get(key)).flush();
            imageMap.remove(key);
        }
        
        Integer intKey = new Integer(key.hashCode());
        Image cachedImage = null;
        
        try {
            // On an encode failure only a log entry is made, and the store keeps whatever entry
            // the slide had before.
            byte[] array = ImageUtils.encodeJpeg(image);
            
            this.store.putEntry(intKey.intValue(), ByteSource.fromBytes(array), 1);
        } catch (IOException ioEx) {
            DebugLog.error(DebugCategory.SHOW, ioEx.getMessage(), ioEx);
        } finally {
            // The caller's image is flushed here whether or not encoding succeeded.
            image.flush();
            image = null;
        }
        
        if (keepDecoded && cachedImage != null)
            imageMap.put(key, cachedImage);
    }
    
    public void evictImages(List nodeList) {
        for (int i=0; i<nodeList.size(); i++) {
            Slide node = (Slide) nodeList.get(i);
            removeImage(node);
        }
    }
    
    public void removeImage(Slide key) {
        if (imageMap.containsKey(key)) {
            ((Image) imageMap.get(key)).flush();
            imageMap.remove(key);
        }
        // Removes the disk index entry too; its bytes stay in the store file until clear.
        this.store.removeEntry(key.hashCode());
    }
    
    public boolean hasImage(Slide key) {
    	return this.store.containsEntry(key.hashCode());
    }
    
    public Image getImage(Slide key) {
        if (key == null)
            return null;

        if (imageMap.containsKey(key))
            return (Image) imageMap.get(key);
        
        byte[] byteArray = store.readEntry(key.hashCode());
        
        if (byteArray == null) {
            return null;
        }

        BufferedImage bufImg = null;
        
        try {
            bufImg = ImageUtils.decodeImage(byteArray);
        } catch (IOException ioEx) {
            DebugLog.error(DebugCategory.SHOW, ioEx.getMessage(), ioEx);
        }
        
        // Both branches put the decoded image into imageMap, so later calls are served from memory
        // until removeImage, removeAll, clearMap or clear drops it.
        if(keepDecoded)
            putDecoded(key, bufImg);
        else
            imageMap.put(key, bufImg);
        
        return bufImg;
    }
    
    /**
     * Only decoded copies are flushed and dropped; disk entries remain, so getImage decodes them
     * again on demand.
     */
    public void removeAll(List nodeList) {
        for (int i=0; i<nodeList.size(); i++) {
            Slide node = (Slide) nodeList.get(i);
            
            if (imageMap.containsKey(node)) {
                ((Image) imageMap.get(node)).flush();
                imageMap.remove(node);
            }
        }
    }
    
    private Slide findOldest() {
        Object[] keys = imageMap.keySet().toArray();
        int oldIdx = 0;
        
        for (int i=1; i<keys.length; i++) {
            Slide a = (Slide) keys[oldIdx];
            Slide b = (Slide) keys[i];
            int timeA = a.getTimestamp();
            int timeB = b.getTimestamp();
            if (timeA > timeB) {
                oldIdx = i;
            }
        }
        
        return (Slide) keys[oldIdx];
    }
    
    public void clear() {
        // Deletes the store files and resets its index as well as dropping decoded copies;
        // clearMap drops only the decoded copies.
        if (store != null) {
            store.deleteAll();
        }
        if (imageMap != null) {
            imageMap.clear();
        }
    }
    
    public void enableDecodedCache() {
        keepDecoded = true;
    }
    
    public void disableDecodedCache() {
        keepDecoded = false;
    }
    
    public void clearMap() {
        imageMap.clear();
    }
    
    private void putDecoded(Slide node, Image image) {
        imageMap.put(node, image);
    }
}
