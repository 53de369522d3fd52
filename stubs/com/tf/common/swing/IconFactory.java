// Stand-in for the outside framework: loads the icons of actions from the class path.
package com.tf.common.swing;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads action icons from the class path.
 */
public final class IconFactory {

    private IconFactory() {
    }

    /**
     * Loads an icon and makes its disabled form.
     *
     * @param resourceName the icon's resource, found like {@link Class#getResource(String)}
     *        (relative to the owner's package, or absolute with a leading '/'); ".png" is added
     *        when the name has no extension
     * @param size the width and height of the icons in pixels
     * @param owner the class the resource is looked up with
     * @return the normal icon and the disabled icon; when the resource is missing, both are a
     *         blank image of the size
     */
    public static Icon[] createIcons(String resourceName, int size, Class<?> owner) {
        String name = resourceName.lastIndexOf('.') > resourceName.lastIndexOf('/')
                ? resourceName : resourceName + ".png";
        URL url = owner.getResource(name);
        Image image;
        if (url == null) {
            image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        } else {
            image = new ImageIcon(url).getImage();
            if (image.getWidth(null) != size || image.getHeight(null) != size) {
                image = image.getScaledInstance(size, size, Image.SCALE_SMOOTH);
            }
        }
        return new Icon[] {new ImageIcon(image), new ImageIcon(GrayFilter.createDisabledImage(image))};
    }
}
