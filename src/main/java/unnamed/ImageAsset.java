package unnamed;

/** An image that an animation draws, by its id and file name. */
public class ImageAsset {

    public String id;
    public String fileName;
}
