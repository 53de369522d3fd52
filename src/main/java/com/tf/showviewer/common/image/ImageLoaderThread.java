package com.tf.showviewer.common.image;

import com.tf.showviewer.doc.Slide;

import java.util.LinkedList;

/**
 * Renders the images of a list of slides into a cache in the background, in list order. With
 * loop set it goes through the list again every half second (renders only what was evicted
 * meanwhile) until aborted.
 */
class ImageLoaderThread extends Thread {

    private final SlideImageCache2 cache;

    private final LinkedList slides;

    private final boolean loop;

    private volatile boolean aborted;

    private volatile boolean loading = true;

    ImageLoaderThread(SlideImageCache2 cache, String name, LinkedList slides, boolean loop) {
        super(name == null ? "SlideImageLoader" : name);
        this.cache = cache;
        this.slides = new LinkedList(slides);
        this.loop = loop;
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            do {
                for (Object slide : slides) {
                    if (aborted) {
                        return;
                    }
                    if (!cache.hasImage((Slide) slide)) {
                        cache.getImage((Slide) slide);
                    }
                }
                if (loop) {
                    Thread.sleep(500);
                }
            } while (loop && !aborted);
        } catch (InterruptedException e) {
            // aborted while waiting
        } finally {
            loading = false;
        }
    }

    boolean isLoading() {
        return loading;
    }

    /**
     * Stops the loading after the image being rendered.
     */
    void abort() {
        aborted = true;
        interrupt();
    }
}
