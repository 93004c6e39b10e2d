package unnamed;

/** A node of a channel's queue of waiting senders and receivers. */
public abstract class ChannelBase {
}
