package com.lorradex.filter;

/** Picks tasks. */
public interface TaskFilter {
}
