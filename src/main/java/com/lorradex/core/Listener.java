package com.lorradex.core;

/** A task controller part: told of the steps of a task. */
public interface Listener {
}
