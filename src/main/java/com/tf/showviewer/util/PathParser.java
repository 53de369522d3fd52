/*
 * Turns a whitespace-separated text path into a java.awt.geom.GeneralPath. parsePath reads tokens
 * and collects each command's numeric arguments in a reused six-slot buffer. It hands the command
 * to applyCommand when the last argument arrives, when the next command token appears, or when
 * input runs out. applyCommand resolves relative commands against the path's current point and
 * picks the GeneralPath call through CommandOrdinalMap.
 */
package com.tf.showviewer.util;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.Arrays;
import java.util.StringTokenizer;

public abstract class PathParser {

    /**
     * This caps the tokens consumed, not the commands applied. A command still waiting for
     * arguments when the cap is reached is never applied.
     */
    private static final int MAX_COMMANDS = 1024;

    private PathParser() {
        // just to prevent instantiation
    }

    /**
     * Parses a whitespace-separated path string of commands and coordinates
     * into a GeneralPath; at most 1024 tokens are read.
     */
    public static GeneralPath parsePath(String path) {
        GeneralPath p = new GeneralPath();
        
        if (path != null) {
            PathCommand cmd = null;
            // Six slots hold the three point pairs that applyCommand reads for a curve. The buffer
            // is zero-filled after every command it applies.
            float[] args = new float[6];

            int idx = 0;
            StringTokenizer st = new StringTokenizer(path);
            for (int i = 0; i < MAX_COMMANDS; i++) {
                if (!st.hasMoreTokens()) {
                    // Input ran out, so a pending command is applied with whatever arguments it
                    // got, and any missing ones stay 0.
                    if (cmd != null) {
                        // apply final command
                        applyCommand(p, cmd, args);
                    }
                    return p;
                }

                String token = st.nextToken();
                PathCommand tempCmd = PathCommand.fromString(token);
                if (tempCmd != null) {
                    // A new command cuts the previous one short. For example, a line-to that has
                    // read only 5 is applied as lineTo(5, 0).
                    if (cmd != null) {
                        // apply previous command
                        applyCommand(p, cmd, args);
                        Arrays.fill(args, 0.0f);
                        idx = 0;
                    }

                    cmd = tempCmd;
                } else {
                    // Some tokens are dropped without error: numbers with no pending command,
                    // numbers beyond the command's argument count, and tokens that are neither
                    // command nor number.
                    if (cmd != null && idx < cmd.getArgCount()) {
                        try {
                            float value = Float.parseFloat(token);
                            args[idx++] = value;
                        } catch (NumberFormatException nfe) {
                            // something is wrong but nothing to do
                        }
                    }
                }

                if (cmd != null) {
                    // An end command stops parsing at once and ignores the rest of the string. It
                    // is never passed to applyCommand here.
                    if (PathCommand.END.equals(cmd) || PathCommand.R_END.equals(cmd)) {
                        return p;
                    } else {
                        // The command is applied as soon as its last argument arrives, and cmd is
                        // cleared so further numbers are ignored until the next command. A command
                        // with zero arguments is applied on its own token.
                        if (idx >= cmd.getArgCount()) {
                            applyCommand(p, cmd, args);
                            cmd = null;
                            Arrays.fill(args, 0.0f);
                            idx = 0;
                        }
                    }
                }
            }
        }

        return p;
    }

    /**
     * Only the command's own argument count is copied out of the buffer, so the relative
     * adjustment leaves the caller's array unchanged.
     */
    private static void applyCommand(GeneralPath p, PathCommand command, float[] coordinates) {
        if (p == null) {
            throw new IllegalArgumentException("Given parameter 'path' should not be null");
        }
        if (command == null) {
            throw new IllegalArgumentException("Given parameter 'command' should not be null");
        }

        float[] localCoordinates = null;

        byte ccount = command.getArgCount();
        if (ccount > 0) {
            if (coordinates == null) {
                throw new IllegalArgumentException("Given parameter 'coordinates' should not be null. Command '"
                        + command + "' requires coordinates data.");
            }
            if (coordinates.length < ccount) {
                throw new IllegalArgumentException("Given parameter 'coordinates' should contain " + ccount
                        + " element(s) at least for the command '" + command + "'.");
            }
            localCoordinates = new float[ccount];
            System.arraycopy(coordinates, 0, localCoordinates, 0, ccount);

            // Even indices get the current x and odd ones the current y. All points of a relative
            // curve share the same origin: from (10,20), the arguments 5 5 give (15,25).
            // With no current point yet, relative coordinates are taken from the origin.
            Point2D cp = p.getCurrentPoint();
            if (command.isRelative() && cp != null) {
                for (int i = 0; i < localCoordinates.length; i++) {
                    localCoordinates[i] += (i % 2 == 0) ? cp.getX() : cp.getY();
                }
            }
        }

        // Absolute and relative forms share a case because relative ones were already shifted to
        // absolute points. Codes 9 and 10, and an unmapped 0, fall to the no-op default.
        switch (CommandOrdinalMap.commandOrdinals[command.ordinal()]) {
        case 1:
        case 2:
            p.moveTo(localCoordinates[0], localCoordinates[1]);
            break;

        case 3:
        case 4:
            p.lineTo(localCoordinates[0], localCoordinates[1]);
            break;

        case 5:
        case 6:
            p.curveTo(localCoordinates[0], localCoordinates[1], localCoordinates[2], localCoordinates[3],
                      localCoordinates[4], localCoordinates[5]);
            break;

        case 7:
        case 8:
            p.closePath();
            break;

        default:
            break;
        }
    }
}
