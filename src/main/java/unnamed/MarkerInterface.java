/*
 * Declares an empty interface whose only content is the @ModuleRegistration annotation.
 */
package unnamed;

@ModuleRegistration
public interface MarkerInterface {
}
