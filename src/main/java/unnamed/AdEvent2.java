/*
 * Seven ad events; logShow sends LOADED with a "shown" flag.
 */
package unnamed;

/** The events of an ad position that go to the statistics. */
public enum AdEvent2 {
    LOADED,
    LOAD_FAIL,
    SHOW_FAIL,
    CLOSE,
    REWARD,
    STIMULATE_FAIL,
    BLOCK
}
