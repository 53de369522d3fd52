// Stand-in for the outside framework: reads the W3C date-times of document properties.
package com.tf.common.util;

import java.text.ParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.Year;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Date;

/**
 * Reads dates written in the W3C date and time format (ISO 8601 profile), as document
 * properties store them: {@code 2024-05-06T07:08:09Z}, with or without fraction of seconds and
 * with a zone offset, or only {@code 2024-05-06}, {@code 2024-05} or {@code 2024}. A time
 * without zone is taken as UTC.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * @param text the date text
     * @return the date
     * @throws ParseException when the text is not a W3C date
     */
    public static Date parseDate(String text) throws ParseException {
        String value = text.trim();
        try {
            if (value.indexOf('T') > 0) {
                boolean zoned = value.endsWith("Z") || value.matches(".*T.*[+-]\\d\\d:\\d\\d$");
                return Date.from(zoned ? OffsetDateTime.parse(value).toInstant()
                        : LocalDateTime.parse(value).toInstant(ZoneOffset.UTC));
            }
            switch (value.length()) {
                case 4:
                    return Date.from(Year.parse(value).atDay(1).atStartOfDay().toInstant(ZoneOffset.UTC));
                case 7:
                    return Date.from(YearMonth.parse(value).atDay(1).atStartOfDay().toInstant(ZoneOffset.UTC));
                default:
                    return Date.from(LocalDate.parse(value).atStartOfDay().toInstant(ZoneOffset.UTC));
            }
        } catch (DateTimeParseException e) {
            ParseException failure = new ParseException("Not a W3C date: " + text, e.getErrorIndex());
            failure.initCause(e);
            throw failure;
        }
    }
}
