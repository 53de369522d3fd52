package com.tf.showviewer.mediasupport;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;

import java.awt.Image;
import java.io.File;
import java.net.URI;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * Loads a media file into a player on a thread of its own. Sound files that the Java sound system
 * reads (WAV, AIFF, AU) become a {@link Clip}; any other file, and video, cannot be played and
 * ends with an error.
 */
public class MediaLoader extends Thread {

    private final String path;

    private volatile Clip player;

    private volatile boolean error;

    /**
     * @param path the media file's path or file address
     */
    public MediaLoader(String path) {
        super("MediaLoader");
        setDaemon(true);
        this.path = path;
    }

    @Override
    public void run() {
        try {
            File file = path.startsWith("file:") ? new File(URI.create(path)) : new File(path);
            Clip clip = AudioSystem.getClip();
            try (AudioInputStream stream = AudioSystem.getAudioInputStream(file)) {
                clip.open(stream);
            }
            player = clip;
        } catch (Exception e) {
            DebugLog.debug(DebugCategory.SHOW, "Cannot play " + path + ": " + e.getMessage(), e);
            error = true;
        }
    }

    /**
     * Returns the loaded player, or null while loading or after an error.
     */
    public Clip getPlayer() {
        return player;
    }

    public boolean hasError() {
        return error;
    }

    /**
     * Returns a picture of the media's first frame, or null: sound has none, and video is not
     * decoded.
     */
    public Image getPreviewImage() {
        return null;
    }
}
