package com.a1.p.major.view;

/**
 * A template view that shows a native ad: the app's banner and card templates implement it.
 */
public interface INativeAdView {
}
