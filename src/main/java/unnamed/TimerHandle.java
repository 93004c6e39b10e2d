package unnamed;

/** A timing of the chain that a zone of positions keeps (AdTimingHolder, the loader pools). */
public interface TimerHandle {
}
