/*
 * Empty marker interface with no members for workspace types to implement.
 */
package com.talvanix.chopaaccessib.converter.workspace

interface WorkspaceSpec
