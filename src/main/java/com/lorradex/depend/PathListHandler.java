/*
 * Takes a list of paths, and isEnabled says whether it is on.
 */
package com.lorradex.depend;

import java.util.List;

/** Handles the file paths of downloads. */
public interface PathListHandler {
    void handlePaths(List<String> paths);

    boolean isEnabled();
}
