/*
 * Two abstract getters that a subclass supplies: a primary value and a fallback value.
 */
package unnamed;

/** What a record names its ad by in a result report (ResultReportTask): the first of these that it has. */
public abstract class BaseConfig {

    public abstract String getPrimaryValue();

    public abstract String getFallbackValue();
}
