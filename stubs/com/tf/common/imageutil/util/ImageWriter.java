// Stand-in for the outside framework: writes pictures to image files.
package com.tf.common.imageutil.util;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import com.tf.io.custom.CustomIOException;

/**
 * Writes pictures to image files.
 */
public final class ImageWriter {

    private ImageWriter() {
    }

    /**
     * Writes a picture to a file.
     *
     * @param image the picture
     * @param path the file to write
     * @param type the format (numbered as in {@link ImageTypeDetector}): JPEG, GIF, PNG or BMP
     * @throws CustomIOException when the format cannot be written
     * @throws IOException when the file cannot be written
     */
    public static void write(Image image, String path, int type) throws IOException {
        String format;
        switch (type) {
            case ImageTypeDetector.JPEG:
                format = "jpeg";
                break;
            case ImageTypeDetector.GIF:
                format = "gif";
                break;
            case ImageTypeDetector.PNG:
                format = "png";
                break;
            case ImageTypeDetector.BMP:
                format = "bmp";
                break;
            default:
                throw new CustomIOException("Images of type " + type + " cannot be written.");
        }
        // JPEG and BMP have no alpha channel, so the picture is drawn onto an opaque white page.
        boolean opaque = type == ImageTypeDetector.JPEG || type == ImageTypeDetector.BMP;
        Image loaded = new ImageIcon(image).getImage();
        BufferedImage buffer = new BufferedImage(loaded.getWidth(null), loaded.getHeight(null),
                opaque ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = buffer.createGraphics();
        if (opaque) {
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
        }
        g.drawImage(loaded, 0, 0, null);
        g.dispose();
        if (!ImageIO.write(buffer, format, new File(path))) {
            throw new CustomIOException("No writer for " + format + " images.");
        }
    }
}
