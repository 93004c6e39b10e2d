package unnamed

/** Collects what a [ContentLoader] loads. */
interface SessionCollector
