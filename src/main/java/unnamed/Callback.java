package unnamed;

public interface Callback {
    public void onDone();
}
