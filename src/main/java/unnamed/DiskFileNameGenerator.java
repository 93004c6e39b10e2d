/*
 * Names a file by the decimal hash code of its URI, which may be negative, such as -123, and may
 * be shared by two different URIs.
 */
package unnamed;

/** Names a picture's file in the disk cache after its address: the address's hash code. */
public class DiskFileNameGenerator {

    public String generate(String imageUri) {
        return String.valueOf(imageUri.hashCode());
    }
}
