/*
 * Shared SimpleDateFormat instances in Locale.US, so digits stay ASCII on any device locale.
 * SimpleDateFormat is not thread-safe, so use each one from one thread at a time.
 */
package mars.nomad.com.marsinterface.Util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date formats the app stores and shows.
 */
public class NSDate {
    public static final SimpleDateFormat dateFormatDefault = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat dateFormatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat dateFormatGraph = new SimpleDateFormat("MM/dd", Locale.US);
    /**
     * Eight digits for year, month and day, with no separators.
     */
    public static final SimpleDateFormat dateFormatBirthDay = new SimpleDateFormat("yyyyMMdd", Locale.US);
    public static final SimpleDateFormat dateFormatCalendar = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US);
}
