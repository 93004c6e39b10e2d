/*
 * Abstract formatter that builds text from the holder passed to BaseFormatter, but only when its
 * prefix is '<'.
 */
package unnamed;

/**
 * 默认格式解析器.
 */
public abstract class ResultFormatter extends BaseFormatter {

  /**
   * Instantiates a new formatter.
   *
   * @param describe the describe
   */
  public ResultFormatter(DescriberHolder describe) {
    super(describe);
  }

  public String format() throws NotFoundException {
    // Any other prefix, such as '[', throws the shared NotFoundException instance before any text
    // is built.
    if (describer.prefix != '<') {
      throw NotFoundException.getNotFoundInstance();
    }
    StringBuilder description = new StringBuilder();
    this.append(description, 5);
    appendRange(description, 45, 15);
    return description.toString();
  }

}
