/*
 * Single-method contract for anything that can supply a text string.
 */
package unnamed;

public interface TextSource {
  String getText();
}
