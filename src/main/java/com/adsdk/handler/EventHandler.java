package com.adsdk.handler;

/** Hands the download events to the SDK's event queue. */
public class EventHandler {
}
