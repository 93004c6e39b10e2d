package com.adsdk.listener;

/** Told of a click on a download ad's button. */
public interface IDownloadButtonClickListener {
}
