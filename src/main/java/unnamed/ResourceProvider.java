package unnamed;

public class ResourceProvider {
    public interface Resource {
        Object load();
    }

    public interface AdRequestBuilder {
        void execute();
    }
}
