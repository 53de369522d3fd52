package com.tf.showviewer.common;

import java.awt.Rectangle;
import java.io.File;
import java.util.LinkedList;
import java.util.Properties;

/**
 * The user's settings that outlive a run: the window bounds, whether the status bar is shown,
 * the recent files (newest first), the file dialog's filter and whether rulers are shown.
 * Settings keeps the one instance and saves it.
 */
public class DocumentState {

    private Rectangle bounds;

    private boolean statusBarVisible = true;

    private boolean rulerEnabled;

    private int filterType;

    private int maxRecentFiles = 9;

    private final LinkedList recentFiles = new LinkedList();

    /**
     * Reads the values from the properties; missing values keep their defaults.
     */
    DocumentState(Properties values) {
        String[] rect = values.getProperty("window.bounds", "").split(",");
        if (rect.length == 4) {
            bounds = new Rectangle(Integer.parseInt(rect[0].trim()), Integer.parseInt(rect[1].trim()),
                    Integer.parseInt(rect[2].trim()), Integer.parseInt(rect[3].trim()));
        }
        statusBarVisible = Boolean.parseBoolean(values.getProperty("statusbar.visible", "true"));
        rulerEnabled = Boolean.parseBoolean(values.getProperty("ruler.enabled", "false"));
        filterType = Integer.parseInt(values.getProperty("filter.type", "0"));
        maxRecentFiles = Integer.parseInt(values.getProperty("recent.max", "9"));
        for (int i = 0; values.getProperty("recent." + i) != null; i++) {
            recentFiles.add(values.getProperty("recent." + i));
        }
    }

    /**
     * @return the values to save
     */
    Properties toProperties() {
        Properties values = new Properties();
        if (bounds != null) {
            values.setProperty("window.bounds", bounds.x + "," + bounds.y + "," + bounds.width + "," + bounds.height);
        }
        values.setProperty("statusbar.visible", String.valueOf(statusBarVisible));
        values.setProperty("ruler.enabled", String.valueOf(rulerEnabled));
        values.setProperty("filter.type", String.valueOf(filterType));
        values.setProperty("recent.max", String.valueOf(maxRecentFiles));
        for (int i = 0; i < recentFiles.size(); i++) {
            values.setProperty("recent." + i, recentFiles.get(i).toString());
        }
        return values;
    }

    /**
     * @return the last saved window bounds, or null when none were saved
     */
    public Rectangle getBounds() {
        return bounds;
    }

    public void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }

    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    public void setStatusBarVisible(boolean visible) {
        statusBarVisible = visible;
    }

    public boolean isRulerEnabled() {
        return rulerEnabled;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * @return the recent file paths, newest first; callers change this list in place
     */
    public LinkedList getRecentFiles() {
        return recentFiles;
    }

    /**
     * @return the number of recent files recorded
     */
    public int getRecentFileCount() {
        return recentFiles.size();
    }

    /**
     * @return how many recent files are kept
     */
    public int getMaxRecentFiles() {
        return maxRecentFiles;
    }

    /**
     * @return the folder of the most recent file (where the file dialog opens), ending with a
     *         separator; the user's home folder when there is no recent file
     */
    public String getLastDirectory() {
        String path = recentFiles.isEmpty() ? System.getProperty("user.home") + File.separator
                : recentFiles.getFirst().toString();
        return path.substring(0, path.lastIndexOf(File.separatorChar) + 1);
    }
}
