package com.lorradex.config;

/** The settings of a task. */
public class TaskConfig {
}
