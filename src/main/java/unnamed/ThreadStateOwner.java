package unnamed;

/** The owner of a per-thread state. */
public class ThreadStateOwner {
}
