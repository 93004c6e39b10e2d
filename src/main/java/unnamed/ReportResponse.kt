package unnamed

/** The answer type of a statistics report ([ReportTask]); the report reads nothing from it. */
class ReportResponse
