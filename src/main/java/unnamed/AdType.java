/*
 * Names the ad form that a loader asks its network for. AdUtils chooses between FEED and
 * INTERACTION.
 */
package unnamed;

/**
 * The forms of ad that a network loader requests.
 */
public enum AdType {
    SPLASH,
    INTERACTION,
    FULL_VIDEO,
    REWARD_VIDEO,
    FEED,
    BANNER
}
