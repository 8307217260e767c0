/*
 * Subclasses the AndroidX FileProvider without changing any of its behavior.
 */
package com.braveren.ielts.application;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
