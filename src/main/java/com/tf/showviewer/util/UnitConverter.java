package com.tf.showviewer.util;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * Converts units and points from one unit system to another. To convert units,
 * you also have to specify the units used in the source coordinates and those
 * which should be used in the result.
 * <p>
 * The supported units include:
 * <ul>
 * <li>UNIT_INCH
 * <li>UNIT_CM
 * <li>UNIT_PIXEL
 * <li>UNIT_EMU
 * <li>UNIT_TWIP
 * </ul>
 */
public class UnitConverter {

    // CONSTANTS

    // Constants for the units.
    public static final int UNIT_INCH = 0;
    public static final int UNIT_CM = 1;
    public static final int UNIT_PIXEL = 2;
    public static final int UNIT_EMU = 3;
    public static final int UNIT_TWIP = 4;

    // Constants for unit conversion.
    public static final int POINTS_PER_INCH = 72;
    /**
     * The CM output divisor 566.7506297229219 is 1440 times this value, so CM converts out by the
     * same factor it converts in.
     */
    public static final double INCHES_PER_CM_DOUBLE = 0.39357682619647355;
    public static final float INCHES_PER_CM_FLOAT = 0.3935768F;
    private static final int TWIPS_PER_POINT = 20;
    /** English Metric Units per point. */
    private static final int EMU_PER_POINT = 12700;


    /**
     * The constructor is made private. No instanciation is needed.
     */
    private UnitConverter() {

    }

    /**
     * Converts units of Doubles from one coordinate system to another.
     * 
     * @param pValue
     *        The value to be converted.
     * @param pInputUnits
     *        The scale, in which the coordinates in the value are noted. Possible values are defined in this
     *        class under UNIT_*.
     * @param pOutputUnits
     *        The scale, in which the resulted coordinates should be expressed. Possible values are defined in
     *        this class under UNIT_*.
     */
    public static final double convertUnits(double pValue, int pInputUnits, int pOutputUnits) {

        // Equal units return the value untouched, which also avoids the rounding of a round trip.
        if (pInputUnits == pOutputUnits) {
            return pValue;
        }
        // The intermediate value counts 1440 per inch. UNIT_PIXEL passes through unchanged, so it
        // is that unit, while one UNIT_TWIP is 20 of them, or 72 per inch. An unknown unit code
        // also passes through unchanged. Example: 1 inch becomes 1 * 20 * 72 = 1440, and 1440 to
        // EMU is 1440 * 12700 / 20 = 914400.
        double result = pValue;

        // Convert the point to twips.
        switch (pInputUnits) {
        case UNIT_INCH:
            result = (((result * UnitConverter.TWIPS_PER_POINT) * UnitConverter.POINTS_PER_INCH));
            break;
        case UNIT_PIXEL:
            break;
        case UNIT_TWIP:
            result = (result * UnitConverter.TWIPS_PER_POINT);
            break;
        case UNIT_EMU:
            result = (result * UnitConverter.TWIPS_PER_POINT / (UnitConverter.EMU_PER_POINT));
            break;
        case UNIT_CM:
            // For example, 1 cm becomes 20 * 72 * 0.3935768... = 566.75 intermediate units, and
            // dividing by 1440 gives 0.3936 inch.
            result = ((result * UnitConverter.TWIPS_PER_POINT) * (UnitConverter.POINTS_PER_INCH))
                    * UnitConverter.INCHES_PER_CM_DOUBLE;
            break;
        }

        // Convert the point from twips to the new units.
        switch (pOutputUnits) {
        case UNIT_INCH:
            result = (result / 1440);
            break;
        case UNIT_PIXEL:
            break;
        case UNIT_TWIP:
            result = (result / UnitConverter.TWIPS_PER_POINT);
            break;
        case UNIT_EMU:
            result = (result * EMU_PER_POINT / UnitConverter.TWIPS_PER_POINT);
            break;
        case UNIT_CM:
            result = (result / 566.7506297229219);
            break;
        }
        return result;
    }

    /**
     * Converts units of Floats from one coordinate system to another.
     * 
     * @param pValue
     *        The value to be converted.
     * @param pInputUnits
     *        The scale, in which the coordinates in the value are noted. Possible values are defined in this
     *        class under UNIT_*.
     * @param pOutputUnits
     *        The scale, in which the resulted coordinates should be expressed. Possible values are defined in
     *        this class under UNIT_*.
     */
    public static final float convertUnits(float pValue, int pInputUnits, int pOutputUnits) {

        if (pInputUnits == pOutputUnits) {
            return pValue;
        }
        // Same steps as the double version but with float constants, so results can differ in the
        // last digits.
        float result = pValue;

        // Convert the point to twips.
        switch (pInputUnits) {
        case UNIT_INCH:
            result = (((result * UnitConverter.TWIPS_PER_POINT) * UnitConverter.POINTS_PER_INCH));
            break;
        case UNIT_PIXEL:
            break;
        case UNIT_TWIP:
            result = (result * UnitConverter.TWIPS_PER_POINT);
            break;
        case UNIT_EMU:
            result = (result * UnitConverter.TWIPS_PER_POINT / (UnitConverter.EMU_PER_POINT));
            break;
        case UNIT_CM:
            result = ((result * UnitConverter.TWIPS_PER_POINT) * (UnitConverter.POINTS_PER_INCH))
                    * UnitConverter.INCHES_PER_CM_FLOAT;
            break;
        }

        // Convert the point from twips to the new units.
        switch (pOutputUnits) {
        case UNIT_INCH:
            result = (result / 1440f);
            break;
        case UNIT_PIXEL:
            break;
        case UNIT_TWIP:
            result = (result / UnitConverter.TWIPS_PER_POINT);
            break;
        case UNIT_EMU:
            result = (result * EMU_PER_POINT / UnitConverter.TWIPS_PER_POINT);
            break;
        case UNIT_CM:
            result = (result / 566.7506f);
            break;
        }
        return result;
    }

    /**
     * Converts units of Integers from one coordinate system to another. The specified parameter is converted to a
     * double value and converted by the {@link #convertUnits(double, int, int)} method. Before returns, the result is
     * rounded with Math.round to an Integer.
     * 
     * @param pValue
     *        The value to be converted.
     * @param pInputUnits
     *        The scale, in which the coordinates in the value are noted. Possible values are defined in this
     *        class under UNIT_*.
     * @param pOutputUnits
     *        The scale, in which the resulted coordinates should be expressed. Possible values are defined in
     *        this class under UNIT_*.
     */
    public static final int convertUnits(int pValue, int pInputUnits, int pOutputUnits) {
        // Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2. The long result is
        // then cut to int without a range check.
        return (int)Math.round(UnitConverter.convertUnits((double)pValue, pInputUnits, pOutputUnits));
    }

    /**
     * Converts an Integer value from pixels to zoomed twips.
     * 
     * @param pZoom
     *        Percentage of zooming.
     * @param pValue
     *        The value to be converted.
     */
    public static final int pixelsToZoomedTwips(int pZoom, int pValue) {
        // Pixel to twip divides by 20, then the zoom factor is zoom / 75. Example: 300 at zoom 100
        // gives 15 * 4/3 = 20.
        return (int)Math.round(convertUnits((double)pValue, UnitConverter.UNIT_PIXEL, UnitConverter.UNIT_TWIP)
                * (pZoom / 100.0 * 4.0 / 3.0));
    }

    /**
     * Converts an Integer value from twips to zoomed pixels.
     * 
     * @param pZoom
     *        Percentage of zooming.
     * @param pValue
     *        The value to be converted.
     */
    public static final int twipsToZoomedPixels(int pZoom, int pValue) {
        // This is the inverse of pixelsToZoomedTwips: 20 at zoom 100 gives 400 / (4/3) = 300. A
        // zoom of 0 divides by zero. A nonzero value then rounds to Long.MAX_VALUE or
        // Long.MIN_VALUE, which the int cast turns into -1 or 0.
        return (int)Math.round(convertUnits((double)pValue, UnitConverter.UNIT_TWIP, UnitConverter.UNIT_PIXEL)
                / (pZoom / 100.0 * 4.0 / 3.0));
    }

    /**
     * Converts a rectangle from pixels to zoomed twips.
     * 
     * @param pZoom
     *        Percentage of zooming.
     * @param pRect
     *        The rectangle to be converted.
     */
    public static final Rectangle pixelsToZoomedTwipsRect(int pZoom, Rectangle pRect) {
        // Edges are converted separately and the size is taken from the rounded edges, so a shared
        // edge maps to the same coordinate for both rectangles. Math.abs keeps sizes positive for
        // a negative zoom.
        int l = pixelsToZoomedTwips(pZoom, pRect.x);
        int t = pixelsToZoomedTwips(pZoom, pRect.y);
        int r = pixelsToZoomedTwips(pZoom, pRect.x + pRect.width);
        int b = pixelsToZoomedTwips(pZoom, pRect.y + pRect.height);
        return new Rectangle(l, t, Math.abs(r - l), Math.abs(b - t));
    }

    /**
     * Converts a dimension from pixels to zoomed twips.
     * 
     * @param pZoom
     *        Percentage of zooming.
     * @param pDimension
     *        The Dimension to be converted.
     */
    public static final Dimension pixelsToZoomedTwipsDimension(int pZoom, Dimension pDimension) {
        int w = pixelsToZoomedTwips(pZoom, pDimension.width);
        int h = pixelsToZoomedTwips(pZoom, pDimension.height);
        return new Dimension(w, h);
    }

    /**
     * Converts a rectangle from twips to zoomed pixels
     * 
     * @param pZoom
     *        Percentage of zooming.
     * @param pRect
     *        The rectangle to be converted.
     */
    public static final Rectangle twipsToZoomedPixelsRect(int pZoom, Rectangle pRect) {
        int l = twipsToZoomedPixels(pZoom, pRect.x);
        int t = twipsToZoomedPixels(pZoom, pRect.y);
        int r = twipsToZoomedPixels(pZoom, pRect.x + pRect.width);
        int b = twipsToZoomedPixels(pZoom, pRect.y + pRect.height);
        return new Rectangle(l, t, Math.abs(r - l), Math.abs(b - t));
    }

    /**
     * Divides a double by a double and returns the rounded int-value of the result.
     */
    public static final int roundedQuotient(double pNominator, double pDenominator) {
        // A zero denominator gives infinity or NaN, and NaN rounds to 0.
        return (int)Math.round(pNominator / pDenominator);
    }

    /**
     * Scales a long integer by the factor 2.5.
     */
    public static final int scaleLongToInt(long pI) {
        // The multiplication happens in double, so large inputs cannot overflow before the cast.
        // The cast truncates toward zero and clamps to the int range. Example: 3 gives 7, not 7.5.
        return (int)(pI / 4d * 10);
    }

    /**
     * Scales down an int by the factor 0.4.
     */
    public static final int scaleByFourTenths(int pI) {
        // This multiplies before dividing in int arithmetic, so inputs beyond about 536 million
        // overflow. Division truncates toward zero: 7 gives 2 and -7 gives -2.
        return (pI * 4) / 10;
    }

    /**
     * Converts pixels to cm.
     * 
     * @param pL
     *        The amount to be converted.
     * @return A double value, because cm cannot be expressed as an integer in most cases.
     */
    public static final double pixelsToCm(int pL) {
        return UnitConverter.convertUnits((double)pL, UnitConverter.UNIT_PIXEL, UnitConverter.UNIT_CM);
    }

    public static final double pixelsToInches(int pL) {
        return UnitConverter.convertUnits((double)pL, UnitConverter.UNIT_PIXEL, UnitConverter.UNIT_INCH);
    }

    /**
     * @param pCm
     * @return
     */
    public static final int cmToPixels(double pCm) {
        return (int)Math.round(UnitConverter.convertUnits(pCm, UnitConverter.UNIT_CM, UnitConverter.UNIT_PIXEL));
    }

    public static final int inchesToPixels(double pInches) {
        return (int)Math.round(UnitConverter.convertUnits(pInches, UnitConverter.UNIT_INCH, UnitConverter.UNIT_PIXEL));
    }
}
