package com.tf.showviewer.util;

/**
 * The commands of a path string: an upper-case letter is absolute, the lower-case one relative
 * to the current point (M move, L line, C curve, X close, E end).
 */
public enum PathCommand {
    MOVETO("M", 2), R_MOVETO("m", 2), LINETO("L", 2), R_LINETO("l", 2), CURVETO("C", 6), R_CURVETO("c", 6),
    CLOSELOOP("X", 0), R_CLOSELOOP("x", 0), END("E", 0), R_END("e", 0);

    private final String token;

    private final byte argCount;

    PathCommand(String token, int argCount) {
        this.token = token;
        this.argCount = (byte) argCount;
    }

    /**
     * @return the command written as the token, or null when the token is no command
     */
    public static PathCommand fromString(String token) {
        for (PathCommand command : values()) {
            if (command.token.equals(token)) {
                return command;
            }
        }
        return null;
    }

    /**
     * @return the number of coordinates the command takes
     */
    public byte getArgCount() {
        return argCount;
    }

    public boolean isRelative() {
        return Character.isLowerCase(token.charAt(0));
    }
}
