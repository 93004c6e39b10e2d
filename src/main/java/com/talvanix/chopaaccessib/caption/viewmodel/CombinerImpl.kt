/*
 * Implements Combiner without adding or overriding any members.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

class CombinerImpl : Combiner
