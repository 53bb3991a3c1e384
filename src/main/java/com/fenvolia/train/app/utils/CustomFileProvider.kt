/*
 * Subclasses FileProvider without adding anything, so all behavior comes from FileProvider.
 */
package com.fenvolia.train.app.utils

import androidx.core.content.FileProvider

class CustomFileProvider : FileProvider()
