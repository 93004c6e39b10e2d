/*
 * Declares a member-less Accumulator interface and a stateless DefaultCombiner that implements it.
 */
package com.talvanix.chopaaccessib.editor

class ReaderAccumulator {

    interface Accumulator

    class DefaultCombiner : Accumulator
}
