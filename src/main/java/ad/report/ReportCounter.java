/*
 * Mutable int counter that starts at zero and has no synchronization of its own.
 */
package ad.report;

public final class ReportCounter {
    public int counter = 0;
}
