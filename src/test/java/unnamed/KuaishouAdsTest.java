package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.startup.InitializationProvider;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Kuaishou, started with the app's configuration, fills a reward video for a position id and fails one without. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdsTest {

    private Activity activity;
    private KuaishouConfig source;

    @Before
    public void start() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.talvanix.chopaaccessib.androidx-startup");
        ConfigHolder4 config = AppHelper.getConfig();
        config.mapValue = new HashMap<>();
        config.mapValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Collections.singletonList("ks-app"));
        source = new KuaishouConfig();
        source.initialize(AppHelper.getApplication(), config, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AdChainTest.Recorder load(String posId) {
        AdChainTest.Recorder recorder = new AdChainTest.Recorder();
        new RewardVideoLoader2(activity, source, AdChainTest.unit("ks-" + posId, 1, 3), recorder, new AdViewState(), posId)
                .loadAd();
        AdChainTest.runUntil(() -> recorder.loaded || recorder.failed != null);
        return recorder;
    }

    @Test
    public void aRewardVideoOfAPositionFills() {
        assertTrue(source.isLoaded());
        assertTrue(load("1001").loaded);
    }

    @Test
    public void aPositionWithoutAnIdFails() {
        AdChainTest.Recorder recorder = load("0");
        assertFalse(recorder.loaded);
        assertNotNull(recorder.failed);
    }
}
