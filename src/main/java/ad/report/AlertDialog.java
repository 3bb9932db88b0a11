package ad.report;

/** The host's callback for the report SDK (ReportConfig.config); it has no members yet. */
public interface AlertDialog {
}
