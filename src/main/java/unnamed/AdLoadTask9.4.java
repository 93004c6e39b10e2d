/*
 * Declares an empty subclass of AppCustomController that adds no fields or behavior.
 */
package unnamed;

public class AdLoadTask9 extends AppCustomController {
}
