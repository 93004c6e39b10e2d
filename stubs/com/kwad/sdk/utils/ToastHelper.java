// Stand-in for the Kuaishou ad SDK's internal com.kwad.sdk.utils.ToastHelper: shows a toast.
package com.kwad.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
