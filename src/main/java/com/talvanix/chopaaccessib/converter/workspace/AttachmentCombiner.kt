/*
 * Declares AttachmentCombiner as an empty implementation of AttachmentListPanel.WeightedLabel.
 */
package com.talvanix.chopaaccessib.converter.workspace

class AttachmentCombiner : AttachmentListPanel.WeightedLabel
