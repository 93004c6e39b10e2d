/*
 * Declares an empty class SchedulerCompanion with no members or constructor parameters.
 */
package com.talvanix.chopaaccessib.formatter.profile

class SchedulerCompanion
