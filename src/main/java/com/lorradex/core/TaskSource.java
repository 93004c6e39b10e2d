package com.lorradex.core;

/** A task controller part: where a task came from. */
public interface TaskSource {
}
