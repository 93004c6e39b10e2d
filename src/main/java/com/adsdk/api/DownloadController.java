package com.adsdk.api;

/** How a download ad behaves (click, auto-download). */
public class DownloadController {
}
