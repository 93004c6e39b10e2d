/*
 * Declares an empty marker interface with no members to implement.
 */
package com.talvanix.chopaaccessib.experiment.entity

interface LabelMarker
