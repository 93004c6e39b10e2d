package unnamed;

public class Impression {
}
