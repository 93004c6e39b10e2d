/*
 * Declares a unit of work run by one call to execute, which takes no arguments and returns
 * nothing.
 */
package unnamed;

public interface Task {

    void execute();
}
