package com.tf.showviewer.doc.sound;

import com.tf.showviewer.util.ClipboardUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * A sound embedded in a document. Its data is kept in a temporary file, so that a player can open
 * it by path; the file is removed when the program ends.
 */
public class EmbeddedSound {

    /** The file name the document gives the sound. */
    public String name;

    /** The id of the sound in the document's sound table. */
    public Integer sequence;

    private boolean loaded;

    private File file;

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Writes the sound data into a new temporary file; null data (a part that could not be read)
     * gives an empty file.
     */
    public void save(byte[] data) throws IOException {
        File dir = new File(ClipboardUtil.getTempDirectory());
        dir.mkdirs();
        String suffix = ".wav";
        if (name != null && name.lastIndexOf('.') > 0) {
            suffix = name.substring(name.lastIndexOf('.'));
        }
        file = File.createTempFile("sound", suffix, dir);
        file.deleteOnExit();
        Files.write(file.toPath(), data == null ? new byte[0] : data);
    }

    /**
     * Returns the path of the file holding the data, or null before the data is saved.
     */
    public String getFilePath() {
        return file == null ? null : file.getPath();
    }

    /**
     * Returns the sound data, or null before the data is saved.
     */
    public byte[] readData() throws IOException {
        return file == null ? null : Files.readAllBytes(file.toPath());
    }

    /**
     * Two sounds are equal when they have the same name and the same data.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EmbeddedSound)) {
            return false;
        }
        EmbeddedSound other = (EmbeddedSound) obj;
        try {
            return (name == null ? other.name == null : name.equals(other.name))
                    && Arrays.equals(readData(), other.readData());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
