package unnamed;

/**
 * Marker interface that adds nothing beyond what AdEventBase declares.
 */
public interface AdEventListener2 extends AdEventBase {

}
