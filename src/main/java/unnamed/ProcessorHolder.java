/*
 * Chooses the Processor delegate once, at construction, from the global useBackend setting.
 */
package unnamed;

public class ProcessorHolder implements Processor {

    /**
     * The delegate.
     */
    public final Processor delegate;

    public ProcessorHolder(ProcessorHolderArgs args) {
        delegate = ConfigHolder.config.settings.useBackend ? new BackendProcessor() : new FallbackProcessor();
    }

}
