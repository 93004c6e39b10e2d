/*
 * Describable whose description is the device id that AppHelper reports for the current
 * application.
 */
package unnamed;

public class TextProvider implements Describable {

    public TextProvider(AdStartupManager appProxy) {
    }

    public String describe() {
        long methodStart = System.currentTimeMillis();
        // The id is looked up afresh on each call; nothing is cached.
        String string = AppHelper.getDeviceId(AppHelper.getApplication());
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080240L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
        return string;
    }
}
