package unnamed

/** A key of the slider's strip, as the strip reports it. */
class SoundAnimatedSprite
