/*
 * A plain holder with public, mutable fields. Unset numbers are 0, booleans are false and strings
 * are null.
 */
package unnamed;

/**
 * One tab of the main screen, as the configuration gives it: its page, title, icons and colours.
 */
public class TabItem2 {
    public int id;
    public int type;
    public int position;
    public String title;
    public String color;
    public String normalIcon;
    public String selectedIcon;
    public String backgroundUrl;
    public boolean altLayout;
    public boolean badgeVisible;
}
