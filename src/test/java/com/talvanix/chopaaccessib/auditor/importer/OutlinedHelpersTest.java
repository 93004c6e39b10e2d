/*
 * Checks three static helpers of this package on fixed inputs: a resource name joined from
 * package, type and entry; a map filled with numbered keys; and a standard deviation summed from
 * squared deviations.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The outlined helper rules (join, put-and-advance, squared deviation) as the app's own callers use them. */
@RunWith(RobolectricTestRunner.class)
public class OutlinedHelpersTest {

    @Test
    public void joinGivesPackageTypeAndEntryOfTheResource() {
        assertEquals("com.talvanix.chopaaccessib:layout/x7f0b0613",
                CalendarListActivity.buildResourceName(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void putAndAdvanceStoresEachKeyWithItsScaledIndexInOrder() {
        Map<String, Integer> map = LegalPreviewActivity.scheduleCredential("k", 3);
        assertEquals(Arrays.asList("k0", "k1", "k2"), new ArrayList<>(map.keySet()));
        // Index i is stored as i times 8, and the order of the keys must follow the order of
        // insertion.
        assertEquals(Arrays.asList(0, 8, 16), new ArrayList<>(map.values()));
    }

    @Test
    public void squaredDeviationStepsGiveTheStandardDeviation() {
        // The mean is 5, the squared deviations sum to 32, and 32 over 8 is 4, whose root is 2: a
        // population deviation.
        assertEquals(2.0, LegalPreviewActivity.formatImport(new double[]{2, 4, 4, 4, 5, 5, 7, 9}), 1e-9);
    }
}
