/*
 * Implements the projector's callback interface without adding members.
 */
package com.talvanix.chopaaccessib.experiment.entity

class OfflineProjectorImpl : OfflineProjector.ProjectionCallback
