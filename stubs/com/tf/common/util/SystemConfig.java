// Stand-in for the outside framework: facts about the platform and the run settings of the program.
package com.tf.common.util;

import java.util.Locale;

/**
 * Facts about the platform the program runs on, and the run settings: not restricted, normal
 * selection marks, and {@code tf.fullscreen} (slide shows in full-screen exclusive mode rather
 * than in a borderless window).
 */
public final class SystemConfig {

    private static final String OS = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);

    private SystemConfig() {
    }

    public static boolean isMac() {
        return OS.startsWith("mac");
    }

    public static boolean isLinux() {
        return OS.contains("linux");
    }

    /** @return 1 on Windows, 2 on macOS, 3 on Linux and other Unix systems */
    public static int getPlatformType() {
        if (OS.startsWith("windows")) {
            return 1;
        }
        return isMac() ? 2 : 3;
    }

    /** @return whether the desktop is KDE */
    public static boolean isKde() {
        String desktop = System.getenv("XDG_CURRENT_DESKTOP");
        return System.getenv("KDE_FULL_SESSION") != null
                || (desktop != null && desktop.toUpperCase(Locale.ROOT).contains("KDE"));
    }

    /** @return whether menus show in the screen's menu bar (macOS with that setting on) */
    public static boolean isScreenMenuBar() {
        return isMac() && Boolean.getBoolean("apple.laf.useScreenMenuBar");
    }

    /** @return whether the framework delivers application events (it does) */
    public static boolean isEventSupported() {
        return true;
    }

    /** @return whether the program runs on a mobile device (never here) */
    public static boolean isMobile() {
        return false;
    }

    /** @return whether the framework runs restricted, with few shortcuts (it does not here) */
    public static boolean isRestricted() {
        return false;
    }

    public static boolean isFullScreenMode() {
        return Boolean.getBoolean("tf.fullscreen");
    }

    /** @return whether selection marks are drawn plain (they are not here) */
    public static boolean isPlainStyle() {
        return false;
    }

    /** @return whether thin lines suit the platform's look (macOS) */
    public static boolean useThinStroke() {
        return isMac();
    }

    /** @return whether components need extra room beside scroll bars (macOS) */
    public static boolean needsExtraPadding() {
        return isMac();
    }

    /** @return whether smoothed text is switched off for the JVM */
    public static boolean isTextAntialiasOff() {
        return "off".equalsIgnoreCase(System.getProperty("awt.useSystemAAFontSettings"));
    }

    public static boolean isKoreanLocale() {
        return Locale.getDefault().getLanguage().equals("ko");
    }

    public static boolean isJapaneseLocale() {
        return Locale.getDefault().getLanguage().equals("ja");
    }
}
