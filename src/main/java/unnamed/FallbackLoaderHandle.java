/*
 * Opening a link takes two steps: the subclass's checkConfig gets the first chance, and launch
 * builds an ACTION_VIEW intent for the system only when checkConfig declines.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the link of an ad: a handler takes the links it knows, the system opens the others. */
public abstract class FallbackLoaderHandle {

    /** Whether this handler took the link itself. */
    public abstract boolean checkConfig(Context context, String link);

    public boolean launch(Context context, String link) {
        if (checkConfig(context, link)) {
            return true;
        }
        // checkConfig receives the arguments before this null and empty check, so it must handle a
        // null context or link itself.
        if (context == null || link == null || link.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because
        // there is no task to join; without it the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
