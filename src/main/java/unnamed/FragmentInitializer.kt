package unnamed

/** Made when a playlists page is made; nothing is kept. */
class FragmentInitializer
