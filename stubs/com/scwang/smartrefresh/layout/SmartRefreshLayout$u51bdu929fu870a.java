package com.scwang.smartrefresh.layout;

/**
 * Stand-in for SmartRefreshLayout 1.x's inner class that the app names by its obfuscated binary name:
 * 寄劾栔瘕瓹剘嫻烱 holds the refresh content.
 */
public class SmartRefreshLayout$u51bdu929fu870a {

    public Object 寄劾栔瘕瓹剘嫻烱;
}
