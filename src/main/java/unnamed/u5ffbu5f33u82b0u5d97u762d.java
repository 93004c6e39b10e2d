package unnamed;

/**
 * The app's event bus under an escaped name: the default bus, and posting to it.
 */
public final class u5ffbu5f33u82b0u5d97u762d {

    private static final u5ffbu5f33u82b0u5d97u762d INSTANCE = new u5ffbu5f33u82b0u5d97u762d();

    private u5ffbu5f33u82b0u5d97u762d() {
    }

    public static u5ffbu5f33u82b0u5d97u762d 艌滑() {
        return INSTANCE;
    }

    public void 夵半蕷璄丕趶奸峄叫傛黉(Object event) {
        EventBus.getDefault().post(event);
    }
}
