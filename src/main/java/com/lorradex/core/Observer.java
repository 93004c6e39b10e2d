package com.lorradex.core;

/** A task controller part: sees the state of a task. */
public interface Observer {
}
