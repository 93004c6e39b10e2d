package com.adsdk.download;

/** Told when the download hub has started. */
public class InitCallback {
}
