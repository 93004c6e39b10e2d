package unnamed;

import kotlin.random.Random;

public class RandomSeeder extends RandomDelayHelper {


    {
        // Draws random values and discards them
        Random.Default default_ = Random.Default;
        default_.nextInt(800);
        default_.nextInt(-300, 300);
    }
}
