/*
 * The constructor draws two ints from Kotlin's default random source, in the ranges 0..799 and
 * -300..299.
 */
package unnamed;

import kotlin.random.Random;

public class RandomDelayHelper2 extends RandomDelayHelper {

    public RandomDelayHelper2() {

        Random.Default.nextInt(800);
        Random.Default.nextInt(-300, 300);
    }

}
