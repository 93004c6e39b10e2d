/*
 * DelayProvider whose constructor draws a random int from 150 to 799 and a double below 2π,
 * storing neither.
 */
package unnamed;

import kotlin.random.Random;

public class RandomDelayHelper implements DelayProvider {

    public RandomDelayHelper() {
        Random.Default.nextInt(150, 800);
        Random.Default.nextDouble(2 * Math.PI);
    }
}
