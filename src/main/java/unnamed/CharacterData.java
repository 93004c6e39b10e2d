package unnamed;

/** The shapes of one character of an animation's font. */
public class CharacterData {
}
