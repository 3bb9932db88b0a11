/*
 * Holds one static boolean, false until some code assigns it.
 */
package ad.report;

public final class ReportSwitch {
    public static boolean enabled;
}
