/*
 * Joins ServiceContract and ServiceMarker into one interface type and adds no members of its own.
 */
package unnamed;

public interface RequestService extends ServiceContract, ServiceMarker {

}
