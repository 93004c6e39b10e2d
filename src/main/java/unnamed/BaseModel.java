package unnamed;

/** The base of the server's answer models whose JSON fields JsonFieldFilter reads. */
public class BaseModel {
}
