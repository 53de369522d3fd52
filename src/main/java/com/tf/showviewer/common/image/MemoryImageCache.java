package com.tf.showviewer.common.image;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.imageutil.CachedImage;
import com.tf.common.util.StreamUnpacker;
import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.Slide;
import com.tf.xcom.image.ImageConverter;
import com.tf.xcom.image.ImageSettings;
import com.thinkfree.io.ByteSource;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * Keeps images in memory keyed by the decimal string of their index, e.g. "3". Reference counts
 * are kept apart, keyed by Integer.
 */
public class MemoryImageCache implements ImageCache {
    /** When set, only the image at frozenKey is stored and served. */
    boolean frozen = false;
    /**
     * Static, so every instance shares the same frozen index.
     */
    public static int frozenKey = 2;
    
    /** We keep the decoded image on memory */
    private Hashtable imageMap = null;
    private Hashtable refCounts = null;

    public MemoryImageCache() {
        this.imageMap = new Hashtable();
        this.refCounts = new Hashtable();
    }
    
    /**
     * Get the number of images in the cache.
     * 
     * @return int number of images stored
     */
    public int count() {
        return this.imageMap.size();
    }
    
    /**
     * Remove a entry in the store. If the entry is not found, returns false.
     * 
     * @param idx
     * @return true if removal succeeds
     */
    public boolean releaseImage(int idx, ArrayList slides) {
        // Removal is refused while any of the given slides still shows idx. The ref count drops
        // either way, even when nothing is removed.
        boolean success = true;
        boolean canRemove = true;
        
        for (int i=0; i<slides.size(); i++) {
            Slide slide = (Slide) slides.get(i);
            
            // Only indices whose image is stored here are reported as used.
            LinkedList slideKeys = collectUsedKeys(slide);
            if (slideKeys.contains(new Integer(idx))) {
                canRemove = false;
                success = false;
                break;
            }
        }
        
        if (canRemove) {
            // remove
            Set keys = imageMap.keySet();
            
            if (keys.contains(String.valueOf(idx))) {
                imageMap.remove(String.valueOf(idx));
            } else {
                success = false;
            }
        }
        
        decrementRef(new Integer(idx));
        
        return success;
    }
    
    /**
     * Clears the image cache.
     */
    public void clearAll() {
        imageMap.clear();
        refCounts.clear();
    }
    
    /**
     * Caches the image.
     *
     * @param idx The index to store image at
     * @param type The type of the image
     * @param bs The raw bytes of the image
     */
    public void cacheImage(int idx, int type, ByteSource bs, int refcnt) {
        // While frozen, images for any other index are dropped without notice.
        if (frozen && idx != frozenKey)
            return;

        String key = String.valueOf(idx);
        ByteSource tempBS = null;
        // If an image is already cached at this index, only its count grows. The new bytes and
        // refcnt are ignored.
        if (imageMap.keySet().contains(key)) {
            incrementRef(new Integer(idx));
            return;
        }

        // Types 10 and 2 that begin with byte 0x78 are unpacked before conversion. All other data
        // is used as given.
        try {
            // unpacking stream ...
            if ((type == 10 || type == 2)
                    && bs.byteAt(0) == 0x78) {
                tempBS = StreamUnpacker.unpack(bs);
            } else {
                tempBS = bs;
            }

            // needs conversion?
            if (ImageSettings.isConversionEnabled()) {
                tempBS = ImageConverter.convert(tempBS, type);
            }

            // cache it
            CachedImage image = new CachedImage(tempBS, type);
            
            imageMap.put(key, image);
            
            // Overwrites any earlier count for this index rather than adding to it.
            setRefCount(idx, refcnt);

        } catch (Throwable t) {
            // Any failure leaves the index without an image and without a count set here.
            DebugLog.error(DebugCategory.SHOW, t.getMessage(), t);
        }
    }
    
    /**
     * Finds or adds the specified image in the stored images.
     * @param image The image to add otherwise return -1 if null.
     * 
     * @return  index of stored image
     */
    public int findOrAddImage(CachedImage image) {
        // While frozen, nothing is stored and 0 is returned for every image.
        if (frozen)
            return 0;
        
        // should be checked before calling this function
        if (image == null) {
            return -1;
        }
        
        boolean bExist = false;

        int idx = -1;
        
        // Linear scan comparing contents. Hashtable order is unspecified, so if duplicates exist,
        // which matching key is returned is not fixed.
        Enumeration enu = imageMap.keys();
        
        while (enu.hasMoreElements()) {
            String key = (String) enu.nextElement();
            Object obj = imageMap.get(key);
            
            if (obj == null || !(obj instanceof CachedImage)) 
                continue;
            
            bExist = ((CachedImage) obj).getData()
                    .contentEquals(image.getData());
            
            if (bExist) {
                idx = new Integer(key).intValue();
                break;
            }
        }
        
        if (bExist) { // same image already exists.
            incrementRef(new Integer(idx));
            return idx;
        }
        

        // Picks the first free index from count()+1 upward. For example, keys 1, 2 and 4 give
        // count 3; 4 is taken, so 5 is used.
        idx = this.count() + 1;
        while (this.getImage(idx) != null) {
            idx++;
        }
            
        imageMap.put(String.valueOf(idx), image);
        incrementRef(new Integer(idx));
      
        return idx;
    }
    
    /**
     * Retrieves the image represented by the supplied index.
     * 
     * @param idx int
     * @return the cached image, or null if none is stored at the index.
     * 
     */
    public CachedImage getImage(int idx) {
        // if set frozen to true, return the frozen image.
        if (frozen)
            idx = frozenKey;
        
        // While frozen, every index reads the image at frozenKey.
        return (CachedImage) imageMap.get(String.valueOf(idx));
    }
    
    /**
     * Flushes the image at the given index.
     * @param idx
     */
    public void flushImage(int idx) {
        
        CachedImage cachedImage = getImage(idx);
        
        if (cachedImage != null)
            cachedImage.flush();
    }
    
    /**
     * Lists distinct image indices used by the slide's shapes, in shape order, that have an image
     * here. The result is never null.
     */
    public LinkedList collectUsedKeys(Slide slide) {
        LinkedList keys = new LinkedList();
        
        IShapeList slideShapeList = slide.getShapeList();
        
        for (int i=0; i<slideShapeList.getShapeCount(); i++) {
            Shape2 shape = slideShapeList.getShape(i);
            
            int imageKey = -1;
            
            // Shape type 75 always counts. Other shapes count only when their fill has a blip id.
            if (shape.getShapeType() == 75) {
                imageKey = shape.getBlipFormat().getImageId();
            } else if (shape.getFillFormat().getBlipId() != -1) {
                imageKey = shape.getFillFormat().getBlipId();
            }
            
            if (imageKey != -1 && getImage(imageKey) != null) {                     
                Integer key = new Integer(imageKey);
                
                if (!keys.contains(key)) {
                    keys.add(key);
                }
            }
        }
        
        return keys;
    }
    
    /**
     * Returns an iterator over the image keys.
     */

    public Iterator keyIterator() {
        return this.imageMap.keySet().iterator();
    }
    
    public int getRefCount(int imgKey) {
        int refCount = 0;
        // Negative keys and keys with no stored count report 0.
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
        // An index with no count starts from 0, so its first increment gives 1.
        int refcnt = refCounts.containsKey(i) ? ((Integer) refCounts.get(i)).intValue() : 0;
        refCounts.remove(i);
        refCounts.put(i, new Integer(refcnt + 1));
    }
    
    private void decrementRef(Integer i) {
        // Unknown indices are ignored. A count of 1 removes the entry, so no stored count is ever
        // below 1.
        if (refCounts.containsKey(i)) {
            int refcnt = ((Integer) refCounts.get(i)).intValue();
            refCounts.remove(i);
            if (refcnt > 1)
                refCounts.put(i, new Integer(refcnt - 1));
        }
    }

}
