package unnamed;

/** The content of a refresh layout: the view that it scrolls, with its header and footer. */
public interface ScrollableContent {
}
