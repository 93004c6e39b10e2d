package com.lorradex.core;

/** A task controller part: told when a task ends. */
public interface Callback {
}
