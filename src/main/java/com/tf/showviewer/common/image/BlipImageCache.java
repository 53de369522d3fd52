package com.tf.showviewer.common.image;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.imageutil.CachedImage;
import com.tf.common.manager.SystemEnv;
import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.Slide;
import com.tf.xcom.image.ImageConverter;
import com.thinkfree.io.ByteSource;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Image bytes live in a temp file store. Decoded copies stay in memory only while caching is
 * enabled. Ref counts are keyed by Integer.
 */
public class BlipImageCache implements ImageCache {

    private TempFileImageStore store = null;
    
    private Hashtable imageMap = null;
    private Hashtable refCounts = null;
    
    private boolean keepDecoded = false;
    
    public BlipImageCache() {
        store = new TempFileImageStore(SystemEnv.getCurrent().getTempDirectory(), ImageUtils.BLIP_STORE_FILE);
        imageMap = new Hashtable();
        refCounts = new Hashtable();
    }
    
    /**
     * Caches the image.
     *
     * @param idx The index to store image at
     * @param type The type of the image
     * @param byteArray The raw bytes of the image
     */
    public void cacheImage(int idx, int type, ByteSource byteArray, int refcnt) {
        // Conversion always runs here. There is no duplicate check, so an existing index is
        // overwritten.
        ByteSource stream = ImageConverter.convert(byteArray, type);
        store.putEntry(idx, stream, type);
        // Overwrites any earlier count rather than adding to it.
        setRefCount(idx, refcnt);
    }
    
    /**
     * Finds or adds the specified image in the stored images.
     * @param image The image to add otherwise return -1 if null.
     * 
     * @return  index of stored image
     */
    public int findOrAddImage(CachedImage image) {
        // should be checked before calling this function
        if (image == null) {
            return -1;
        }
        
        int idx = -1;
        boolean bExist = false;
        // Compares indices 0 through size(), since store keys may start at 0 or 1. Each uncached
        // index is read and decoded from disk.
        for (int i=0; i<=this.store.size(); i++) {
            Object obj = getImage(i);
            
            if (obj == null || !(obj instanceof CachedImage)) 
                continue;
            
            bExist = ((CachedImage) obj).getData()
                    .contentEquals(image.getData());
            
            if (bExist) {
                idx = i;
                break;
            }
        }
        
        if (bExist) { // same image already exists.
            incrementRef(new Integer(idx));
            return idx;
        }
        
        // Picks the first free index from count()+1 upward. For example, keys 1, 2 and 4 give 5.
        idx = this.count() + 1;
        while (this.getImage(idx) != null) {
            idx++;
        }
        
        // Stores the image's own bytes without conversion, unlike cacheImage.
        this.store.putEntry(idx, image.getData(), image.getType());
        incrementRef(new Integer(idx));
             
        return idx;
    }
    
    /**
     * Retrieves the image represented by the supplied index.
     * 
     * @param idx int
     * @return the image, or null if it is not stored or cannot be read.
     * 
     */
    public CachedImage getImage(int idx) {
        // Serves the in-memory copy first. Otherwise the image is read from the store and rebuilt.
        Integer key = new Integer(idx);
        if (imageMap.containsKey(key)) {
            return (CachedImage) imageMap.get(key);
        }
        
        byte[] byteArray = store.readEntry(idx);
        
        if (byteArray != null)
        {
            try {
                final CachedImage image = new CachedImage(ByteSource.fromBytes(byteArray),
                        store.getEntryType(idx));
                image.flush();

                //set recent image
                if (keepDecoded) {
                    // Kept only while caching is enabled. The first kept copy wins.
                    boolean isExist = imageMap.containsKey(key);
                    if (!isExist)
                        imageMap.put(key, image);
                }

                return image;
            } catch (Throwable t) {
                // On failure this is logged and null is returned.
                DebugLog.error(DebugCategory.SHOW, t.getMessage(), t);
            }
        }
        
        return null;
    }

    public int count() {
        return this.store.size();
    }
    
    public void enableCaching() {
        this.keepDecoded = true;
    }
    public void disableCaching() {
        this.keepDecoded = false;
    }
    /**
     * Drops only the in-memory copies. The store entries remain readable.
     */
    public void clearDecodedImages() {
        this.imageMap.clear();
    }
    public void clearAll() {
        // Deletes the temp files, then the decoded copies and all counts.
        this.store.deleteAll();
        this.clearDecodedImages();
        refCounts.clear();
    }
    
    /**
     * Flushes the decoded image held in memory for the given index.
     * @param idx
     */
    public void flushImage(int idx) {
        Integer key = Integer.valueOf(idx);
        if (imageMap.containsKey(key)) ((CachedImage) imageMap.get(key)).flush();
    }
    
    public LinkedList collectUsedKeys(Slide slide) {
        LinkedList keys = new LinkedList();
        
        IShapeList slideShapeList = slide.getShapeList();
        
        for (int i=0; i<slideShapeList.getShapeCount(); i++) {
            Shape2 shape = slideShapeList.getShape(i);
            
            int imageKey = -1;
            
            if (shape.getShapeType() == 75) {
                imageKey = shape.getBlipFormat().getImageId();
            } else if (shape.getFillFormat().getBlipId() != -1) {
                imageKey = shape.getFillFormat().getBlipId();
            }
            
            // Images held decoded in memory or stored on disk count as used and block releaseImage.
            if (imageKey != -1 && (this.getDecodedImage(imageKey) != null || store.containsEntry(imageKey))) {
                Integer key = new Integer(imageKey);
                
                if (!keys.contains(key)) {
                    keys.add(key);
                }
            }
        }
        
        return keys;
    }
    
    /**
     * Returns the image only if it is already held in memory;
     * nothing is decoded here.
     */
    private CachedImage getDecodedImage(int idx) {
        Integer key = new Integer(idx);
        return (CachedImage) imageMap.get(key);
    }
    
    /**
     * Remove a entry in the store. If the entry is not found, returns false.
     * 
     * @param idx
     * @return true if removal succeeds
     */
    public boolean releaseImage(int idx, ArrayList slides) {
        // Removal is refused while a listed slide uses idx. The ref count drops either way.
        boolean success = true;
        boolean canRemove = true;
        
        for (int i=0; i<slides.size(); i++) {
            Slide slide = (Slide) slides.get(i);
            
            LinkedList slideKeys = collectUsedKeys(slide);
            if (slideKeys.contains(new Integer(idx))) {
                canRemove = false;
                success = false;
                break;
            }
        }
        
        if (canRemove) {
            // remove
            if (store.containsEntry(idx)) {
                // Removes the index and any decoded copy in imageMap. Its bytes stay in the file.
                store.removeEntry(idx);
                imageMap.remove(new Integer(idx));
            } else {
                success = false;
            }
        }
        
        decrementRef(new Integer(idx));
        
        return success;
    }
    
    public Iterator keyIterator() {
        return this.store.keyIterator();
    }
    
    /**
     * Negative keys and keys with no count report 0.
     */
    public int getRefCount(int imgKey) {
        int refCount = 0;
        if (imgKey >= 0 && refCounts.containsKey(imgKey))
            refCount = ((Integer) refCounts.get(imgKey)).intValue();
        return refCount;
    }
    
    private void setRefCount(int imgKey, int refCount) {
        if (refCounts.containsKey(imgKey))
            refCounts.remove(new Integer(imgKey));
        refCounts.put(imgKey, refCount);
    }
    
    private void incrementRef(Integer i) {
        // An index with no count starts from 0.
        int refcnt = refCounts.containsKey(i) ? ((Integer) refCounts.get(i)).intValue() : 0;
        refCounts.remove(i);
        refCounts.put(i, new Integer(refcnt + 1));
    }
    
    private void decrementRef(Integer i) {
        // Unknown indices are ignored. A count of 1 removes the entry.
        if (refCounts.containsKey(i)) {
            int refcnt = ((Integer) refCounts.get(i)).intValue();
            refCounts.remove(i);
            if (refcnt > 1)
                refCounts.put(i, new Integer(refcnt - 1));
        }
    }
}
