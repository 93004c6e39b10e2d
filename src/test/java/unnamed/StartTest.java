package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theManifestsApplicationStartsTheApp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        assertSame(BaseApp.getInstance(), AppHelper.getApplication());
        assertTrue(AppHelper.isReady());
    }
}
