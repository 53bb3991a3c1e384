/*
 * Puts a text on the system clipboard as a plain-text clip labelled "text". Each getInstance call
 * builds a fresh helper, bound to the application context when there is one.
 */
package com.fenvolia.train.commonres.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts a text on the system clipboard: CopyLinkTextUtil.getInstance(context).CopyText(text).
 */
public class CopyLinkTextUtil {
  private final Context context;

  private CopyLinkTextUtil(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public static CopyLinkTextUtil getInstance(Context context) {
    return new CopyLinkTextUtil(context);
  }

  public void CopyText(String text) {
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // When no clipboard service is returned, the copy is skipped without any error.
    if (clipboard != null) {
      clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
  }
}
