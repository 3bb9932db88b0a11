/*
 * A mutable holder for a single int, read and written directly.
 */
package ad.report;

public final class IntHolder2 {
    public int value;
}
