/*
 * An empty class that only nests the member-free interface XorShiftRandom.
 */
package com.talvanix.chopaaccessib.auth

class MediaActivity {
    interface XorShiftRandom
}
