package unnamed;

public class AdLoadTask9 {
  public int start;
  public int end;
  @Override
  public String toString() {
    return "";
  }
}
