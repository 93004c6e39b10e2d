/*
 * Empty marker interface with no members; only declared here.
 */
package com.talvanix.chopaaccessib.entity

interface ResourceNameFormatter
