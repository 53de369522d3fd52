/*
 * Static helpers for the image stores: temp-file names and a per-file size cap, JPEG encoding and
 * decoding through ImageIO, stepwise downscaling, and tagging file names with the application
 * count.
 */
package com.tf.showviewer.common.image;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import com.tf.showviewer.ShowApplicationManager;

public class ImageUtils {
	public static final String BLIP_STORE_FILE = "BlipStore.st";
	public static final String SLIDE_IMAGE_FILE = "SlideImage.st";
	public static final String MASTER_IMAGE_FILE = "MasterImage.st";
	public static final String LAYOUT_IMAGE_FILE = "LayoutImage.st";
	
	/**
	 * Size cap per store file, 12 × 1024 × 1024 = 12,582,912 bytes; TempFileImageStore moves to a
	 * new numbered file when an append would pass it.
	 */
	public static final long MAX_CACHE_BYTES = 12 * 1024 * 1024; // 12MB
	
	private ImageUtils() {
		// NOP
	}
	
	/**
	 * Encodes a rendered image as JPEG.
	 * 
	 * @param srcImage RenderedImage
	 * @throws IOException
	 */
	public static byte[] encodeJpeg(Image srcImage) throws IOException {	
		// Only RenderedImage sources such as BufferedImage can go to ImageIO.write; any other
		// Image gets an IOException.
		if (srcImage instanceof RenderedImage) {
			
			RenderedImage bImg = (RenderedImage) srcImage;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ImageIO.write(bImg, "jpeg", baos);

            byte[] bytes = baos.toByteArray();

            baos.close();

            return bytes;
		}
		
		throw new IOException("not BufferedImage..");
	}
	
	/**
	 * ImageIO.read returns null when no installed reader recognises the bytes, so a null result
	 * can come back without an exception.
	 */
	public static BufferedImage decodeImage(byte[] imageBytes) throws IOException {
	    ByteArrayInputStream bais = new ByteArrayInputStream(imageBytes);
	    BufferedImage bufImg = ImageIO.read(bais);
	    
	    bais.close();
	    
	    return bufImg;
	}
	
	public static BufferedImage scaleImage(BufferedImage bufImg, int width, int height, Object hint) {
        // Halves the size pass by pass until the target width and height are reached.
        int imgType = (bufImg.getTransparency() == Transparency.OPAQUE)
                ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;

        int w = bufImg.getWidth();
        int h = bufImg.getHeight();
        
        BufferedImage result = bufImg;
        
        // Example: 1000x800 to 200x300 gives 500x400, then 250x300 with height clamped, then
        // 200x300 and stops; a side already at or below its target is kept, so a small image is
        // redrawn once at its own size, never enlarged.
        do {
            if (w > width)
            {
                w /= 2;
                if (w < width)
                    w = width;
            }
            if (h > height)
            {
                h /= 2;
                if (h < height)
                    h = height;
            }
            // Opaque sources get TYPE_INT_RGB and others TYPE_INT_ARGB, so transparency survives
            // each pass.
            BufferedImage tmp = new BufferedImage(w, h, imgType);

            // render
            Graphics2D g = tmp.createGraphics();
            g.setRenderingHint(
                    RenderingHints.KEY_INTERPOLATION,
                    hint);
            g.drawImage(result, 0, 0, w, h, null);
            g.dispose();
            
            result = tmp;
        } while (w > width || h > height);
	    
	    return result;
	}
	
	/**
	 * Unless restricted, appends '.', the application count and '.', so "BlipStore.st" with count
	 * 3 becomes "BlipStore.st.3."; TempFileImageStore builds its prefix from the result.
	 */
	public static String appendVersion(String file) {
		if (!ShowApplicationManager.isRestricted()) {
			int version = ShowApplicationManager.getInstance()
					.getApplicationCount();
			file = file + '.' + version + '.';
		}
		return file;
	}
}
