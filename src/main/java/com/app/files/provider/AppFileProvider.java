/*
 * Subclass of androidx FileProvider that adds no behaviour and gives the provider its own class
 * name.
 */
package com.app.files.provider;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
