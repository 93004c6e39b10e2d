/*
 * Declares Combiner, an interface with no members, in the caption view-model package.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

interface Combiner
