package com.a1.p.base.log;

/** A log setting of the app's config. */
public enum LogConfigE {
}
