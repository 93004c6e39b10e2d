/*
 * An empty class that only nests the member-free interface WeightedLabel.
 */
package com.talvanix.chopaaccessib.converter.workspace

class AttachmentListPanel {
    interface WeightedLabel
}
