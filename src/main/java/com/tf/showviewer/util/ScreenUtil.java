package com.tf.showviewer.util;

import com.tf.common.util.SystemConfig;

import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JFrame;

/**
 *  utilities of low-level graphics
 */
public class ScreenUtil {
    /**
     * Buffer count for the full-screen frame's buffer strategy. Two means one back buffer sits
     * behind the visible one.
     */
    private static final int BUFFER_COUNT = 2;

    /**
     * Creates a Window with default mode
     *
     * @return Returned Window
     */
    public static Window createDefaultWindow(){
        return createWindowOnDevice(getDefaultScreenDevice());
    }

    /**
     * Creates a Window whether full-screen mode or not according to {@link SystemConfig#isFullScreenMode()}, and cross-device.
     *
     * @param device A graphics device ; the world of graphics device has its own position, information, etc.
     * @return Created frame
     */
    public static Window createWindowOnDevice(GraphicsDevice device){
        // The mode is read from SystemConfig on every call, so the same device can get either kind
        // of window.
        boolean fullScreen = SystemConfig.isFullScreenMode();
        return createWindowForMode(fullScreen, device);
    }

    /**
     * Creates a Window whether full-screen mode or not according to a specific parameter.
     *
     * @param fullScreen if true then create full-screen window, else create only a borderless window
     * @param device A graphics device
     * @return Created window
     */
    private static Window createWindowForMode(boolean fullScreen, GraphicsDevice device){
        Window w = null;
        // Full screen throws rather than falling back to a windowed frame. A null device gives
        // IllegalArgumentException, and a device that cannot go full screen gives
        // UnsupportedOperationException.
        if(fullScreen){
            w = createFullScreenWindow(device);
        }else{
            w = createWindowed(device);
        }
        return w;
    }

    /**
     * Creates an ordinary window with the current screen size, borderless style.
     *
     * @param device A graphics device
     * @return Returned frame
     */
    public static Window createWindowed(GraphicsDevice device){
        Frame borderlessFrame = new JFrame();
        // This must run before the frame becomes displayable, because Frame.setUndecorated throws
        // once it is.
        borderlessFrame.setUndecorated(true);
        GraphicsConfiguration defaultConfiguration = device.getDefaultConfiguration();
        Rectangle bounds = defaultConfiguration.getBounds();
        borderlessFrame.setBounds(bounds);
        return borderlessFrame;
    }

    /**
     * Attempts to create a full-screen window.
     *
     * @param device A graphics device
     */
    private static Window createFullScreenWindow(GraphicsDevice device){
        if(device == null){
            throw new IllegalArgumentException();
        }else if(!device.isFullScreenSupported()){
            throw new UnsupportedOperationException();
        }

        Frame fullScreenWindow = new JFrame();
        fullScreenWindow.setUndecorated(true);
        device.setFullScreenWindow(fullScreenWindow);
        // The frame must be displayable here, which setFullScreenWindow has already made it.
        // Creating the strategy before that call would throw IllegalStateException.
        fullScreenWindow.createBufferStrategy(BUFFER_COUNT);
        return fullScreenWindow;
    }

    /**
     * Disposes the window correctly with giving the window control of the device.
     */
    public static void disposeWindow(Window w){
        GraphicsConfiguration graphicsConfiguration = w.getGraphicsConfiguration();
        GraphicsDevice device = graphicsConfiguration.getDevice();
        // This clears the full-screen window of the device the window is on before disposing. It
        // also runs for windowed frames.
        device.setFullScreenWindow(null);

        w.dispose();
    }

    /**
     * Finds current graphics device at specific point.
     *
     * @param pt
     * @return A graphics device
     */
    public static GraphicsDevice getDeviceAt(Point pt) {
        GraphicsConfiguration gc = getConfigurationAt(pt);
        return gc.getDevice();
    }

    /**
     * Finds current graphics configuration at specific point.
     */
    public static GraphicsConfiguration getConfigurationAt(Point pt) {
        // Screens are checked in the order the environment lists them. The first one whose bounds
        // contain the point wins, and null is returned when none does.
        GraphicsDevice[] gds = getScreenDevices();
        for (GraphicsDevice gd : gds) {
            GraphicsConfiguration gc = findMatchingConfiguration(gd);
            if (gc == null)
                gc = getDefaultConfigurationOf(gd);
            Rectangle bounds = gc.getBounds();
            if (bounds.contains(pt))
                return gc;
        }
        return null;
    }

    /**
     * Returns an array of GraphicsDevice.
     *
     * @return All graphics devices
     */
    public static GraphicsDevice[] getScreenDevices() {
        GraphicsEnvironment local = getLocalEnvironment();

        return local.getScreenDevices();
    }

    /**
     * Returns a default GraphicsDevice.
     *
     * @return A default graphics device
     */
    public static GraphicsDevice getDefaultScreenDevice() {
        GraphicsEnvironment local = getLocalEnvironment();

        return local.getDefaultScreenDevice();
    }

    /**
     * Returns a default GraphicsConfiguration.
     *
     * @return A default graphics configuration
     */
    public static GraphicsConfiguration getDefaultConfiguration() {
        GraphicsDevice gd = getDefaultScreenDevice();
        return getDefaultConfigurationOf(gd);
    }

    /**
     * Returns a default GraphicsConfiguration of the given graphics device
     *
     * @param device
     * @return A default graphics configuration of the given graphics device
     */
    public static GraphicsConfiguration getDefaultConfigurationOf(GraphicsDevice device) {
        return device.getDefaultConfiguration();
    }

    /**
     * Finds a matching configuration of the given device
     *
     * @param device
     * @return A matching configuration of the given device
     */
    public static GraphicsConfiguration findMatchingConfiguration(GraphicsDevice device) {
        DisplayMode dm = device.getDisplayMode();

        GraphicsConfiguration[] gcs = device.getConfigurations();

        for (GraphicsConfiguration gc : gcs) {
            Rectangle bounds = gc.getBounds();

            // A configuration matches only if its size and pixel depth equal the current display
            // mode. A mode reporting DisplayMode.BIT_DEPTH_MULTI never matches, so null results.
            if (bounds.width == dm.getWidth() && bounds.height == dm.getHeight() && gc.getColorModel().getPixelSize() == dm.getBitDepth())
                return gc;
        }

        return null;
    }

    private static GraphicsEnvironment getLocalEnvironment() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment();
    }
}
