/*
 * Gives the scene name that the ad parameters carry.
 */
package unnamed;

public interface AdParams {
    String getScene();
}
